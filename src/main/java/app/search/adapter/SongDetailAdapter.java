package app.search.adapter;

import android.support.v4.media.session.MediaControllerCompat;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kholifa.mplayer.R;

import app.databinding.SongDetailItemBinding;
import app.player.listener.SeekStateListener;
import app.model.Song;
import app.player.state.SeekState;
import app.player.viewmodel.MusicPlayerController;
import app.player.ui.BindingInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one detail row per song. Seek actions from a row's controls go to the transport controls
 * of mainViewModel.
 */
public final class SongDetailAdapter extends RecyclerView.Adapter {
    public final MusicPlayerController mainViewModel;
    public final List<Song> songs = new ArrayList();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        i.n.c.j_2.e(parent, "parent");
        SongDetailHolder sdkHolder = new SongDetailHolder((SongDetailItemBinding) BindingInflater.inflate(parent, R.layout.song_detail_item, false, 2));
        return sdkHolder;
    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        i.n.c.j_2.e(holder, "holder");
        SongDetailHolder songDetailHolder = (SongDetailHolder) holder;
        Song song = this.songs.get(position);
        i.n.c.j_2.e(song, "song");
        SongDetailItemBinding binding = songDetailHolder.binding;
        binding.setSong(song);
        SongDetailItemBinding songDetailItemBinding = binding;
        songDetailItemBinding.executePendingBindings();
        // The holder listens to its row's controls, so it receives seek state changes for that
        // row.
        songDetailItemBinding.controls.setOnActionListener(songDetailHolder);

    }


    public int selectedPosition = -1;
    public SongDetailAdapter(MusicPlayerController mainViewModel) {
        i.n.c.j_2.e(mainViewModel, "mainViewModel");
        this.mainViewModel = mainViewModel;
    }

    public final class SongDetailHolder extends RecyclerView.ViewHolder implements SeekStateListener {
        public final SongDetailItemBinding binding;

        public SongDetailHolder(SongDetailItemBinding songDetailItemBinding) {
            super(songDetailItemBinding.getRoot());
            i.n.c.j_2.e(SongDetailAdapter.this, "this$0");
            i.n.c.j_2.e(songDetailItemBinding, "binding");
            this.binding = songDetailItemBinding;
        }

        @Override
        public void onSeekStateChanged(SeekState seekState, int seekToPosition) {
            i.n.c.j_2.e(seekState, "state");
            int ordinal = seekState.ordinal();
            if (ordinal != 1) {
                if (ordinal == 2) {
                    MediaControllerCompat.TransportControls tControls = mainViewModel.getTransportControls();
                    if (tControls != null) {
                        tControls.fastForward();
                    }
                }
            } else {
                MediaControllerCompat.TransportControls tControls2 = mainViewModel.getTransportControls();
                if (tControls2 != null) {
                    tControls2.rewind();
                }
            }
        }
    }
}

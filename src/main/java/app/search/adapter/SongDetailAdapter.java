/*
 * Each detail row's holder is its own SeekStateListener, registered on the row's controls at bind
 * time, and it maps seek states to player commands: one state rewinds, another fast-forwards, and
 * the rest are ignored. Transport controls are fetched from musicPlayer on each event, so a
 * missing controller only skips that command.
 */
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

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows one detail row per song. Seek actions from a row's controls go to the transport controls
 * of musicPlayer.
 */
public final class SongDetailAdapter extends RecyclerView.Adapter {
    /**
     * Source of transport controls for every row's seek events.
     */
    public final MusicPlayerController musicPlayer;
    /**
     * Final list, filled in place by its owner; changes need a notify call to reach the rows.
     */
    public final List<Song> songs = new ArrayList();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SongDetailHolder holder = new SongDetailHolder((SongDetailItemBinding) BindingInflater.inflate(parent, R.layout.song_detail_item, false, 2));
        return holder;
    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SongDetailHolder songDetailHolder = (SongDetailHolder) holder;
        Song song = this.songs.get(position);
        Intrinsics.checkNotNullParameter(song, "song");
        SongDetailItemBinding binding = songDetailHolder.binding;
        binding.setSong(song);
        SongDetailItemBinding songDetailItemBinding = binding;
        // Binds the song immediately so a recycled row is correct before it is drawn.
        songDetailItemBinding.executePendingBindings();
        // The holder itself receives seek events from this row's controls.
        songDetailItemBinding.controls.setOnActionListener(songDetailHolder);

    }

    public int selectedPosition = -1;
    public SongDetailAdapter(MusicPlayerController musicPlayer) {
        Intrinsics.checkNotNullParameter(musicPlayer, "mainViewModel");
        this.musicPlayer = musicPlayer;
    }

    public final class SongDetailHolder extends RecyclerView.ViewHolder implements SeekStateListener {
        public final SongDetailItemBinding binding;

        public SongDetailHolder(SongDetailItemBinding songDetailItemBinding) {
            super(songDetailItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(SongDetailAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(songDetailItemBinding, "binding");
            this.binding = songDetailItemBinding;
        }

        /**
         * Dispatches by enum ordinal: ordinal 1 calls rewind and ordinal 2 calls fastForward, any
         * other does nothing. Reordering SeekState constants would change which command runs.
         */
        @Override
        public void onSeekStateChanged(SeekState seekState, int seekToPosition) {
            Intrinsics.checkNotNullParameter(seekState, "state");
            int ordinal = seekState.ordinal();
            if (ordinal != 1) {
                if (ordinal == 2) {
                    MediaControllerCompat.TransportControls transportControls = musicPlayer.getTransportControls();
                    // Null when the player has no transport controls; the command is then dropped.
                    if (transportControls != null) {
                        transportControls.fastForward();
                    }
                }
            } else {
                MediaControllerCompat.TransportControls transportControls = musicPlayer.getTransportControls();
                if (transportControls != null) {
                    transportControls.rewind();
                }
            }
        }
    }
}

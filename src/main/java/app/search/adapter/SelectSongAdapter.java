package app.search.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kholifa.mplayer.R;

import app.databinding.SelectSongItemBinding;
import app.player.listener.PlaylistActionListener;
import app.model.Song;
import app.player.ui.BindingInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists songs for selection. Every tap is reported to itemClickListener.
 */
public final class SelectSongAdapter extends RecyclerView.Adapter {
    public final PlaylistActionListener<Song> itemClickListener;
    public List<Song> songs = new ArrayList();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        i.n.c.j_2.e(parent, "parent");
        SelectSongHolder selectSongHolder = new SelectSongHolder((SelectSongItemBinding) BindingInflater.inflate(parent, R.layout.select_song_item, false, 2));
        return selectSongHolder;
    }

    @Override
    public int getItemCount() {
        return this.songs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        i.n.c.j_2.e(holder, "holder");
        SelectSongHolder selectSongHolder = (SelectSongHolder) holder;
        Song song = this.songs.get(position);
        i.n.c.j_2.e(song, "song");
        SelectSongItemBinding selectSongItemBinding = selectSongHolder.binding;
        selectSongItemBinding.setSong(song);
        selectSongItemBinding.executePendingBindings();
        // Both the row container and the selected view route to the same holder.
        selectSongItemBinding.container.setOnClickListener(selectSongHolder);
        selectSongItemBinding.selected.setOnClickListener(selectSongHolder);
    }


    public SelectSongAdapter(PlaylistActionListener<Song> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public final class SelectSongHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final SelectSongItemBinding binding;

        public SelectSongHolder(SelectSongItemBinding selectSongItemBinding) {
            super(selectSongItemBinding.getRoot());
            i.n.c.j_2.e(SelectSongAdapter.this, "this$0");
            i.n.c.j_2.e(selectSongItemBinding, "binding");
            this.binding = selectSongItemBinding;
        }

        @Override
        public void onClick(View view) {
            i.n.c.j_2.e(view, "view");
            itemClickListener.onItemClick(binding.selected, getAdapterPosition(), songs.get(getAdapterPosition()));
        }
    }
}

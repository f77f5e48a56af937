package app.search.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kholifa.mplayer.R;

import app.util.AppUtils;
import app.databinding.SongHeaderBinding;
import app.databinding.SongItemBinding;
import app.databinding.SongItemNoCoverBinding;
import app.player.listener.PlaylistActionListener;
import app.model.MediaDetails;
import app.model.PlaybackStateInfo;
import app.model.Song;
import app.player.viewmodel.SongDetailViewModel;
import app.player.ui.BindingInflater;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A song list with an optional header row at position 0. When showHeader is set, list positions
 * are one ahead of indexes into songs.
 */
public final class SongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public PlaylistActionListener<Song> clickListener;
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;

    public int highlightedPosition = -1;

    /**
     * Linear search by id. The first match wins.
     */
    public static final void onPlayingSongChanged(SongListAdapter adapter, MediaDetails mediaDetails) {
        i.n.c.j_2.e(adapter, "this$0");
        int v = adapter.highlightedPosition;
        Iterator<Song> it = adapter.songs.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            Song song = it.next();
            if (mediaDetails.id == song.id) {
                break;
            }
            i++;
        }
        // Offset by one for the header row when there is one; no match highlights no row.
        adapter.highlightedPosition = i < 0 ? -1 : i + (adapter.showHeader ? 1 : 0);
        if (v != -1) {
            adapter.notifyItemChanged(v);
        }
        if (adapter.highlightedPosition != -1) {
            adapter.notifyItemChanged(adapter.highlightedPosition);
        }
    }

    public static final void onCurrentSongChanged(SongListAdapter adapter, PlaybackStateInfo playbackStateInfo) {
        i.n.c.j_2.e(adapter, "this$0");
        if (adapter.highlightedPosition != -1) {
            adapter.notifyItemChanged(adapter.highlightedPosition);
        }
    }

    public final List<Song> songs;
    public final i.b viewModel;
    private final androidx.lifecycle.Observer<MediaDetails> songInfoObserver = music -> onPlayingSongChanged(this, music);
    private final androidx.lifecycle.Observer<PlaybackStateInfo> playbackStateObserver = refresh -> onCurrentSongChanged(this, refresh);

    public boolean showHeader;
    public boolean hideShuffle;
    public boolean showCover;

    public final class HeaderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final SongHeaderBinding binding;

        public HeaderHolder(SongHeaderBinding songHeaderBinding) {
            super(songHeaderBinding.getRoot());
            i.n.c.j_2.e(SongListAdapter.this, "this$0");
            i.n.c.j_2.e(songHeaderBinding, "binding");
            this.binding = songHeaderBinding;
        }

        @Override
        public void onClick(View view) {
            // With no clickListener set, header taps are ignored. Otherwise the tapped id picks
            // play-all, shuffle or sort.
            i.n.c.j_2.e(view, "view");
            if (SongListAdapter.this.clickListener != null) {
                int id = view.getId();
                if (id != R.id.play_all_song) {
                    if (id != R.id.shuffle_song) {
                        if (id == R.id.sort_song) {
                            PlaylistActionListener<Song> listener = SongListAdapter.this.clickListener;
                            i.n.c.j_2.c(listener);
                            listener.onSortClick(view);
                        }
                    } else {
                        PlaylistActionListener<Song> listener = SongListAdapter.this.clickListener;
                        i.n.c.j_2.c(listener);
                        listener.onShuffleClick(view);
                    }
                } else {
                    PlaylistActionListener<Song> listener = SongListAdapter.this.clickListener;
                    i.n.c.j_2.c(listener);
                    listener.onPlayAllClick(view);
                }
            }
        }
    }

    public final class SongHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ViewDataBinding binding;

        public SongHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            i.n.c.j_2.e(SongListAdapter.this, "this$0");
            i.n.c.j_2.e(viewDataBinding, "binding");
            this.binding = viewDataBinding;
        }

        @Override
        public void onClick(View view) {
            i.n.c.j_2.e(view, "view");
            // Container taps go to onItemClick and item_menu taps go to onItemBound with the whole
            // list. getSongAt maps the position past the header.
            if (SongListAdapter.this.clickListener != null) {
                int id = view.getId();
                if (id != R.id.container) {
                    if (id == R.id.item_menu) {
                        PlaylistActionListener<Song> listener = SongListAdapter.this.clickListener;
                        i.n.c.j_2.c(listener);
                        int position = getAdapterPosition();
                        Song songAt = SongListAdapter.this.getSongAt(getAdapterPosition());
                        i.n.c.j_2.c(songAt);
                        listener.onItemBound(view, position, songAt, SongListAdapter.this.songs);
                    }
                } else {
                    PlaylistActionListener<Song> listener = SongListAdapter.this.clickListener;
                    i.n.c.j_2.c(listener);
                    int position = getAdapterPosition();
                    Song songAt = SongListAdapter.this.getSongAt(getAdapterPosition());
                    i.n.c.j_2.c(songAt);
                    listener.onItemClick(view, position, songAt);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 is a song row. Only position 0 can be a header, and only
        // while showHeader is set.
        return (this.showHeader && position == 0) ? 0 : 1;
    }


    /**
     * Returns null for the header row. Otherwise it maps a list position to an index into songs:
     * with a header, position 3 reads songs[2]. A position past the end throws.
     */
    public final Song getSongAt(int position) {
        List<Song> arrayList;
        int i;
        if (this.showHeader) {
            if (position == 0) {
                return null;
            }
            arrayList = this.songs;
            i = position - 1;
        } else {
            arrayList = this.songs;
            i = position;
        }
        return arrayList.get(i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        i.n.c.j_2.e(parent, "parent");
        RecyclerView.ViewHolder viewHolder;

        // The row layout is chosen when the holder is created. Holders already made keep their
        // layout after showCover changes, and onBindViewHolder handles either binding.
        ViewDataBinding bingind = BindingInflater.inflate(parent, this.showCover ? R.layout.song_item : R.layout.song_item_no_cover, false, 2);
        if (viewType == 0) {
            viewHolder = new HeaderHolder((SongHeaderBinding) BindingInflater.inflate(parent, R.layout.song_item_header, false, 2));
        } else {
            viewHolder = new SongHolder(bingind);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return this.showHeader ? this.songs.size() + 1 : this.songs.size();
    }


    public final SongDetailViewModel getViewModel() {
        return (SongDetailViewModel) this.viewModel.getValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        i.n.c.j_2.e(holder, "holder");
        // While songs is empty, rows bind to a blank Song built from zeros and nulls instead of
        // reading the list.
        Song currentSong = !this.songs.isEmpty() ? getSongAt(position) : new Song(0L, 0L, 0L, null, null, null, 0, 0, null, false, false, 0L, false, 8191);
        int viewType = (this.showHeader && position == 0) ? 0 : 1;
        if (viewType != 0) {
            if (viewType == 1) {
                SongHolder songHolder = (SongHolder) holder;
                i.n.c.j_2.c(currentSong);
                i.n.c.j_2.e(currentSong, "currentSong");
                // The binding's concrete type decides which setters run, since both row layouts
                // share SongHolder.
                if (songHolder.binding instanceof SongItemBinding) {
                    SongItemBinding songItemBinding = (SongItemBinding) songHolder.binding;
                    SongListAdapter adapter = SongListAdapter.this;
                    songItemBinding.setSong(currentSong);
                    songItemBinding.setViewModel(adapter.getViewModel());
                    songItemBinding.executePendingBindings();
                    songItemBinding.container.setOnClickListener(songHolder);
                    songItemBinding.itemMenu.setOnClickListener(songHolder);
                } else if (songHolder.binding instanceof SongItemNoCoverBinding) {
                    SongItemNoCoverBinding noCoverBinding = (SongItemNoCoverBinding) songHolder.binding;
                    SongListAdapter adapter = SongListAdapter.this;
                    noCoverBinding.setSong(currentSong);
                    noCoverBinding.setViewModel(adapter.getViewModel());
                    noCoverBinding.executePendingBindings();
                    noCoverBinding.container.setOnClickListener(songHolder);
                    noCoverBinding.itemMenu.setOnClickListener(songHolder);
                }
            }
        } else {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            // The header shows the count of songs only, which excludes the header row itself.
            int songCount = SongListAdapter.this.songs.size();

            SongHeaderBinding headerBinding = headerHolder.binding;
            SongListAdapter adapter = SongListAdapter.this;
            headerBinding.setSongCount(songCount);
            // hideShuffle only ever hides the shuffle button. Nothing here makes it visible again.
            if (adapter.hideShuffle) {
                BindingInflater.setVisible(headerBinding.shuffleButton, false, 1);
            }
            headerBinding.executePendingBindings();
            headerBinding.playAllButton.setOnClickListener(headerHolder);
            headerBinding.shuffleButton.setOnClickListener(headerHolder);
            headerBinding.sortButton.setOnClickListener(headerHolder);
        }
    }


    /**
     * Updates from songInfo route to onPlayingSongChanged and updates from playbackState route to
     * onCurrentSongChanged, both tied to lifecycleOwner; later calls keep the same two observers.
     */
    public final void submitSongs(List<Song> list) {
        i.n.c.j_2.e(list, "newList");
        AppUtils.setAll(this.songs, i.k.b.k(list));
        notifyDataSetChanged();
        getViewModel().songInfo.observe(this.lifecycleOwner, songInfoObserver);
        getViewModel().playbackState.observe(this.lifecycleOwner, playbackStateObserver);
    }

    public SongListAdapter(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        i.n.c.j_2.e(lifecycleOwner, "lifecycleOwner");
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = AppUtils.E0(new SongDetailViewModelInit(lifecycleOwner, null, null));
        this.songs = new ArrayList<>();
        // showCover starts true, so rows use song_item until it is cleared.
        this.showCover = true;
    }
}

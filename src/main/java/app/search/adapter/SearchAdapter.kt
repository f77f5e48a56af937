/*
 * Shows search results as three fixed rows, each holding a nested RecyclerView: a song list, an
 * album grid and an artist grid. The three inner adapters are built once with the same click
 * listener and column count. The view model's observer fills them whenever a new result arrives.
 * Binding a row only attaches the matching layout manager and inner adapter, so rebinding keeps
 * the data already loaded.
 */
package app.search.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.ListContentBinding
import app.model.ArtistItem
import app.model.QueueItem
import app.model.Song
import app.model.TrackItem
import app.player.listener.PlaylistActionListener
import app.player.ui.inflateBinding
import app.player.viewmodel.CollectionViewModel
import com.kholifa.mplayer.R

class SearchAdapter(
    activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: CollectionViewModel,
    itemClickListener: PlaylistActionListener<QueueItem>,
    private val spanCount: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once per outer adapter, so a rebound or recycled row gets back the same list
     * contents.
     */
    private val songAdapter: SongListAdapter =
        SongListAdapter(lifecycleOwner).apply {
            // Generic casts are unchecked at runtime, so this same listener object is accepted for
            // each item type.
            clickListener = itemClickListener as PlaylistActionListener<Song>
            showHeader = false
        }

    private val albumAdapter = AlbumAdapter(activity).apply {
        listener = itemClickListener as PlaylistActionListener<TrackItem>
        columnCount = spanCount
    }
    private val artistAdapter = ArtistAdapter(activity).apply {
        listener = itemClickListener as PlaylistActionListener<ArtistItem>
        columnCount = spanCount
    }

    /**
     * Songs and albums go through their adapters' submit methods. Artists are replaced outright
     * and the whole grid is redrawn.
     */
    init {
        // Each search result feeds the three inner lists.
        viewModel.getCurrentItem().observe(lifecycleOwner) { data ->
            songAdapter.submitSongs(data.songs)
            albumAdapter.submitList(data.albums)
            artistAdapter.artists = data.artists
            artistAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Always three rows, even when a section has no results. Positions 0, 1 and 2 map to songs,
     * albums and artists.
     */
    override fun getItemCount(): Int {
        return 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).binding.apply {
            setItemModel(viewModel)
            type = "Song"
            // The counts follow the search results only while an owner is set (after the type,
            // which setting the owner binds at once).
            setLifecycleOwner(this@SearchAdapter.lifecycleOwner)
            executePendingBindings()
        }
        // If the holder has no adapter position yet (-1), no branch matches and the row keeps the
        // type "Song" with no inner adapter.
        when (holder.adapterPosition) {
            0 -> {
                holder.binding.apply {
                    type = "Song"
                    recyclerView.apply {
                        // Songs are a single-column list, with change animations off so refreshed
                        // items do not flash.
                        layoutManager = LinearLayoutManager(recyclerView.context)
                        adapter = songAdapter
                        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

                    }
                }
            }
            1 -> {
                holder.binding.apply {
                    type = "Album"
                    recyclerView.apply {
                        // Both grids use spanCount columns, matching the columnCount given to
                        // their adapters.
                        layoutManager = GridLayoutManager(recyclerView.context, spanCount)
                        adapter = albumAdapter
                    }
                }
            }
            2 -> {
                holder.binding.apply {
                    type = "Artist"
                    recyclerView.apply {
                        layoutManager = GridLayoutManager(recyclerView.context, spanCount)
                        adapter = artistAdapter
                    }
                }
            }
        }
    }

    /**
     * Instantiates new ViewHolders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // One layout serves all three rows, so viewType is ignored.
        val binding = parent.inflateBinding<ListContentBinding>(R.layout.search_item)
        return ViewHolder(binding)
    }


    inner class ViewHolder(val binding: ListContentBinding) : RecyclerView.ViewHolder(binding.root)
}

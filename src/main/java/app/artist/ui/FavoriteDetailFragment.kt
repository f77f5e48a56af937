/*
 * Plays one pinned list. The layout is inflated into a ControlsListBinding, FavoriteViewModel is
 * bound to it, and songListFavorite(listId) feeds the SongListAdapter. play() builds the queue
 * from the songs the adapter holds at the moment of the call, so the queue always matches what the
 * list shows. Previous and next go straight to the player's transport controls and do nothing
 * while those are null.
 */
package app.artist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ControlsListBinding
import app.extensions.toIDs
import app.model.Song
import app.player.nav.BaseListFragment
import app.player.viewmodel.FavoriteViewModel
import app.search.adapter.SongListAdapter
import com.kholifa.mplayer.R
import app.util.AppUtils
import org.koin.android.ext.android.inject

/**
 * The songs of a pinned list (given as "favorite_key") with previous, play and next: play starts
 * the list from its first song, a tap starts it from the tapped one.
 */
class FavoriteDetailFragment : BaseListFragment<Song>() {
    private val favoriteViewModel: FavoriteViewModel by inject()
    private lateinit var binding: ControlsListBinding
    private lateinit var songAdapter: SongListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept in a field because onViewCreated, which runs after this, reaches the
        // recycler and the buttons through it.
        binding = AppUtils.inflateBinding(inflater, R.layout.fragment_favorite_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listId = requireArguments().getLong("favorite_key")
        songAdapter = SongListAdapter(this).apply { clickListener = this@FavoriteDetailFragment }
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = songAdapter
        }
        binding.setViewModel(favoriteViewModel)
        // Applies the bound view model at once rather than on the next frame.
        binding.executePendingBindings()
        favoriteViewModel.songListFavorite(listId).observe(viewLifecycleOwner) { songs ->
            songAdapter.submitSongs(songs)
        }
        binding.prevButton.setOnClickListener { musicPlayer.transportControls?.skipToPrevious() }
        binding.nextButton.setOnClickListener { musicPlayer.transportControls?.skipToNext() }
        // With an empty list, firstOrNull gives null and the press does nothing.
        binding.playButton.setOnClickListener { songAdapter.songs.firstOrNull()?.let { play(it) } }
    }

    override fun onItemClick(view: View, index: Int, item: Song) = play(item)

    /**
     * Every start sends the ids of all listed songs as the queue, the favourites title as its name
     * and seek_to_pos 0, then asks for song.id. For example, tapping the third of five songs sends
     * all five ids plus that song's id.
     */
    private fun play(song: Song) {
        val extras = Bundle().apply {
            putLongArray("queue_info_key", songAdapter.songs.toIDs())
            putString("song_list_name", getString(R.string.favourites))
            putInt("seek_to_pos", 0)
        }
        musicPlayer.playMediaId(song.id, extras)
    }
}

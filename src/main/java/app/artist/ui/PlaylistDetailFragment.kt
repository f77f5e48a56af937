/*
 * Fills a SongListAdapter with a header row from PlaylistViewModel.getSongs for the id in
 * "playlist_key". The three ways to start play all use queueExtras, which holds the ids of all
 * songs in the adapter, the playlists title and position 0. Play all starts at the first song and
 * a tap starts at the tapped song. Shuffle sends the bundle as the custom action
 * "action_play_all_shuffled" with no start song.
 */
package app.artist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.toIDs
import app.model.Song
import app.player.nav.BaseListFragment
import app.player.viewmodel.PlaylistViewModel
import app.search.adapter.SongListAdapter
import com.kholifa.mplayer.R
import org.koin.android.ext.android.inject

/** The songs of the playlist given as "playlist_key", with play all and shuffle. */
class PlaylistDetailFragment : BaseListFragment<Song>() {
    private val playlistViewModel: PlaylistViewModel by inject()
    private lateinit var songAdapter: SongListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bundle.getLong returns 0 when "playlist_key" is missing.
        val playlistId = requireArguments().getLong("playlist_key")
        songAdapter = SongListAdapter(this).apply {
            showHeader = true
            clickListener = this@PlaylistDetailFragment
        }
        view.findViewById<RecyclerView>(R.id.list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = songAdapter
        }
        playlistViewModel.getSongs(playlistId).observe(viewLifecycleOwner) { songs -> songAdapter.submitSongs(songs) }
    }

    /**
     * A new bundle is built on each call, so the ids match the adapter's songs at that moment.
     */
    private fun queueExtras() = Bundle().apply {
        putLongArray("queue_info_key", songAdapter.songs.toIDs())
        putString("song_list_name", getString(R.string.playlists))
        putInt("seek_to_pos", 0)
    }

    override fun onPlayAllClick(view: View) {
        // Nothing happens when the playlist is empty.
        songAdapter.songs.firstOrNull()?.let { musicPlayer.playMediaId(it.id, queueExtras()) }
    }

    override fun onShuffleClick(view: View) {
        // If transportControls is null, shuffle does nothing.
        musicPlayer.transportControls?.sendCustomAction("action_play_all_shuffled", queueExtras())
    }

    override fun onItemClick(view: View, index: Int, item: Song) {
        musicPlayer.playMediaId(item.id, queueExtras())
    }
}

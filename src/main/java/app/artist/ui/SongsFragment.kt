/*
 * Shows every song in a list and starts playback from it. Songs come from the songs view model,
 * sorted by the stored sort setting, and go to the adapter; each non-empty result is also pushed
 * to the player as the queue. A preference listener is registered in onViewCreated and removed in
 * onDestroyView, so changing the sort order reloads the list while the view exists. Play-all,
 * shuffle and item clicks each send the IDs of all songs currently in the adapter, in adapter
 * order.
 */
package app.artist.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.kholifa.mplayer.R
import com.kholifa.mplayer.utils.AutoClearBinding
import org.koin.android.ext.android.inject
import app.ui.alert.dialog.model.AlertItem
import app.ui.alert.dialog.type.AlertItemType
import app.databinding.FragmentSongBinding
import app.extensions.inflateWithBinding
import app.extensions.toIDs
import app.extensions.withSortSettings
import app.playback.media.QueuePreferences
import app.model.Song
import app.player.nav.BaseListFragment
import app.player.viewmodel.PlaylistViewModel
import app.player.viewmodel.SongsViewModel
import app.search.adapter.SongListAdapter

class SongsFragment : BaseListFragment<Song>() {

    /**
     * Assigned in onCreateView and read in onViewCreated to attach the view model and lifecycle
     * owner.
     */
    private var binding by AutoClearBinding<FragmentSongBinding>(this)
    /**
     * Created in onViewCreated; the click handlers read its songs, so calling them before the view
     * exists throws UninitializedPropertyAccessException.
     */
    lateinit var songAdapter: SongListAdapter
    private val playlistViewModel: PlaylistViewModel by inject()
    private val songsViewModel: SongsViewModel by inject()

    /** A song order saved by the sort dialog reloads the songs, so orders a Song can't sort by (year) apply too. */
    private val songOrderListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == QueuePreferences.SONG_SORT_KEY) songsViewModel.getSongs()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = inflater.inflateWithBinding(R.layout.fragment_song, container)
        return binding.root
    }

    /**
     * The empty check matters because first() throws NoSuchElementException on an empty list.
     * Playback starts at the first song at position 0, with the whole list as the queue.
     */
    override fun onPlayAllClick(view: View) {
        if (songAdapter.songs.isEmpty()) return
        val extras = Bundle().apply {
            putLongArray("queue_info_key", songAdapter.songs.toIDs())
            putString("song_list_name", getString(R.string.all_songs))
            putInt("seek_to_pos", 0)
        }
        musicPlayer.playMediaId(songAdapter.songs.first().id, extras)
    }

    /**
     * Unlike play-all, the queue is sent as a custom action for the player to shuffle, and there
     * is no empty check. If transportControls() returns null, nothing is sent.
     */
    override fun onShuffleClick(view: View) {
        val extras = Bundle().apply {
            putLongArray("queue_info_key", songAdapter.songs.toIDs())
            putString("song_list_name", getString(R.string.all_songs))
            putInt("seek_to_pos", 0)
        }
        musicPlayer.transportControls()
            ?.sendCustomAction("action_play_all_shuffled", extras)

    }

    /**
     * The queue is still the whole list; only the starting media ID changes to the tapped song.
     */
    override fun onItemClick(view: View, position: Int, item: Song) {
        val extras = Bundle().apply {
            putLongArray("queue_info_key", songAdapter.songs.toIDs())
            putString("song_list_name", getString(R.string.all_songs))
            putInt("seek_to_pos", 0)
        }
        musicPlayer.playMediaId(item.id, extras)
    }



    override fun onItemBound(view: View, action: Int, item: Song, itemList: List<Song>) {
        super.onItemBound(view, action, item, itemList)
        // This relies on super.onItemBound having created powerMenu. The !! throws if it did not.
        powerMenu!!.showAsDropDown(view)
        // Old observers are removed first. Otherwise, opening the menu for song A and then song B
        // would leave both observers active, and a playlist update would call showPlaylists for A
        // as well as B.
        playlistViewModel.getPlaylists().removeObservers(viewLifecycleOwner)
        playlistViewModel.getPlaylists().observe(viewLifecycleOwner) {
            showPlaylists(it, item)
        }
    }

    override fun onDestroyView() {
        // Paired with the registration in onViewCreated, so the listener stops reloading songs
        // once the view is gone. It runs before super so preferences is still in use while the
        // fragment tears down its view.
        preferences.preferences.unregisterOnSharedPreferenceChangeListener(songOrderListener)
        super.onDestroyView()
    }

    override fun onSortClick(view: View) {
        // sortDialog is assigned near the end of onViewCreated, so a sort click can only work
        // after that. The cast throws if the host activity is not an AppCompatActivity.
        sortDialog.show(activity as AppCompatActivity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        songAdapter = SongListAdapter(this)
        songAdapter.showHeader = true
        songAdapter.clickListener = this
        view.findViewById<RecyclerView>(R.id.list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = songAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Each emission is first handed to the adapter, and the adapter's copy is then checked. An
        // empty result leaves the player's queue as it was.
        songsViewModel.getSongs().withSortSettings { preferences }
            .observe(viewLifecycleOwner) { songs ->
                songAdapter.submitSongs(songs)
                if (songAdapter.songs.isNotEmpty()) {
                    musicPlayer.updateQueue(songs.toIDs(), getString(R.string.all_songs))
                }

            }
        // Registered after the songs observer, so a saved sort change calls getSongs and the new
        // order arrives through that observer.
        preferences.preferences.registerOnSharedPreferenceChangeListener(songOrderListener)
        binding.viewModel = songsViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()

        // Each sort option is shown as checked when it matches the current song sort order
        createSortDialog(
            title = getString(R.string.sort_title), description = getString(R.string.sort_msg),
            items = mutableListOf(
                AlertItem(
                    title = requireContext().getString(R.string.sort_az),
                    type = AlertItemType.DEFAULT,
                    selected = preferences.songSort == "title",
                    action = SortTitleAsc(this)
                ),
                AlertItem(
                    title = requireContext().getString(R.string.sort_za),
                    type = AlertItemType.DEFAULT,
                    selected = preferences.songSort == "title DESC",
                    action = SortTitleDesc(this)
                ),
                AlertItem(
                    title = requireContext().getString(R.string.album),
                    type = AlertItemType.DEFAULT,
                    selected = preferences.songSort == "album",
                    action = SortAlbum(this)
                ),
                AlertItem(
                    title = requireContext().getString(R.string.artist),
                    type = AlertItemType.DEFAULT,
                    selected = preferences.songSort == "artist",
                    action = SortArtist(this)
                ),
                AlertItem(
                    title = requireContext().getString(R.string.sort_duration),
                    type = AlertItemType.DEFAULT,
                    selected = preferences.songSort == "duration DESC",
                    action = SortDurationDesc(this)
                ),
                AlertItem(
                    title = requireContext().getString(R.string.sort_year),
                    type = AlertItemType.DEFAULT,
                    selected = preferences.songSort == "year",
                    action = SortYear(this)
                ),
                AlertItem(
                    title = requireContext().getString(R.string.sort_last_added),
                    type = AlertItemType.DEFAULT,
                    selected = preferences.songSort == "date_added DESC",
                    action = SortDateAddedDesc(this)
                )
            )
        ).run { sortDialog = this }

        // Tells the host that this fragment contributes to the options menu.
        setHasOptionsMenu(true)


    }



}

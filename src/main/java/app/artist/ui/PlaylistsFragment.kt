/*
 * Lists the playlists from the shared PlaylistViewModel and runs the two-step creation flow.
 * askPlaylistName shows an input dialog, and its Create action trims the text and passes it to
 * selectSongs. selectSongs opens SelectSongsFragment with the name under "playlist_name". A
 * listener on the parent fragment manager's back stack calls getPlaylists on every change to the
 * stack. The listener is added in onViewCreated and removed in onDestroyView.
 */
package app.artist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.DialogBuilder
import app.dialog.type.DialogType
import app.model.GenreItem
import app.player.nav.BaseListFragment
import app.player.viewmodel.PlaylistViewModel
import app.search.adapter.PlaylistAdapter
import app.ui.alert.dialog.model.AlertItem
import app.ui.alert.dialog.theme.InputAlertTheme
import com.kholifa.mplayer.R
import app.util.AppUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The playlists; a tap opens one. A new playlist gets its name from the input dialog and its
 * songs from the select-songs screen.
 */
class PlaylistsFragment : BaseListFragment<GenreItem>() {
    /**
     * sharedViewModel gives the activity-scoped instance, the same one SelectSongsFragment uses to
     * create the playlist.
     */
    private val playlistViewModel: PlaylistViewModel by sharedViewModel()
    private lateinit var playlistAdapter: PlaylistAdapter
    /** Loads the playlists again when a screen opens or closes over the tab, so songs added there count. */
    private val reload = FragmentManager.OnBackStackChangedListener { playlistViewModel.getPlaylists() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_playlists, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        playlistAdapter = PlaylistAdapter().apply { listener = this@PlaylistsFragment }
        view.findViewById<RecyclerView>(R.id.list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = playlistAdapter
        }
        // Each emission replaces the adapter's list and redraws every row.
        playlistViewModel.getPlaylists().observe(viewLifecycleOwner) { playlists ->
            playlistAdapter.playlists = playlists
            playlistAdapter.notifyDataSetChanged()
        }
        view.findViewById<View>(R.id.new_playlist)!!.setOnClickListener { askPlaylistName() }
        // This is paired with the removal in onDestroyView. Without that pairing, each new view
        // would add one more listener holding the old one.
        parentFragmentManager.addOnBackStackChangedListener(reload)
    }

    override fun onDestroyView() {
        parentFragmentManager.removeOnBackStackChangedListener(reload)
        super.onDestroyView()
    }

    private fun askPlaylistName() {
        // The Cancel item has no action. The Create item receives the entered text through
        // item.value.
        DialogBuilder(getString(R.string.new_playlist), "", InputAlertTheme(), DialogType.INPUT, getString(R.string.playlist_name), null, 34).apply {
            addItem(AlertItem(getString(R.string.cancel)))
            addItem(AlertItem(getString(R.string.create), action = { item -> selectSongs(item.value.trim()) }))
        }.show(activity as AppCompatActivity)
    }

    private fun selectSongs(name: String) {
        // A blank name stops here and no screen opens; for example, "  " trims to an empty string
        // and returns.
        if (name.isEmpty()) return
        AppUtils.showFragment(requireActivity(), R.id.nav_host_fragment, SelectSongsFragment(), "select_songs", true, Bundle().apply { putString("playlist_name", name) })
    }

    override fun onItemClick(view: View, index: Int, item: GenreItem) {
        // The playlist id sent is the genreId of the tapped GenreItem.
        AppUtils.showFragment(requireActivity(), R.id.nav_host_fragment, PlaylistDetailFragment(), "playlist_detail", true, Bundle().apply { putLong("playlist_key", item.genreId) })
    }
}

/*
 * Shows the album grid. onViewCreated builds an AlbumAdapter with a header row and puts it on a
 * GridLayoutManager whose span count equals the adapter's column count. The adapter is fed from
 * the LiveData that AlbumViewModel.update() returns. The inherited sortDialog offers five orders,
 * and onSortClick opens it; choosing one stores the order string in preferences and calls update()
 * again. A tap passes the album to AlbumDetailFragment under "album_key".
 */
package app.artist.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.TrackItem
import app.player.nav.BaseListFragment
import app.player.viewmodel.AlbumViewModel
import app.search.adapter.AlbumAdapter
import app.ui.alert.dialog.model.AlertItem
import app.ui.alert.dialog.type.AlertItemType
import com.kholifa.mplayer.R
import app.util.AppUtils
import org.koin.android.ext.android.inject

/** All albums in the saved album order, under a header with their count; a tap opens the album. */
class AlbumsFragment : BaseListFragment<TrackItem>() {
    private val albumViewModel: AlbumViewModel by inject()
    private lateinit var albumAdapter: AlbumAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Two columns in portrait and five in any other orientation. The same count goes to the
        // adapter and to the layout manager so that the two agree on the row width.
        val columnCount = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 2 else 5
        albumAdapter = AlbumAdapter(requireContext()).apply {
            showHeader = true
            listener = this@AlbumsFragment
            this.columnCount = columnCount
        }
        view.findViewById<RecyclerView>(R.id.list)!!.apply {
            layoutManager = GridLayoutManager(context, columnCount).apply {
                spanSizeLookup = HeaderSpanSizeLookup(columnCount)
            }
            adapter = albumAdapter
        }
        // The observer is bound to viewLifecycleOwner, so lists stop arriving once the view is
        // destroyed, even though the fragment may live on.
        albumViewModel.update().observe(viewLifecycleOwner) { albums -> albumAdapter.submitList(albums) }
        // Each entry is checked when it matches the stored album sort order
        sortDialog = createSortDialog(getString(R.string.sort_title), getString(R.string.sort_msg), listOf(
            sortItem(R.string.sort_az, "album"), sortItem(R.string.sort_za, "album DESC"), sortItem(R.string.artist, "artist"),
            sortItem(R.string.sort_year, "minyear"), sortItem(R.string.song_count, "numsongs")
        ))
    }

    /** A sort dialog entry that saves the album order and reloads the grid in it. */
    private fun sortItem(title: Int, order: String) = AlertItem(
        title = getString(title), selected = preferences.getAlbumSortOrder() == order, type = AlertItemType.DEFAULT,
        action = { it.selected = true; preferences.setAlbumSortOrder(order); albumViewModel.update() }
    )

    /**
     * The cast throws if the fragment has no host activity or the host is not an
     * AppCompatActivity.
     */
    override fun onSortClick(view: View) {
        sortDialog.show(activity as AppCompatActivity)
    }

    /**
     * The album id sent to the detail screen is the trackId of the tapped TrackItem.
     */
    override fun onItemClick(view: View, index: Int, item: TrackItem) {
        AppUtils.showFragment(requireActivity(), R.id.nav_host_fragment, AlbumDetailFragment(), "album_detail_fragment", true, Bundle().apply { putLong("album_key", item.trackId) })
    }
}

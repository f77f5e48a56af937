package app.artist.ui

import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.RecyclerViewBinding
import app.ui.alert.dialog.model.AlertItem
import app.ui.alert.dialog.type.AlertItemType
import app.model.ArtistItem
import app.playback.media.QueuePreferences
import app.search.adapter.ArtistAdapter
import app.player.nav.BaseListFragment
import app.player.viewmodel.AlbumsViewModel
import d.a.b.a.h.g_2
import app.util.AppUtils

class ArtistFragment : BaseListFragment<ArtistItem>() {
    private val viewModel: AlbumsViewModel by AppUtils.E0 {
        AppUtils.h0(this).b.b(AlbumsViewModel::class, null, null)
    }
    lateinit var binding: RecyclerViewBinding
    /**
     * Set only in onActivityCreated; reading it earlier throws.
     */
    lateinit var artistAdapter: ArtistAdapter

    /** An artist order saved by the sort dialog reloads the grid in that order. */
    private val artistOrderListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == QueuePreferences.ARTIST_SORT_KEY) viewModel.loadAlbums()
    }

    private fun submitArtists(artists: List<ArtistItem?>) {
        artistAdapter.artists = artists
        // The whole list is replaced, so the entire grid is redrawn rather than individual rows.
        artistAdapter.notifyDataSetChanged()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The same column count feeds the adapter, the grid and the span lookup, so all three must
        // agree: 2 columns in portrait, 5 otherwise.
        val columnCount = if (requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 2 else 5
        artistAdapter = ArtistAdapter(context).apply {
            showHeader = true
            listener = this@ArtistFragment
            this.columnCount = columnCount
        }
        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context!!, columnCount).apply {
            spanSizeLookup = HeaderSpanSizeLookup(columnCount)
        }
        recyclerView.adapter = artistAdapter
        // Observing with viewLifecycleOwner stops list updates once the view is destroyed, so the
        // adapter is never fed after teardown.
        AppUtils.filter(viewModel.loadAlbums(), ArtistListChanged(this)).observe(viewLifecycleOwner) { list ->
            submitArtists(list as List<ArtistItem?>)
        }
        preferences.preferences.registerOnSharedPreferenceChangeListener(artistOrderListener)
        binding.setSongViewModel(viewModel)
        binding.setLifecycleOwner(this)
        binding.executePendingBindings()
        // Each entry is checked when it matches the stored artist sort order
        sortDialog = createSortDialog(getString(R.string.sort_title), getString(R.string.sort_msg), AppUtils.I0(
            AlertItem(title = context!!.getString(R.string.sort_az), selected = preferences.getArtistSortOrder() == MediaStore.Audio.Media.ARTIST, type = AlertItemType.DEFAULT, action = SortArtistAsc(this)),
            AlertItem(title = context!!.getString(R.string.sort_za), selected = preferences.getArtistSortOrder() == "artist DESC", type = AlertItemType.DEFAULT, action = SortArtistDesc(this)),
            AlertItem(title = context!!.getString(R.string.song_count), selected = preferences.getArtistSortOrder() == "number_of_tracks", type = AlertItemType.DEFAULT, action = SortNumSongs(this)),
            AlertItem(title = context!!.getString(R.string.album_count), selected = preferences.getArtistSortOrder() == "number_of_albums", type = AlertItemType.DEFAULT, action = SortAlbumCount(this))
        ))
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // onCreateView runs before onActivityCreated, so binding is set before onActivityCreated
        // reads it.
        binding = AppUtils.inflateBinding(inflater, R.layout.fragment_artist, container)
        return binding.root
    }

    override fun onDestroyView() {
        preferences.preferences.unregisterOnSharedPreferenceChangeListener(artistOrderListener)
        super.onDestroyView()
    }

    override fun onSortClick(view: View) {
        sortDialog.show(activity as AppCompatActivity)
    }

    fun onArtistClick(view: View, item: ArtistItem) {
        // The artist detail screen receives the item's albumId under the key "artist_key".
        AppUtils.showFragment(activity!!, R.id.nav_host_fragment, ArtistDetailFragment(), "artist_detail", true, g_2.g(Pair("artist_key", item.albumId)))
    }

    override fun onItemClick(view: View, position: Int, item: ArtistItem) {
        onArtistClick(view, item)
    }
}

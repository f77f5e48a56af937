package app.artist.ui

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
import app.dialog.item.AlertItem
import app.dialog.type.AlertItemType
import app.model.ArtistItem
import app.model.QueueItem
import app.search.adapter.ArtistAdapter
import app.player.nav.BaseListFragment
import app.player.viewmodel.AlbumsViewModel
import d.a.b.a.h.g_2
import f.e.b.b.e.a.l92

class ArtistFragment : BaseListFragment() {
    private val viewModel: AlbumsViewModel by l92.E0 {
        l92.h0(this).b.b(AlbumsViewModel::class, null, null)
    }
    lateinit var binding: RecyclerViewBinding
    /**
     * Set only in onActivityCreated; reading it earlier throws.
     */
    lateinit var artistAdapter: ArtistAdapter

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
            spanSizeLookup = ArtistSpanSizeLookup(columnCount)
        }
        recyclerView.adapter = artistAdapter
        // Observing with viewLifecycleOwner stops list updates once the view is destroyed, so the
        // adapter is never fed after teardown.
        l92.T(viewModel.loadAlbums(), ArtistListChanged(this)).observe(viewLifecycleOwner) { list ->
            submitArtists(list as List<ArtistItem?>)
        }
        binding.setSongViewModel(viewModel)
        binding.n(this)
        binding.c()
        // Each entry is checked when it matches the stored artist sort order
        setSortDialog(createSortDialog(getString(R.string.sort_title), getString(R.string.sort_msg), l92.I0(
            AlertItem(name = context!!.getString(R.string.sort_az), isChecked = getSortPreferences().getArtistSortOrder() == MediaStore.Audio.Media.ARTIST, type = AlertItemType.DEFAULT, onSelect = SortArtistAsc(this)),
            AlertItem(name = context!!.getString(R.string.sort_za), isChecked = getSortPreferences().getArtistSortOrder() == "artist DESC", type = AlertItemType.DEFAULT, onSelect = SortArtistDesc(this)),
            AlertItem(name = context!!.getString(R.string.song_count), isChecked = getSortPreferences().getArtistSortOrder() == "numsongs", type = AlertItemType.DEFAULT, onSelect = SortNumSongs(this)),
            AlertItem(name = context!!.getString(R.string.album_count), isChecked = getSortPreferences().getArtistSortOrder() == "number_of_albums", type = AlertItemType.DEFAULT, onSelect = SortAlbumCount(this))
        )))
        I0(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // onCreateView runs before onActivityCreated, so binding is set before onActivityCreated
        // reads it.
        binding = l92.o0(inflater, R.layout.fragment_artist, container)
        return binding.root
    }

    override fun onSortClick(view: View) {
        getSortDialog().show(activity as AppCompatActivity)
    }

    fun onArtistClick(view: View, item: ArtistItem) {
        // The artist detail screen receives the item's albumId under the key "artist_key".
        l92.d(activity!!, R.id.nav_host_fragment, ArtistDetailFragment(), "artist_detail", true, g_2.g(Pair("artist_key", item.albumId)))
    }

    override fun onItemClick(view: View, position: Int, `object`: Any) {
        onArtistClick(view, `object` as ArtistItem)
    }

    /**
     * The cast throws ClassCastException for any QueueItem that is not an ArtistItem.
     */
    override fun onItemClick(view: View, position: Int, queueItem: QueueItem) {
        onArtistClick(view, queueItem as ArtistItem)
    }
}

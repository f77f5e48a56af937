package app.artist.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.TrackItem
import app.player.nav.BaseListFragment
import app.player.viewmodel.AlbumsViewModel
import app.search.adapter.AlbumAdapter
import com.kholifa.mplayer.R
import f.e.b.b.e.a.l92
import org.koin.android.ext.android.inject

/** The albums of the artist given as "artist_key"; a tap opens the album. */
class ArtistDetailFragment : BaseListFragment<TrackItem>() {
    private val viewModel: AlbumsViewModel by inject()
    private lateinit var albumAdapter: AlbumAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val artistId = requireArguments().getLong("artist_key")
        val columnCount = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 2 else 5
        albumAdapter = AlbumAdapter(requireContext()).apply {
            isArtistDetail = true
            listener = this@ArtistDetailFragment
            this.columnCount = columnCount
        }
        view.findViewById<RecyclerView>(R.id.list)!!.apply {
            layoutManager = GridLayoutManager(context, columnCount)
            adapter = albumAdapter
        }
        viewModel.loadArtistAlbums(artistId).observe(viewLifecycleOwner) { albums ->
            albumAdapter.submitList(albums)
        }
    }

    override fun onItemClick(view: View, index: Int, item: TrackItem) {
        l92.d(requireActivity(), R.id.nav_host_fragment, AlbumDetailFragment(), "album_detail_fragment", true, Bundle().apply { putLong("album_key", item.trackId) })
    }
}

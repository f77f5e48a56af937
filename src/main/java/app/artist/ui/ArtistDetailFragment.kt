/*
 * Shows one artist. onViewCreated reads the id from "artist_key" and looks the artist up through
 * the view model's repository to fill in the name. It then fills a grid with that artist's albums
 * from loadArtistAlbums. The heart icon follows musicPlayer.isFavorite for the artist id, and a
 * click adds or removes the artist through FavoriteViewModel. After each click a result message is
 * shown and the icon observer is attached again.
 */
package app.artist.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.ArtistItem
import app.model.SongItem
import app.model.TrackItem
import app.player.nav.BaseListFragment
import app.player.viewmodel.AlbumsViewModel
import app.player.viewmodel.FavoriteViewModel
import app.search.adapter.AlbumAdapter
import com.kholifa.mplayer.R
import app.util.AppUtils
import org.koin.android.ext.android.inject

/** The albums of the artist given as "artist_key"; a tap opens the album; the heart pins the artist. */
class ArtistDetailFragment : BaseListFragment<TrackItem>() {
    private val viewModel: AlbumsViewModel by inject()
    private val favoriteViewModel: FavoriteViewModel by inject()
    private lateinit var albumAdapter: AlbumAdapter
    private lateinit var artist: ArtistItem

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_artist_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bundle.getLong returns 0 when the key is missing, so an absent id looks up artist 0
        // instead of failing. requireArguments throws only when there is no arguments bundle at
        // all.
        val artistId = requireArguments().getLong("artist_key")
        // The lookup returns the item directly, so it finishes here on the calling thread before
        // the name and the heart button are filled in. The artist field is set before the click
        // listener below can ever run.
        artist = viewModel.repository.getArtist(artistId)
        view.findViewById<TextView>(R.id.artist_name)!!.text = artist.name
        val favoriteButton = view.findViewById<ImageButton>(R.id.favorite)!!
        favoriteButton.setOnClickListener { onFavoriteClick(it as ImageButton) }
        showFavorite(favoriteButton)
        // Two columns in portrait and five otherwise. Unlike the album tab, this grid has no
        // header row, so no span lookup is set.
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

    private fun showFavorite(button: ImageButton) {
        // Each time the LiveData for the artist id emits, AppUtils.setFavoriteIcon redraws the
        // button. The observer is tied to the view lifecycle, so it ends with the view.
        musicPlayer.isFavorite(artist.artistId).observe(viewLifecycleOwner) { AppUtils.setFavoriteIcon(button, it) }
    }

    private fun onFavoriteClick(button: ImageButton) {
        val message: Int
        // The branch is chosen from FavoriteViewModel.isFavorite at click time, and result holds
        // whatever the chosen call returns. For example, an artist that is already a favourite
        // goes to removeFavorites as a one-element array, and the message is artist_no_fav_ok.
        val result = if (favoriteViewModel.isFavorite(artist.artistId)) {
            message = R.string.artist_no_fav_ok
            favoriteViewModel.removeFavorites(longArrayOf(artist.artistId))
        } else {
            message = R.string.artist_fav_ok
            // The artist is stored as a SongItem built from its id, its name twice, two zeros, its
            // track count and the label "Artist".
            favoriteViewModel.addFavorite(SongItem(artist.artistId, artist.name, artist.name, 0, 0, artist.trackCount, "Artist"))
        }
        // view here is the fragment's root view property, not a parameter of this method.
        showResult(view, result, message)
        showFavorite(button)
    }

    /**
     * As on the album tab, the album id sent to the detail screen is the tapped item's trackId.
     */
    override fun onItemClick(view: View, index: Int, item: TrackItem) {
        AppUtils.showFragment(requireActivity(), R.id.nav_host_fragment, AlbumDetailFragment(), "album_detail_fragment", true, Bundle().apply { putLong("album_key", item.trackId) })
    }
}

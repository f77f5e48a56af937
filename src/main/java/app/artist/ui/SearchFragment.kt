/*
 * Starts a search on each edit of the query field. The results are shown through a SearchAdapter,
 * which is given the activity, this fragment, the view model and a column count. Results are kept
 * in CollectionViewModel.searchData, and onItemClick reads them again to build the play queue.
 * Taps are split by item type: a Song plays, a TrackItem opens album detail and an ArtistItem
 * opens artist detail.
 */
package app.artist.ui

import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.extensions.toIDs
import app.model.ArtistItem
import app.model.QueueItem
import app.model.Song
import app.model.TrackItem
import app.player.nav.BaseListFragment
import app.player.viewmodel.CollectionViewModel
import app.search.adapter.SearchAdapter
import com.kholifa.mplayer.R
import app.util.AppUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Search over songs, albums and artists as the query is typed. A song plays with the songs
 * found as its queue; an album or artist opens.
 */
class SearchFragment : BaseListFragment<QueueItem>() {
    private val viewModel: CollectionViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Two columns in portrait and five otherwise. The list itself is linear, so this count
        // only reaches the adapter.
        val spanCount = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) 2 else 5
        view.findViewById<RecyclerView>(R.id.list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = SearchAdapter(requireActivity(), this@SearchFragment, viewModel, this@SearchFragment, spanCount)
        }
        view.findViewById<EditText>(R.id.search_text)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable?) {
                // A null text and surrounding spaces reduce to an empty query, which starts no
                // search. For example, "  abc " searches for "abc", while clearing the field
                // searches nothing.
                val query = text?.toString()?.trim().orEmpty()
                if (query.isNotEmpty()) viewModel.search(query)
            }
        })
    }

    override fun onItemClick(view: View, index: Int, item: QueueItem) {
        // The when has no else branch, so a QueueItem of any other type does nothing. For an
        // artist, the id sent as "artist_key" is item.albumId.
        when (item) {
            is Song -> {
                // The queue is every song in the current search result, and the tapped song is the
                // one to play.
                val songs = viewModel.searchData.songs
                musicPlayer.playMediaId(item.id, Bundle().apply {
                    putLongArray("queue_info_key", songs.toIDs())
                    putString("song_list_name", getString(R.string.search))
                    putInt("seek_to_pos", 0)
                })
            }
            is TrackItem -> AppUtils.showFragment(requireActivity(), R.id.nav_host_fragment, AlbumDetailFragment(), "album_detail_fragment", true, Bundle().apply { putLong("album_key", item.trackId) })
            is ArtistItem -> AppUtils.showFragment(requireActivity(), R.id.nav_host_fragment, ArtistDetailFragment(), "artist_detail", true, Bundle().apply { putLong("artist_key", item.albumId) })
        }
    }
}

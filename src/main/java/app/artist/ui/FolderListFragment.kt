/*
 * Lists the music folders in a plain vertical list. The folders come from
 * FolderDetailViewModel.loadFolders and pass through AppUtils.filter, together with a
 * FolderListChanged built on this fragment, before they reach the observer. The observer replaces
 * the adapter's list and redraws every row. A tap hands the folder id to FolderDetailFragment.
 */
package app.artist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.PlaylistItem
import app.player.nav.BaseListFragment
import app.player.viewmodel.FolderDetailViewModel
import app.search.adapter.FolderAdapter
import com.kholifa.mplayer.R
import app.util.AppUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The music folders; a tap opens the folder's songs. */
class FolderListFragment : BaseListFragment<PlaylistItem>() {
    /**
     * by viewModel() scopes this view model to this fragment. The other screens use injected or
     * activity-shared instances instead.
     */
    private val folderViewModel: FolderDetailViewModel by viewModel()
    lateinit var folderAdapter: FolderAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        folderAdapter = FolderAdapter(requireContext()).apply { listener = this@FolderListFragment }
        view.findViewById<RecyclerView>(R.id.list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = folderAdapter
        }
        AppUtils.filter(folderViewModel.loadFolders(), FolderListChanged(this)).observe(viewLifecycleOwner) { folders ->
            folderAdapter.folders = folders
            // The whole list is redrawn because the adapter gets a replaced list with no details
            // of what changed.
            folderAdapter.notifyDataSetChanged()
        }
    }

    override fun onItemClick(view: View, index: Int, item: PlaylistItem) {
        // The same string serves as the fragment tag and as the argument key. The id sent is
        // item.id of the tapped PlaylistItem.
        AppUtils.showFragment(requireActivity(), R.id.nav_host_fragment, FolderDetailFragment(), "folder_key", true, Bundle().apply { putLong("folder_key", item.id) })
    }
}

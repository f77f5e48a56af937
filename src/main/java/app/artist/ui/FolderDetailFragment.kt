/*
 * Shows the songs of one folder, found by the id in the "folder_key" argument, and lets the user
 * play, shuffle or favorite them and add a song to a playlist. onCreateView inflates the data
 * binding first. onActivityCreated then reads the folder, builds the adapter, starts loading its
 * tracks and binds the header. Each time loaded songs differ from the adapter's list, the player
 * queue and the adapter are both replaced. Play, shuffle and item clicks all send the adapter's
 * current song ids and the folder name as queue extras, with a start position of 0.
 */
package app.artist.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.FolderDetailBinding
import app.model.GenreItem
import app.model.Song
import app.model.SongItem
import app.search.adapter.SongListAdapter
import app.player.nav.BaseListFragment
import app.player.viewmodel.FavoriteViewModel
import app.player.viewmodel.FolderDetailViewModel
import app.player.viewmodel.PlaylistViewModel
import app.util.isSameList
import app.util.toIdArray
import com.kholifa.mplayer.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Song/folder detail — shows songs in a folder/directory.
 */
class FolderDetailFragment : BaseListFragment<Song>() {
    private val folderViewModel: FolderDetailViewModel by viewModel()
    private val favoritesViewModel: FavoriteViewModel by inject()
    private val playlistViewModel: PlaylistViewModel by inject()
    private lateinit var binding: FolderDetailBinding
    private lateinit var songAdapter : SongListAdapter
    private fun onFavoriteToggle(view: View) {
        val msgId: Int
        val result: Int
        // Toggles on the current state: a favorite folder is removed by id, and any other folder
        // is added.
        if (favoritesViewModel.isFavorite(binding.folder!!.id)){
            result = favoritesViewModel.removeFavorites(longArrayOf(binding.folder!!.id))
            msgId = R.string.folder_no_fav_ok
        }else{
            // The folder is saved as a SongItem that carries its id, name, path, track count and
            // the type label "Folder".
            result = favoritesViewModel.addFavorite(SongItem(
                binding.folder!!.id,
                binding.folder!!.name,
                binding.folder!!.path,
                0,
                0,
                binding.folder!!.trackIds.size,
                "Folder"
            ))
            msgId = R.string.folder_fav_ok
        }
        // The result message is anchored to the fragment's view, not the clicked button
        showResult(this.view, result, msgId)
        // Set again, the binding asks the controller for the heart's new state.
        binding.setController(musicPlayer)
    }

    private fun onSongsUpdated(list: List<Song>){
        val currentSongs = songAdapter.songs
        // Only a changed list acts, so a repeated emission of the same songs neither resets the
        // queue nor rebinds the list.
        if ( ! currentSongs.isSameList(list)){
            // The queue is replaced before the adapter, so both hold the same order of ids.
            musicPlayer.updateQueue(list.toIdArray(), binding.folder!!.name)
            songAdapter.submitSongs(list)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A folder id is required; if "folder_key" is absent, the !! throws a
        // NullPointerException.
        val id = arguments?.getLong("folder_key")!!
        val playlistItem = folderViewModel.folderRepository.getGenre(id)
        songAdapter = SongListAdapter(this).apply {
            showHeader = true
            hideShuffle = true
            clickListener = this@FolderDetailFragment
        }
        bindSong(Song(), listOf(), id)
        // Observe songs with Lifecycle
        with(folderViewModel) {
            loadSongs(playlistItem.trackIds)
            // The observer is tied to the view's lifecycle, so it stops when the view is
            // destroyed.
            songs.observe(viewLifecycleOwner) { onSongsUpdated(it) }
        }
        // The view exists here because onCreateView has already returned binding.root.
        view?.findViewById<RecyclerView>(R.id.list)!!.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = songAdapter
            clipToOutline = true
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        binding.favoriteButton.setOnClickListener(::onFavoriteToggle)
        binding.setController(musicPlayer)
        binding.setClickHandler(this)
        binding.setFolder(playlistItem)
        binding.lifecycleOwner = viewLifecycleOwner
        // Applies the bindings now instead of on the next frame, so the header shows the folder at
        // once.
        binding.executePendingBindings()
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_folder_detail,
            container,
            false
        )
        return binding.root
    }

    override fun onPlayAllClick(view: View) {
        val ids = songAdapter.songs.toIdArray()
        val listName = binding.folder!!.name
        val extras = Bundle().apply {
            putLongArray("queue_info_key", ids)
            putString("song_list_name", listName)
            putInt("seek_to_pos", 0)
        }
        // With no song loaded yet there is nothing to play.
        val item = songAdapter.songs.firstOrNull()?.toMediaItem() ?: return
        musicPlayer.playMediaItem(item, extras)
    }

    override fun onShuffleClick(view: View) {
        val ids = songAdapter.songs.toIdArray()
        val listName = binding.folder!!.name
        val extras = Bundle().apply {
            putLongArray("queue_info_key", ids)
            putString("song_list_name", listName)
            putInt("seek_to_pos", 0)
        }
        // If transportControls() returns null, the shuffle request is silently dropped.
        musicPlayer.transportControls()?.sendCustomAction("action_play_all_shuffled", extras)
    }

    override fun onItemClick(view: View, pos: Int, item: Song) {
        val ids = songAdapter.songs.toIdArray()
        val listName = binding.folder!!.name
        val extras = Bundle().apply {
            putLongArray("queue_info_key", ids)
            putString("song_list_name", listName)
            putInt("seek_to_pos", 0)
        }
        // The clicked song starts playing, with the whole folder list sent as the queue.
        musicPlayer.playMediaItem(item.toMediaItem(), extras)
    }
    override fun onItemBound(
        clickView: View,
        pos: Int,
        item: Song,
        itemList: List<Song>
    ) {
        super.onItemBound(clickView, pos, item, itemList)
        powerMenu!!.showAsDropDown(clickView)
        // Clearing earlier observers first keeps one observer per opened menu, tied to the song
        // just bound.
        playlistViewModel.getPlaylists().removeObservers(viewLifecycleOwner)
        playlistViewModel.getPlaylists().observe(viewLifecycleOwner) {
            onPlaylistsChanged(item, it)
        }
    }
    private fun onPlaylistsChanged(item: Song, playlists: List<GenreItem>) {
        showPlaylists(playlists, item)
    }
}

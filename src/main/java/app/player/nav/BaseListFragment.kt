package app.player.nav

import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import app.data.PlaylistStore
import app.dialog.DialogBuilder
import app.dialog.type.DialogType
import app.model.GenreItem
import app.model.QueueItem
import app.model.Song
import app.playback.media.QueuePreferences
import app.playback.visualizer.CustomSnackbar
import app.player.listener.PlaylistActionListener
import app.player.viewmodel.MusicPlayerController
import app.player.viewmodel.SongDetailViewModel
import app.ui.alert.dialog.model.AlertItem
import app.ui.alert.dialog.theme.AlertTheme
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.kholifa.mplayer.MainActivity
import com.kholifa.mplayer.R
import com.kholifa.mplayer.ui.widgets.SimpleCustomSnackbarView
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Base of the list screens. It gives them the player controller, the now-playing view model
 * shared by the whole activity, the saved settings, the row menu with its "add to playlist"
 * entries, the sort dialog and the result message. Header and row taps a screen does not handle
 * do nothing.
 */
open class BaseListFragment<T : QueueItem> : CoroutineFragment(), PlaylistActionListener<T> {

    /** Plays, queues and controls songs in the playback service. */
    val musicPlayer: MusicPlayerController by inject()

    /** The loaded song, its playback state and the queue, one for the whole activity. */
    val mainViewModel: SongDetailViewModel by sharedViewModel()

    /** Sort orders and now-playing settings. */
    val preferences: QueuePreferences by inject()

    private val playlistStore: PlaylistStore by inject()

    val mainActivity: MainActivity
        get() = requireActivity() as MainActivity

    /** The menu of the row tapped last; onItemBound builds it, a screen shows it. */
    var powerMenu: PowerMenu? = null

    /** The sort dialog a screen built with createSortDialog. */
    lateinit var sortDialog: DialogBuilder

    /** The song, the songs and the id of the album or folder the screen shows. */
    var boundSong: Song? = null
        private set
    var boundSongs: List<Song> = emptyList()
        private set
    var boundListId: Long = 0L
        private set

    fun bindSong(song: Song?, songs: List<Song>, listId: Long) {
        boundSong = song
        boundSongs = songs
        boundListId = listId
    }

    override fun onPlayAllClick(view: View) {}

    override fun onShuffleClick(view: View) {}

    override fun onSortClick(view: View) {}

    override fun onItemClick(view: View, index: Int, item: T) {}

    /** Builds an empty menu for the row; showPlaylists fills it with the playlists. */
    override fun onItemBound(view: View, index: Int, item: T, items: List<T>) {
        powerMenu?.dismiss()
        powerMenu = PowerMenu.Builder(requireContext())
            .setLifecycleOwner(viewLifecycleOwner)
            .setAutoDismiss(true)
            .build()
    }

    /** Lists the playlists in the row menu; choosing one appends the song to it. */
    fun showPlaylists(playlists: List<GenreItem>, song: Song) {
        val menu = powerMenu ?: return
        menu.clearItems()
        menu.addItemList(playlists.map { PowerMenuItem(it.name, it) })
        menu.setOnMenuItemClickListener { _, item ->
            val playlist = item.tag as GenreItem
            this.launch {
                val added = withContext(Dispatchers.IO) {
                    playlistStore.appendSongs(playlist.genreId, listOf(song))
                }
                showResult(view, added.toInt(), R.string.playlist_add_ok)
            }
        }
    }

    /** Shows the message in a snackbar when the change it reports took place. */
    fun showResult(view: View?, result: Int, @StringRes message: Int) {
        if (result <= 0) return
        val parent = (view?.rootView ?: requireActivity().window.decorView) as ViewGroup
        val content = SimpleCustomSnackbarView(requireContext()).apply { setText(getString(message)) }
        CustomSnackbar(parent, content).setDuration(BaseTransientBottomBar.LENGTH_SHORT).show()
    }

    /** An action list with the sort orders; each item's action saves its order. */
    fun createSortDialog(title: String, description: String, items: List<AlertItem>): DialogBuilder =
        DialogBuilder(title, description, AlertTheme(), DialogType.ACTION_LIST, "", null, 48).apply {
            items.forEach { addItem(it) }
        }

    companion object {
        /** Stops the player when the song is the one loaded. */
        @JvmStatic
        fun closePlayer(fragment: BaseListFragment<*>, songId: Long) {
            if (fragment.mainViewModel.songInfo.value?.id == songId) {
                fragment.musicPlayer.transportControls?.stop()
            }
        }
    }
}

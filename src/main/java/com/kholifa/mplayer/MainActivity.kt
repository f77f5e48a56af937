/*
 * Builds the main screen in onCreate: the tab pager, the click handlers and two listeners that
 * keep the bottom controls in step. Song loads and back-stack changes both go through
 * syncBottomControls, which shows or hides the controls depending on whether the detail container
 * holds a SongDetailFragment. An ACTION_VIEW intent is handled in scope. The file is read off the
 * main thread and turned into a Song, then handed to the service as a custom action once the
 * connection reports it is connected. scope is cancelled in onDestroy, which ends any file read
 * still pending.
 */
package com.kholifa.mplayer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.artist.ui.AlbumsFragment
import app.artist.ui.ArtistFragment
import app.artist.ui.FavoritesFragment
import app.artist.ui.FolderListFragment
import app.artist.ui.PlaylistsFragment
import app.artist.ui.SearchFragment
import app.artist.ui.SettingsFragment
import app.artist.ui.SongDetailFragment
import app.artist.ui.SongsFragment
import app.databinding.MainBinding
import app.model.Song
import app.playback.MediaPlaybackConnection
import app.player.screens.NowPlayingFragment
import app.player.ui.FadeInAnimator
import app.player.ui.FadeOutAnimator
import app.player.ui.inflateBinding
import app.player.viewmodel.ClearAnimationsAction
import app.player.viewmodel.MainContainerSlideAnimation
import app.player.viewmodel.MusicPlayerController
import app.player.viewmodel.SongDetailViewModel
import app.search.adapter.TabPagerAdapter
import com.github.florent37.kotlin.pleaseanimate.please
import app.util.AppUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jaudiotagger.audio.AudioFileIO
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The launcher: the library tabs, the container the detail screens open in, and the bottom
 * controls showing the loaded song (a tap opens the now-playing screen). It also plays an audio
 * file another app opens with it.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Set in onCreate before anything else reads it; the show and hide animations use it too.
     */
    lateinit var binding: MainBinding
    /**
     * A Koin view model tied to this activity, so it survives a configuration change.
     */
    private val mainViewModel: SongDetailViewModel by viewModel()
    /**
     * Resolved from Koin the first time it is used.
     */
    private val musicPlayer: MusicPlayerController by inject()
    private val connection: MediaPlaybackConnection by inject()
    /**
     * Runs on the main thread; coroutines launched here end when onDestroy cancels the scope.
     */
    private val scope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent; setContentView attaches the root on the next line.
        binding = layoutInflater.inflateBinding(R.layout.main, null)
        setContentView(binding.root)
        binding.setViewModel(mainViewModel)
        // Without an owner, the LiveData used in the layout's expressions would not update the
        // views.
        binding.lifecycleOwner = this

        // Tab order follows the order of the addFragment calls, and setupWithViewPager takes each
        // tab's title from the adapter.
        binding.pager.adapter = TabPagerAdapter(supportFragmentManager).apply {
            addFragment(SongsFragment(), getString(R.string.songs))
            addFragment(ArtistFragment(), getString(R.string.artists))
            addFragment(AlbumsFragment(), getString(R.string.albums))
            addFragment(FolderListFragment(), getString(R.string.folders))
            addFragment(FavoritesFragment(), getString(R.string.favourites))
            addFragment(PlaylistsFragment(), getString(R.string.playlists))
        }
        binding.tabs.setupWithViewPager(binding.pager)

        binding.searchButton.setOnClickListener { open(SearchFragment(), "search") }
        binding.settingsButton.setOnClickListener { open(SettingsFragment(), "settings") }
        binding.bottomControls.setOnClickListener { openNowPlaying() }
        binding.controlsPlay.setOnClickListener {
            // A null state, meaning no playback state yet, counts as not playing, so a tap sends
            // play. If transportControls is null, the tap does nothing.
            if (mainViewModel.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING) {
                musicPlayer.transportControls?.pause()
            } else {
                musicPlayer.transportControls?.play()
            }
        }

        // Once a song is loaded the controls show, except over the now-playing screen.
        mainViewModel.songInfo.observe(this) { syncBottomControls() }
        // Opening or leaving a detail screen changes what the container holds, so the controls are
        // checked again.
        supportFragmentManager.addOnBackStackChangedListener { syncBottomControls() }

        // Only on first creation, so recreating the activity after a rotation does not play the
        // same file again; later intents arrive through onNewIntent.
        if (savedInstanceState == null) playFromIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        playFromIntent(intent)
    }

    override fun onDestroy() {
        // Cancelled before super so a coroutine cannot resume on a destroyed activity.
        scope.cancel()
        super.onDestroy()
    }

    /** Shows the screen in the detail container, on the back stack. */
    fun open(fragment: Fragment, tag: String) {
        // Replaces whatever the container holds and adds the change to the back stack under the
        // tag, so Back returns to the previous screen.
        AppUtils.showFragment(this, R.id.nav_host_fragment, fragment, tag, true, null)
    }

    fun openNowPlaying() {
        // Does nothing while isNowPlayingShown finds a SongDetailFragment in the container, so
        // repeated taps do not stack screens.
        if (!isNowPlayingShown()) open(NowPlayingFragment(), "now_playing")
    }

    private fun syncBottomControls() {
        // With no song info yet, or an id of 0, the controls are left as they are.
        val details = mainViewModel.songInfo.value ?: return
        if (details.id == 0L) return
        if (isNowPlayingShown()) hideBottomControls() else showBottomControls()
    }

    private fun isNowPlayingShown() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) is SongDetailFragment

    fun showBottomControls() {
        val controls = binding.bottomControls
        // The scale is reset only when the controls were hidden; calling again while they are
        // visible does not make them jump back to zero.
        if (controls.visibility != View.VISIBLE) {
            controls.scaleX = 0f
            controls.scaleY = 0f
            controls.visibility = View.VISIBLE
        }
        // The lists and the detail screens end 20 dp above the controls.
        binding.mainContainer.setPadding(0, 0, 0, controls.layoutParams.height + (20 * resources.displayMetrics.density).toInt())
        // Run once the controls are laid out, so they slide to their own place at the bottom.
        controls.post {
            // Both animations run together over 300 ms. Example of the padding set above: controls
            // 150 px tall at density 2.0 give 150 + 40 = 190 px of bottom padding.
            please(300L) {
                animate(controls, null, FadeInAnimator.INSTANCE)
                animate(controls, null, ClearAnimationsAction.INSTANCE)
            }.start()
        }
    }

    fun hideBottomControls() {
        // The padding goes first so the container reaches the bottom while the controls fade out.
        binding.mainContainer.setPadding(0, 0, 0, 0)
        please(300L) {
            animate(binding.bottomControls, null, FadeOutAnimator.INSTANCE)
            animate(binding.bottomControls, null, MainContainerSlideAnimation(binding))
        }.start()
    }

    /**
     * An audio file opened from another app: its tags make the song, which the service plays
     * as a queue of its own once the player is connected.
     */
    private fun playFromIntent(intent: Intent?) {
        val uri = intent?.data
        // Launcher starts and intents without data return here and play nothing.
        if (intent?.action != Intent.ACTION_VIEW || uri == null) return
        scope.launch {
            // The file read and the tag parsing run on the IO dispatcher. A null path or a null
            // song ends the coroutine without contacting the service.
            val song = withContext(Dispatchers.IO) {
                val path = filePath(uri) ?: return@withContext null
                Song.FACTORY.fromAudioFile(AudioFileIO.read(File(path)))
            } ?: return@launch
            // The song's string form and its title travel in the action's extras under the keys
            // the service reads.
            val extras = Bundle().apply {
                putString("song_key", song.toString())
                putString("queue_info_key", song.title)
            }
            // The observer is bound to the activity's lifecycle. If the connection is already up,
            // the current true value arrives as soon as it is active. Removing itself on the first
            // true means the action is sent only once.
            connection.isConnected.observe(this@MainActivity, object : Observer<Boolean> {
                override fun onChanged(connected: Boolean?) {
                    if (connected != true) return
                    connection.isConnected.removeObserver(this)
                    musicPlayer.transportControls?.sendCustomAction("action_play_song_from_intent", extras)
                }
            })
        }
    }

    /**
     * A missing or file scheme gives the path as it stands. Any other URI is queried for its first
     * row's DATA column; use closes the cursor. The result is null when the query returns null or
     * has no rows.
     */
    private fun filePath(uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == "file") return uri.path
        contentResolver.query(uri, arrayOf(MediaStore.Audio.Media.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getString(0)
        }
        return null
    }
}

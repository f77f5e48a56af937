/*
 * Runs the now-playing screen: a horizontal pager of the current queue's songs, a seekbar,
 * transport buttons, a lyrics child fragment and a bottom-sheet queue dialog. The shared
 * mainViewModel drives it. currentSong fills the pager's list, songInfo picks the selected item
 * and loads the song and its waveform, position moves the seekbar, and playbackState feeds
 * position back in. User actions go the other way, through musicPlayer.transportControls or
 * playSong. onCreateView must store the binding before onActivityCreated, since every later
 * callback reads it.
 */
package app.artist.ui

import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.SimpleItemAnimator
import app.databinding.FragmentSongDetailBinding
import app.ui.alert.dialog.theme.AlertTheme
import app.dialog.DialogBuilder
import app.dialog.type.DialogType
import app.model.MediaDetails
import app.model.Queue
import app.model.QueueItem
import app.model.Song
import app.model.toSongList
import app.player.listener.ItemMoveListener
import app.player.nav.BottomBarFragment
import app.player.pagetransform.CubeTransformer
import app.player.pagetransform.RotatingPageTransformer
import app.player.pagetransform.ZoomOutPageTransformer
import app.player.ui.SingleShotObserver
import app.player.ui.inflateBinding
import app.player.ui.resolveColor
import app.player.ui.setAll
import app.player.viewmodel.PlaylistViewModel
import app.player.viewmodel.SongsViewModel
import app.search.adapter.QueueAdapter
import app.search.adapter.SongDetailAdapter
import com.kholifa.mplayer.R
import com.kholifa.mplayer.utils.AutoClearBinding
import kotlin.math.abs
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

open class SongDetailFragment : BottomBarFragment(), ItemMoveListener {

    /**
     * Assigned in onCreateView; every listener and observer below reads it, so nothing may touch
     * it before the view exists.
     */
    var binding by AutoClearBinding<FragmentSongDetailBinding>(this)

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * get the same instance.
     */
    private val songsViewModel by sharedViewModel<SongsViewModel>()

    private val playlistViewModel by sharedViewModel<PlaylistViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = inflater.inflateBinding(R.layout.fragment_song_detail, group)
        return binding.root
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)

        binding.apply {
            mediaImageSeekbar.setOnStartTracking(SeekStartListener(this@SongDetailFragment))
            mediaImageSeekbar.setOnStopTracking(SeekVolumeListener(this@SongDetailFragment))
            mediaImageSeekbar.setOnProgressChanged(SeekListener(this@SongDetailFragment))

            showArtwork.setOnClickListener { mainActivity.openNowPlaying() }
        }
        bindTransportButtons()
        // The child fragment manager restores its fragments after recreation, so adding only when
        // the container is empty avoids stacking a second lyrics fragment.
        if (childFragmentManager.findFragmentById(R.id.lyrics_container) == null) {
            childFragmentManager.beginTransaction().add(R.id.lyrics_container, LyricFragment()).commit()
        }

        val songDetailAdapter = SongDetailAdapter(musicPlayer)
        binding.songItemsPager.apply {
            adapter = songDetailAdapter

            // Plays the song the pager settles on unless it is already the current one. When the
            // observer below scrolls to the current song, the ids match and playback is not
            // restarted. With no song info the id is -1, so any settled item plays.
            addOnItemChangedListener { _, position ->
                val songId = mainViewModel.songInfo.value?.id ?: -1
                val song = songDetailAdapter.songs[position]
                if (songId != song.id) {
                    musicPlayer.playSong(
                        song.toMediaItem(), null
                    )
                }
            }

            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            // Paging uses a 150 ms item transition.
            setSlideOnFling(false)
            setItemTransitionTimeMillis(150)
            setSlideOnFlingThreshold(5100)
        }

        // Resolves the queue's ids to songs through the injected dependency and swaps the whole
        // list. selectedPosition is not recomputed here but on the next songInfo change.
        mainViewModel.currentSong.observe(viewLifecycleOwner) { queue ->
            val songsList = queue.songIds.toSongList(get())
            songDetailAdapter.songs.setAll(songsList)
            songDetailAdapter.notifyDataSetChanged()
        }

        // Example: previous 3 and new 4 gives a smooth scroll, while previous 3 and new 7 jumps
        // (distance 4). A song missing from the queue stores -1, so the next song that is found
        // counts as a first selection and jumps.
        mainViewModel.songInfo.observe(viewLifecycleOwner) { mediaDetails ->
            val previousSelection = songDetailAdapter.selectedPosition
            songDetailAdapter.selectedPosition = songDetailAdapter.songs.indexOfFirst {
                it.id == mediaDetails.id
            }

            // On the first selection the pager jumps straight to the item. When the new song is
            // not in the queue (-1), or is still the selected one, it does not scroll at all.
            if (previousSelection == -1 && songDetailAdapter.selectedPosition != -1) {
                binding.songItemsPager.scrollToPosition(songDetailAdapter.selectedPosition)
            } else if (songDetailAdapter.selectedPosition != -1 && songDetailAdapter.selectedPosition != previousSelection) {
                when {
                    // The selection moved more than one item below or above, so we scroll
                    // to the item immediately without smooth scrolling.
                    abs(songDetailAdapter.selectedPosition - previousSelection) > 1 -> {
                        binding.songItemsPager.scrollToPosition(songDetailAdapter.selectedPosition)
                    }

                    // While the flag is set the pager jumps instead of sliding, and clearing it
                    // makes this apply to a single selection change.
                    preferences.preferences.getBoolean("did_stop_key", false) -> {
                        binding.songItemsPager.scrollToPosition(songDetailAdapter.selectedPosition)
                        preferences.preferences.edit()
                            .putBoolean("did_stop_key", false)
                            .apply()
                    }

                    // All other cases, we do a smooth scroll to the selected item.
                    else -> binding.songItemsPager.smoothScrollToPosition(
                        songDetailAdapter.selectedPosition
                    )
                }

            }

        }

        // A second observer on the same LiveData: both run for each song change, this one binding
        // the song and starting the waveform load.
        mainViewModel.songInfo.observe(viewLifecycleOwner) { mediaDetails ->
            bindSong(songsViewModel.getSong(mediaDetails.id), listOf(), 0L)
            loadWaveform(mediaDetails)
        }

        // The seekbar holds a percentage from 0 to 100. Example: duration 200000, progress 25
        // gives current 50000. A reported position of 60000 differs, so value = 60000*100/200000 =
        // 30 and the bar moves to 30.
        mainViewModel.position.observe(viewLifecycleOwner) { position: Int? ->
            val duration = mainViewModel.songInfo.value?.duration?.toInt() ?: 0
            val current = (binding.mediaImageSeekbar.progress * duration / 100f).toInt()
            // The progress is left alone when there is no position or the truncated seekbar time
            // already equals the reported position, so a match does not reset the bar.
            if (position != null && current / 1000 * 1000 != position) {
                var value = position * 100 / duration.toFloat()
                // Clamping keeps positions past either end of the song inside the bar's 0..100
                // range.
                value = if (value < 0) 0F else value
                value = if (value > 100) 100F else value
                binding.mediaImageSeekbar.setProgress(value)
            }
        }

        // The queue adapter gets this fragment as both listeners. A tap plays the row through
        // onItemClick, and a drag sends a swap through onItemMoved.
        binding.showQueue.setOnClickListener {
            val alert = AlertTheme().apply {
                textColor = activity?.resolveColor(R.attr.titleTextColor)!!
                accentColor = activity?.resolveColor(R.attr.colorAccent)!!
                secondaryColor = activity?.resolveColor(R.attr.colorPrimarySecondary2)!!
            }
            val adapter = QueueAdapter(
                viewLifecycleOwner,
                mainViewModel
            ).apply {
                clickListener = this@SongDetailFragment
                moveListener = this@SongDetailFragment
            }
            val queueData = mainViewModel.currentSong
            // observeForever is not tied to the view lifecycle. SingleShotObserver is also given
            // queueData itself, and passes each queue to QueueObserver.
            queueData.observeForever(SingleShotObserver({ queue ->
                QueueObserver(adapter, this@SongDetailFragment).invoke(queue as Queue)
            }, queueData))
            DialogBuilder(
                getString(R.string.queue_title),
                getString(R.string.queue_msg),
                alert,
                DialogType.BOTTOM_SHEET, null,
                adapter, 0
            ).show(activity as AppCompatActivity)
        }
        // Each playback state pushes its position into the view model, which triggers the seekbar
        // observer above. The view model is bound while playing and unbound in every other state.
        mainViewModel.playbackState.observe(viewLifecycleOwner) { stateCompat ->
            mainViewModel.updatePosition(stateCompat.position)
            if (stateCompat.state == PlaybackStateCompat.STATE_PLAYING) mainViewModel.bind("state_bound") else mainViewModel.unbind()
        }
        // Set after the observers are in place. executePendingBindings applies the variables at
        // once instead of on the next frame.
        binding.apply {
            viewModel = mainViewModel
            setSettingsViewModel(get())
            lifecycleOwner = this@SongDetailFragment
            executePendingBindings()
        }
    }

    /** Back, play/pause, previous, next, shuffle, repeat and favourite act on the service. */
    private fun bindTransportButtons() {
        // A lambda, so each click reads transportControls afresh. The safe calls make a click do
        // nothing while the controls are null.
        val controls = { musicPlayer.transportControls }
        binding.back.setOnClickListener { requireActivity().onBackPressed() }
        binding.previousBtn.setOnClickListener { controls()?.skipToPrevious() }
        binding.nextBtn.setOnClickListener { controls()?.skipToNext() }
        binding.playButton.setOnClickListener {
            // Any state other than playing sends play, including paused, buffering or no state
            // yet.
            if (mainViewModel.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING) controls()?.pause() else controls()?.play()
        }
        binding.shuffleButton.setOnClickListener {
            // Only SHUFFLE_MODE_ALL turns shuffle off. Any other mode, or no state, turns it on.
            val shuffled = mainViewModel.playbackState.value?.shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL
            controls()?.setShuffleMode(if (shuffled) PlaybackStateCompat.SHUFFLE_MODE_NONE else PlaybackStateCompat.SHUFFLE_MODE_ALL)
        }
        binding.repeatButton.setOnClickListener {
            // Cycles NONE to ALL to ONE to NONE. Group mode or a missing state also go to NONE.
            controls()?.setRepeatMode(
                when (mainViewModel.playbackState.value?.repeatMode) {
                    PlaybackStateCompat.REPEAT_MODE_NONE -> PlaybackStateCompat.REPEAT_MODE_ALL
                    PlaybackStateCompat.REPEAT_MODE_ALL -> PlaybackStateCompat.REPEAT_MODE_ONE
                    else -> PlaybackStateCompat.REPEAT_MODE_NONE
                }
            )
        }
        binding.favouriteButton.setOnClickListener {
            // Ignores the click until a song is bound. Once the toggle's result arrives, the
            // favourite status of that song id is checked again.
            val song = boundSong ?: return@setOnClickListener
            musicPlayer.toggleFavorite(song, getString(R.string.favourite_songs)).observe(viewLifecycleOwner) { mainViewModel.checkFavorite(song.id) }
        }
    }

    private fun loadWaveform(mediaDetails: MediaDetails) {
        // Loads the raw waveform in a coroutine, so the songInfo observer returns without waiting
        // for it.
        this.launch {
            mainViewModel.loadRawData(mediaDetails)
        }
    }

    override fun onResume() {
        super.onResume()
        // Resets the waveform data to empty.
        mainViewModel.setRawData(ByteArray(0))
        // The preference tag picks the page animation. Any unrecognised tag, or none, gives
        // RotatingPageTransformer.
        binding.songItemsPager.setItemTransformer(
            when(preferences.itemTransformerTag) {
                "depth_page_transformer" -> ZoomOutPageTransformer()
                "cube_transformer" -> CubeTransformer()
                else -> RotatingPageTransformer()
            }
        )
    }

    override fun onStop() {
        syncBottomBar()
        super.onStop()
    }

    override fun onItemBound(view: View, position: Int, item: Song, itemList: List<Song>) {
        super.onItemBound(view, position, item, itemList)

        // Read into a local so the null check and the call use the same instance.
        val powerMenu = powerMenu
        powerMenu?.showAsDropDown(view)

        playlistViewModel.apply {
            // The item menu is rebuilt whenever the playlists change, for the last item opened.
            getPlaylists().removeObservers(viewLifecycleOwner)
            // removeObservers just before this keeps one playlist observer alive at a time.
            getPlaylists().observe(viewLifecycleOwner) {
                showPlaylists(it, item)
            }
        }
    }

    /**
     * A tap on a queue row plays that song.
     */
    override fun onItemClick(view: View, position: Int, item: Song) = onItemClicked(view, item)

    /**
     * Starts playback of the tapped song straight away, with null as the second argument to
     * playSong.
     */
    fun onItemClicked(view: View, item: Song) {
        musicPlayer.playSong(
            item.toMediaItem(), null
        )
    }

    /**
     * The reorder is sent to the player as a custom action carrying both positions, and no list is
     * changed here. When transportControls is null the drag is dropped.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        musicPlayer
            .transportControls
            ?.sendCustomAction(
                "swap_action",
                bundleOf(
                    "from_position_key" to fromPosition,
                    "to_position_key" to toPosition
                )
            )
    }
}

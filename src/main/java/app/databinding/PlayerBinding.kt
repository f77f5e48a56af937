/*
 * Drives the song detail player screen from two view models. The setters store a model, set a bit
 * in dirtyFlags and request a rebind. Changes in observed LiveData only set a bit. executeBindings
 * swaps the flags out under the lock, reads only the LiveData whose masks match, and touches only
 * the views whose masks match. Eight LiveData sit in local-field slots 0 to 7, and bits 0x100,
 * 0x200 and 0x400 mark a new settings model, a new song detail model and the first pass. A value
 * built from several sources, such as the remaining time, is guarded by a mask that is the union
 * of all those sources' bits.
 */
package app.databinding

import android.content.Context
import android.content.res.Resources
import android.support.v4.media.session.PlaybackStateCompat
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import app.model.PlaybackStateInfo as PlaybackInfo
import app.model.Queue as QueueSong
import app.model.MediaDetails as SongInfo
import app.model.TrackFormat
import app.model.TrackFormatTypeToken
import app.player.viewmodel.SettingsExtraInfoCoroutine
import app.player.viewmodel.SettingsViewModel
import app.player.viewmodel.SongDetailNavBarCoroutine
import app.player.viewmodel.SongDetailViewModel
import app.player.viewmodel.coroutines.CoroutineLauncher
import app.playback.media.MediaUtils
import com.kholifa.mplayer.R
import com.yarolegovich.discretescrollview.DiscreteScrollView
import androidx.databinding.DataBindingComponent
import app.util.AppUtils
import com.google.gson.Gson
import java.util.Locale
import rm.com.audiowave.AudioWaveView

/**
 * The observed-field count of 8 matches the LiveData slots 0 to 7 used in executeBindings.
 */
open class PlayerBinding private constructor(
    bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>,
) : FragmentSongDetailBinding(
    bindingComponent, root, 8, bindings[1] as TextView?,
    bindings[9] as ImageButton?, null, bindings[15] as ImageButton?,
    bindings[24] as ConstraintLayout?, bindings[18] as ConstraintLayout?,
    bindings[3] as TextView?, bindings[5] as TextView?, bindings[25] as LinearLayout?,
    bindings[11] as TextView?, bindings[4] as LinearLayout?, bindings[17] as View?,
    bindings[23] as TextView?, bindings[22] as LinearLayout?,
    bindings[16] as ImageButton?, bindings[21] as ImageButton?,
    bindings[8] as ImageButton?, bindings[20] as LinearLayout?,
    bindings[19] as ImageButton?, bindings[12] as ImageButton?,
    bindings[7] as AudioWaveView?, bindings[26] as ImageButton?,
    bindings[10] as ImageButton?, bindings[13] as DiscreteScrollView?, null,
    bindings[6] as TextView?, bindings[14] as ConstraintLayout?,
    bindings[2] as View?
) {
    /**
     * Starts as -1, which sets every bit, until init replaces it with the first-pass bit 0x400.
     */
    var dirtyFlags: Long = -1
    /** The favourite LiveData observed in slot 2, asked for again only for a new song or model. */
    private var favouriteSource: LiveData<Boolean>? = null
    val rootLayout: ConstraintLayout = bindings[0] as ConstraintLayout

    init {
        songTitleText.tag = null
        favouriteButton.tag = null
        currentPositionText.tag = null
        extraInfoText.tag = null
        extraInfoLabel.tag = null
        extraInfoContainer.tag = null
        rootLayout.tag = null
        playButton.tag = null
        repeatButton.tag = null
        mediaImageSeekbar.tag = null
        shuffleButton.tag = null
        remainingTimeText.tag = null
        navBarSpacer.tag = null
        root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            // 0x400 is part of every mask in executeBindings, so the first pass refreshes every view.
            dirtyFlags = 0x400L
        }
        requestRebind()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 27, null, idViewMap)
    )

    companion object {
        val idViewMap = SparseIntArray()

        init {
            idViewMap.put(R.id.song_list, 13)
            idViewMap.put(R.id.toolbar, 14)
            idViewMap.put(R.id.back, 15)
            idViewMap.put(R.id.menu, 16)
            idViewMap.put(R.id.info_container, 17)
            idViewMap.put(R.id.constraintLayout, 18)
            idViewMap.put(R.id.previous_btn, 19)
            idViewMap.put(R.id.play_container, 20)
            idViewMap.put(R.id.next_btn, 21)
            idViewMap.put(R.id.lyrics_container, 22)
            idViewMap.put(R.id.lyrics, 23)
            idViewMap.put(R.id.btn_container, 24)
            idViewMap.put(R.id.description_container, 25)
            idViewMap.put(R.id.sharedSong, 26)
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a bit set during this
            // pass survives for the next one.
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val settingsViewModel: SettingsViewModel? = this.settingsViewModel
        val songDetailViewModel: SongDetailViewModel? = this.songDetailViewModel

        // 0x508 combines a settings LiveData change (0x8), a new settings model (0x100) and the
        // first pass (0x400).
        val settingsFlags = 0x508L and dirtyFlags
        val extraInfoEnabled: Boolean
        if (settingsFlags != 0L) {
            val extraInfoEnabledData: LiveData<Boolean>?
            if (settingsViewModel != null) {
                // Launched for a new settingsViewModel or on the first pass; a change only rereads.
                if ((dirtyFlags and 0x500L) != 0L) CoroutineLauncher.launch(
                    settingsViewModel, null, null,
                    SettingsExtraInfoCoroutine(settingsViewModel), 3, null
                )
                extraInfoEnabledData = settingsViewModel.extraInfoEnabled
            } else {
                extraInfoEnabledData = null
            }
            // Registers slot 3 so that a later change sets bit 0x8; passing null when there is no
            // model drops the earlier observation.
            updateLiveDataRegistration(3, extraInfoEnabledData)
            // safeUnbox turns a missing value into false.
            extraInfoEnabled = ViewDataBinding.safeUnbox(extraInfoEnabledData?.value)
        } else {
            extraInfoEnabled = false
        }

        // 0x602 combines a nav bar LiveData change (0x2), a new song detail model (0x200) and the
        // first pass.
        val navBarFlags = 0x602L and dirtyFlags
        val navBarWidth: Int
        if (navBarFlags != 0L) {
            val widthPixels = Resources.getSystem().displayMetrics.widthPixels
            // Example: on a 1080-pixel-wide screen the width is 1080 - 216 + 80 = 944, and the
            // division truncates.
            navBarWidth = widthPixels - widthPixels / 5 + 80
        } else {
            navBarWidth = 0
        }

        val remainingText: String?
        val positionText: String?
        val artBytes: ByteArray?
        val songTitle: String?
        val repeatMode: Int
        val shuffleMode: Int
        val playState: Int
        val extraInfo: String?
        val navBarShown: Boolean
        val isFavourite: Boolean
        // 0x6f7 covers every song detail slot except 0x8, plus 0x200 and 0x400. Each view mask
        // below is a subset of it, so when it misses, the defaults set here are never written to
        // any view.
        if ((0x6f7L and dirtyFlags) != 0L) {
            val duration: Int
            // Song info feeds favourite (0x605), duration (0x611) and extra info (0x601), so 0x615
            // is the union of those three masks.
            if ((0x615L and dirtyFlags) != 0L) {
                val songInfoData: LiveData<SongInfo>? = songDetailViewModel?.songInfo
                updateLiveDataRegistration(0, songInfoData)
                val songInfo: SongInfo? = songInfoData?.value
                if ((dirtyFlags and 0x605L) != 0L) {
                    val songId: Long = songInfo?.id ?: 0L
                    // Example: if only the favourite LiveData changed (0x4), 0x601 misses and the
                    // stored favouriteSource is read again. A new song (0x1) asks checkFavorite
                    // for a fresh LiveData with the new id; with no song info that id is 0.
                    val favouriteData: LiveData<Boolean>? = if ((dirtyFlags and 0x601L) != 0L) songDetailViewModel?.checkFavorite(songId) else favouriteSource
                    updateLiveDataRegistration(2, favouriteData)
                    favouriteSource = favouriteData
                    isFavourite = ViewDataBinding.safeUnbox(favouriteData?.value)
                } else {
                    isFavourite = false
                }
                // Duration is read only when the song info or the position changed, and it is 0
                // when there is no song info.
                duration = if ((dirtyFlags and 0x611L) != 0L && songInfo != null) songInfo.duration.toInt() else 0
                extraInfo = if ((dirtyFlags and 0x601L) != 0L && songInfo != null) songInfo.description else null
            } else {
                isFavourite = false
                duration = 0
                extraInfo = null
            }
            if (navBarFlags != 0L) {
                val navBarData: LiveData<Boolean>?
                if (songDetailViewModel != null) {
                    // The nav bar coroutine starts only on the first pass or for a new song detail
                    // model; a nav bar LiveData change (0x2) only rereads the value.
                    if ((dirtyFlags and 0x600L) != 0L) CoroutineLauncher.launch(
                        songDetailViewModel, null, null,
                        SongDetailNavBarCoroutine(songDetailViewModel), 3, null
                    )
                    navBarData = songDetailViewModel.navBarShown
                } else {
                    navBarData = null
                }
                updateLiveDataRegistration(1, navBarData)
                navBarShown = ViewDataBinding.safeUnbox(navBarData?.value)
            } else {
                navBarShown = false
            }
            if ((dirtyFlags and 0x611L) != 0L) {
                val positionData: LiveData<Int>? = songDetailViewModel?.position
                updateLiveDataRegistration(4, positionData)
                val position = ViewDataBinding.safeUnbox(positionData?.value)
                // Example: a duration of 200000 and a position of 50000 give "-" followed by the
                // formatted 150000.
                remainingText = "-" + MediaUtils.formatDuration((duration - position).toLong())
                // A song info change alone (0x1) rebuilds the remaining time, but 0x610 misses, so
                // the current position text is left as it was.
                positionText = if ((dirtyFlags and 0x610L) != 0L) MediaUtils.formatDuration(position.toLong()) else null
            } else {
                positionText = null
                remainingText = null
            }
            if ((dirtyFlags and 0x620L) != 0L) {
                val artData: LiveData<ByteArray>? = songDetailViewModel?.art
                updateLiveDataRegistration(5, artData)
                // The art bytes are null when there is no model or no value yet.
                artBytes = artData?.value
            } else {
                artBytes = null
            }
            if ((dirtyFlags and 0x640L) != 0L) {
                val currentSongData: LiveData<QueueSong>? = songDetailViewModel?.currentSong
                updateLiveDataRegistration(6, currentSongData)
                val currentSong: QueueSong? = currentSongData?.value
                songTitle = currentSong?.title
            } else {
                songTitle = null
            }
            if ((dirtyFlags and 0x680L) != 0L) {
                val playbackData: LiveData<PlaybackInfo>? = songDetailViewModel?.playbackState
                updateLiveDataRegistration(7, playbackData)
                val playbackInfo: PlaybackInfo? = playbackData?.value
                val state: Int
                if (playbackInfo != null) {
                    repeatMode = playbackInfo.repeatMode
                    shuffleMode = playbackInfo.shuffleMode
                    // With no playback info, the state, repeat mode and shuffle mode all fall back
                    // to 0.
                    state = playbackInfo.state
                } else {
                    state = 0
                    repeatMode = 0
                    shuffleMode = 0
                }
                playState = state
            } else {
                playState = 0
                repeatMode = 0
                shuffleMode = 0
            }
        } else {
            isFavourite = false
            playState = 0
            repeatMode = 0
            shuffleMode = 0
            navBarShown = false
            positionText = null
            remainingText = null
            artBytes = null
            songTitle = null
            extraInfo = null
        }

        if ((dirtyFlags and 0x640L) != 0L) {
            TextViewBindingAdapter.setText(songTitleText, songTitle)
        }
        if ((dirtyFlags and 0x605L) != 0L) {
            AppUtils.setFavoriteIcon(favouriteButton, isFavourite)
        }
        if ((dirtyFlags and 0x610L) != 0L) {
            TextViewBindingAdapter.setText(currentPositionText, positionText)
        }
        if ((dirtyFlags and 0x601L) != 0L) {
            val view: TextView = extraInfoText
            // Parses the song description as a TrackFormat. A null description makes Gson return
            // null, which gives the empty string and so hides the row.
            val trackFormat: TrackFormat? = Gson().fromJson(extraInfo, TrackFormatTypeToken().type)
            // Example: a fileType of flac is shown as FLAC, followed by the bit rate and the
            // sample rate, separated by single spaces.
            val info = if (trackFormat == null) "" else "${trackFormat.fileType} ${trackFormat.bitRate} ${trackFormat.sampleRate}"
            view.text = info.uppercase(Locale.ROOT)
            val text = view.text
            // The extra info row is shown only when it has text and the setting is on
            val visibility: Int
            if (!text.isNullOrEmpty()) {
                val context = view.context
                val sharedPreferences = context.getSharedPreferences("configs", Context.MODE_PRIVATE)
                visibility = if (sharedPreferences.getBoolean("extra_info_key", false)) View.VISIBLE else View.GONE
            } else {
                visibility = View.GONE
            }
            (view.parent as LinearLayout).visibility = visibility
            AppUtils.setExtraInfo(extraInfoLabel, extraInfo)
        }
        if (settingsFlags != 0L) {
            // Shows or hides this container from the settings LiveData value alone.
            AppUtils.setVisible(extraInfoContainer, extraInfoEnabled, false)
        }
        if ((dirtyFlags and 0x680L) != 0L) {
            AppUtils.setPlayIcon(playButton, playState)
            AppUtils.setRepeatIcon(repeatButton, repeatMode)
            val view: ImageView = shuffleButton
            // Only SHUFFLE_MODE_ALL shows the shuffle-all icon; any other value shows the plain one.
            view.setImageResource(if (shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL) R.drawable.ic_shuffle_all else R.drawable.ic_shuffle)
        }
        if ((dirtyFlags and 0x620L) != 0L) {
            // Hands the art bytes, or null, to the seekbar's wave data.
            AppUtils.setWaveData(mediaImageSeekbar, artBytes)
        }
        if ((dirtyFlags and 0x611L) != 0L) {
            TextViewBindingAdapter.setText(remainingTimeText, remainingText)
        }
        if (navBarFlags != 0L) {
            // The spacer gets the computed width together with the nav bar shown flag.
            AppUtils.setSize(navBarSpacer, null, navBarWidth, navBarShown)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any bit is still set, for example straight after a setter runs and before
            // the pass executes.
            return dirtyFlags != 0L
        }
    }

    override fun setSettingsViewModel(settingsViewModel: SettingsViewModel?) {
        this.settingsViewModel = settingsViewModel
        synchronized(this) {
            // 0x100 makes the next pass relaunch the extra-info coroutine and rebind the settings
            // container.
            dirtyFlags = dirtyFlags or 0x100L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun setViewModel(songDetailViewModel: SongDetailViewModel?) {
        this.songDetailViewModel = songDetailViewModel
        synchronized(this) {
            // 0x200 is in every song detail mask, so a new model re-registers all seven of its
            // LiveData, asks checkFavorite again and refreshes every view except
            // extraInfoContainer.
            dirtyFlags = dirtyFlags or 0x200L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    // Each local field is an observed LiveData; a change marks its dirty bit
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Slot n sets bit 1 shl n; for example, slot 5 (art) sets 0x20. fieldId 0 is the
        // whole-value change that a LiveData observer reports, and returning true requests a
        // rebind.
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x4L
                    }
                    return true
                }
                return false
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x8L
                    }
                    return true
                }
                return false
            }
            4 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x10L
                    }
                    return true
                }
                return false
            }
            5 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x20L
                    }
                    return true
                }
                return false
            }
            6 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x40L
                    }
                    return true
                }
                return false
            }
            7 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x80L
                    }
                    return true
                }
                return false
            }
        }
        // A slot outside 0 to 7 is ignored.
        return false
    }
}

package app.music

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

/**
 * Requests and gives up audio focus through the AudioManager and hands every focus change to the
 * handler installed for it (MediaSessionCallback installs the four handlers).
 */
class AudioFocusHelper(context: Context) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** Set when playback was paused by a transient loss, so that a later gain may resume it. */
    var lastPausedByTransientLossOfFocus = false

    /** Set while a duck has lowered the volume, so that the next gain raises it again. */
    var volumeDucked = false

    private var gainHandler: (AudioFocusHelper.() -> Any?)? = null
    private var lossHandler: (AudioFocusHelper.() -> Any?)? = null
    private var lossTransientHandler: (AudioFocusHelper.() -> Any?)? = null
    private var lossTransientCanDuckHandler: (AudioFocusHelper.() -> Any?)? = null

    private val focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> gainHandler?.invoke(this)
            AudioManager.AUDIOFOCUS_LOSS -> lossHandler?.invoke(this)
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> lossTransientHandler?.invoke(this)
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> lossTransientCanDuckHandler?.invoke(this)
        }
    }

    // The app lowers the volume itself on a duck, so the system is told not to duck for it.
    private val focusRequest: AudioFocusRequest? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                .setWillPauseWhenDucked(true)
                .setOnAudioFocusChangeListener(focusChangeListener)
                .build()
        } else null

    fun onAudioFocusGain(handler: AudioFocusHelper.() -> Any?) {
        gainHandler = handler
    }

    fun onAudioFocusLoss(handler: AudioFocusHelper.() -> Any?) {
        lossHandler = handler
    }

    fun onAudioFocusLossTransient(handler: AudioFocusHelper.() -> Any?) {
        lossTransientHandler = handler
    }

    fun onAudioFocusLossTransientCanDuck(handler: AudioFocusHelper.() -> Any?) {
        lossTransientCanDuckHandler = handler
    }

    /** True when the focus was granted. */
    fun requestAudioFocus(): Boolean {
        val result = if (focusRequest != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.requestAudioFocus(focusRequest)
        } else {
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(
                focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN
            )
        }
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    fun abandonAudioFocus() {
        if (focusRequest != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(focusRequest)
        } else {
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(focusChangeListener)
        }
    }

    /** One volume step of the music stream: a positive direction raises it, a negative one lowers it. */
    fun adjustVolume(direction: Int) {
        val adjust = if (direction > 0) AudioManager.ADJUST_RAISE else AudioManager.ADJUST_LOWER
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, adjust, 0)
    }
}

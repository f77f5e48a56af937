// Stand-in for ExoPlayer's com.google.android.exoplayer2.audio.AudioListener.
package com.google.android.exoplayer2.audio;

/**
 * Declares only the audio-attributes callback, while ExoPlayer's AudioListener also declares other
 * callbacks, such as onVolumeChanged.
 */
public interface AudioListener {
    default void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }
}

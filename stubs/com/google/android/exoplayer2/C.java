// Stand-in for ExoPlayer's com.google.android.exoplayer2.C (2.12): the constants the project uses.
package com.google.android.exoplayer2;

public final class C {
    /** A time or duration that is not known. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    /** The track type of audio renderers. */
    public static final int TRACK_TYPE_AUDIO = 1;
    /** The renderer message that carries the audio attributes. */
    public static final int MSG_SET_AUDIO_ATTRIBUTES = 3;
    /** android.media.AudioAttributes.CONTENT_TYPE_MUSIC */
    public static final int CONTENT_TYPE_MUSIC = 2;
    /** android.media.AudioAttributes.USAGE_MEDIA */
    public static final int USAGE_MEDIA = 1;
    /** android.media.AudioAttributes.ALLOW_CAPTURE_BY_ALL */
    public static final int ALLOW_CAPTURE_BY_ALL = 1;
    /** The priority of playback in a PriorityTaskManager. */
    public static final int PRIORITY_PLAYBACK = 0;

    private C() {
    }
}

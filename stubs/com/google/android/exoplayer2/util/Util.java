// Stand-in for ExoPlayer's com.google.android.exoplayer2.util.Util: the two statics the project calls.
package com.google.android.exoplayer2.util;

import android.media.AudioAttributes;
import android.media.AudioManager;

import java.util.Objects;

public final class Util {
    private Util() {
    }

    public static boolean areEqual(Object o1, Object o2) {
        return Objects.equals(o1, o2);
    }

    /** The AudioManager stream that carries audio of that usage. */
    public static int getStreamTypeForAudioUsage(int usage) {
        switch (usage) {
            case AudioAttributes.USAGE_VOICE_COMMUNICATION:
                return AudioManager.STREAM_VOICE_CALL;
            case AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING:
                return AudioManager.STREAM_DTMF;
            case AudioAttributes.USAGE_ALARM:
                return AudioManager.STREAM_ALARM;
            case AudioAttributes.USAGE_NOTIFICATION_RINGTONE:
                return AudioManager.STREAM_RING;
            case AudioAttributes.USAGE_NOTIFICATION:
            case AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_REQUEST:
            case AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT:
            case AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_DELAYED:
            case AudioAttributes.USAGE_NOTIFICATION_EVENT:
                return AudioManager.STREAM_NOTIFICATION;
            case AudioAttributes.USAGE_ASSISTANCE_SONIFICATION:
                return AudioManager.STREAM_SYSTEM;
            default:
                return AudioManager.STREAM_MUSIC;
        }
    }
}

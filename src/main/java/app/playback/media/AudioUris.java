/*
 * Holds two fixed content URIs for external audio, set once in the static initializer: the
 * album-art root parsed from a constant string and the MediaStore external audio collection.
 */
package app.playback.media;

import android.net.Uri;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;

public final class AudioUris {

    public final static AudioUris INSTANCE = null;

    public static final Uri ALBUM_ART_URI;

    public static final Uri EXTERNAL_AUDIO_URI;

    static {
        Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
        // checkNotNullExpressionValue throws if the call returned null; its string argument only
        // names the expression in that error.
        Intrinsics.checkNotNullExpressionValue(albumArtUri, "parse(\"content://media/external/audio/albumart\")");
        ALBUM_ART_URI = albumArtUri;
        Uri externalAudioUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(externalAudioUri, "EXTERNAL_CONTENT_URI");
        EXTERNAL_AUDIO_URI = externalAudioUri;
    }
}

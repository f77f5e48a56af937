/*
 * Describes a track's audio format as four display strings: bit rate, file extension, sample rate
 * and queue position. The static factory reads the header and file of a jaudiotagger AudioFile,
 * appends units and rescales the sample rate to kilohertz. It then hands the strings to the
 * constructor. Equality and hashing cover all four strings, and toString emits Gson JSON.
 */
package app.model;

import com.google.gson.Gson;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jaudiotagger.audio.AudioFile;
import org.jetbrains.annotations.NotNull;

/**
 * The class holding the format information of a track.
 */
public final class TrackFormat {

    @NotNull
    public final String bitRate;
    @NotNull
    public final String fileType;
    @NotNull
    public final String sampleRate;
    @NotNull
    public final String queuePosition;

    @NotNull
    public static final TrackFormat fromAudioFile(@NotNull AudioFile audioFile, @NotNull final String queuePosition) {
        Intrinsics.checkNotNullParameter(audioFile, "audioFile");
        Intrinsics.checkNotNullParameter(queuePosition, "queuePosition");

        String headerBitRate = audioFile.getAudioHeader().getBitRate();
        Intrinsics.checkNotNullExpressionValue(headerBitRate, "audioFile.audioHeader.bitRate");
        // The header's bit rate text is used as is and only suffixed, so "320" becomes "320kbps".
        String bitRate = headerBitRate + "kbps";

        File file = audioFile.getFile();
        Intrinsics.checkNotNullExpressionValue(file, "audioFile.file");
        // Kotlin's extension is the part of the name after the last dot, without the dot, or ""
        // when the name has no dot.
        String fileType = FilesKt.getExtension(file);

        String headerSampleRate = audioFile.getAudioHeader().getSampleRate();
        Intrinsics.checkNotNullExpressionValue(headerSampleRate, "audioFile.audioHeader.sampleRate");
        // hertz stays null unless the text is a number.
        Float hertz = StringsKt.toFloatOrNull(headerSampleRate);

        String sampleRate = "";
        if(hertz != null) {
            // Float division by 1000 gives kilohertz: "44100" yields 44.1 and "48000" yields 48.0.
            // String.valueOf keeps that trailing .0, so the second reads "48.0khz".
            float kilohertz = hertz / 1000F;

            sampleRate = String.valueOf(kilohertz);
        }
        // An unparseable rate gives "khz" alone.
        sampleRate += "khz";

        return new TrackFormat(bitRate, fileType, sampleRate, queuePosition);
    }

    public TrackFormat(@NotNull final String bitRate, @NotNull final String fileType,
                       @NotNull final String sampleRate, @NotNull final String queuePosition) {
        this.bitRate = bitRate;
        this.fileType = fileType;
        this.sampleRate = sampleRate;
        this.queuePosition = queuePosition;
    }

    @Override
    public final int hashCode() {
        // Folds the four string hashes with multiplier 31 in field order, matching the fields
        // equals compares.
        return (31 * (31 * (31 * this.bitRate.hashCode() + this.fileType.hashCode()) + this.sampleRate.hashCode()))
                + this.queuePosition.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        else if(!(other instanceof TrackFormat)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.bitRate, ((TrackFormat)other).bitRate)) {
            return false;
        }
        else if(!Intrinsics.areEqual(this.fileType, ((TrackFormat)other).fileType)) {
            return false;
        }
        else if(!Intrinsics.areEqual(this.sampleRate, ((TrackFormat)other).sampleRate)) {
            return false;
        }
        else {
            return Intrinsics.areEqual(this.queuePosition, ((TrackFormat)other).queuePosition);
        }
    }

    @NotNull
    public final String toString() {
        return new Gson().toJson(this);
    }

}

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
    public static final TrackFormat fromAudioFile(@NotNull AudioFile audioFile, @NotNull final String queuePosition_) {
        Intrinsics.checkNotNullParameter(audioFile, "audioFile");
        Intrinsics.checkNotNullParameter(queuePosition_, "queuePosition");

        // The bit-rate string is passed on with "kbps" as the other argument.
        String bitRate_ = audioFile.getAudioHeader().getBitRate();
        Intrinsics.checkNotNullExpressionValue(bitRate_, "audioFile.audioHeader.bitRate");
        String bitRate__ = Intrinsics.stringPlus(bitRate_, "kbps");

        File file = audioFile.getFile();
        Intrinsics.checkNotNullExpressionValue(file, "audioFile.file");
        String fileType = FilesKt.getExtension(file);

        String sampleRate_ = audioFile.getAudioHeader().getSampleRate();
        Intrinsics.checkNotNullExpressionValue(sampleRate_, "audioFile.audioHeader.sampleRate");
        Intrinsics.checkNotNullParameter(sampleRate_, "<this>");
        // valF stays null unless the text is a number.
        Float valF = StringsKt.toFloatOrNull(sampleRate_);

        String sampleRate__ = "";
        if(valF != null) {
            // The value is divided by 1000. For example, "44100" becomes 44.1 and prints as
            // "44.1", while "48000" prints as "48.0".
            float value = valF / 1000F;

            sampleRate__ = Float.valueOf(value).toString();
        }
        // An unparseable rate reaches this call as "", not as a number.
        sampleRate__ = Intrinsics.stringPlus(sampleRate__, "khz");

        return new TrackFormat(bitRate__, fileType, sampleRate__, queuePosition_);
    }

    public TrackFormat(@NotNull final String bitRate_, @NotNull final String fileType_,
                       @NotNull final String frequency, @NotNull final String queuePosition) {
        this.bitRate = bitRate_;
        this.fileType = fileType_;
        this.sampleRate = frequency;
        this.queuePosition = queuePosition;
    }

    @Override
    public final int hashCode() {
        // The hash covers all four strings, the same ones equals compares.
        int v1 = (31 * (31 * (31 * this.bitRate.hashCode() + this.fileType.hashCode()) + this.sampleRate.hashCode()))
                + this.queuePosition.hashCode();
        return v1;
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
        String json = new Gson().toJson(this);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(this)");

        return json;
    }

}

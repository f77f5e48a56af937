package app.model;

import app.util.AppUtils;

import java.io.File;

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
    public static final TrackFormat fromAudioFile(@NotNull j.a.a.a audioFile, @NotNull final String queuePosition_) {
        i.n.c.j_2.e(audioFile, "audioFile");
        i.n.c.j_2.e(queuePosition_, "queuePosition");

        // The bit-rate string is passed on with "kbps" as the other argument.
        String bitRate_ = audioFile.b_3.a();
        i.n.c.j_2.d(bitRate_, "audioFile.audioHeader.bitRate");
        String bitRate__ = AppUtils.f(bitRate_, "kbps");

        File file = audioFile.a_4;
        i.n.c.j_2.d(file, "audioFile.file");
        String fileType = AppUtils.d0(file);

        String sampleRate_ = audioFile.b_3.c();
        i.n.c.j_2.d(sampleRate_, "audioFile.audioHeader.sampleRate");
        i.n.c.j_2.e(sampleRate_, "<this>");
        i.n.c.j_2.e(sampleRate_, "$this$toFloatOrNull");
        // valF stays null unless the text matches the pattern and parses. A NumberFormatException
        // also leaves it null.
        Float valF = null;
        try {
            i.s.b regex = i.s.c_2.a_4;
            i.n.c.j_2.e(sampleRate_, "input");
            if (regex.g.matcher(sampleRate_).matches()) {
                valF = Float.parseFloat(sampleRate_);
            }
        } catch(NumberFormatException ignored) {
        }

        String sampleRate__ = "";
        if(valF != null) {
            // The value is divided by 1000. For example, "44100" becomes 44.1 and prints as
            // "44.1", while "48000" prints as "48.0".
            float value = valF / 1000F;

            sampleRate__ = Float.valueOf(value).toString();
        }
        // An unparseable rate reaches this call as "", not as a number.
        sampleRate__ = AppUtils.f(sampleRate__, "khz");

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
        if(!i.n.c.j_2.a(this.bitRate, ((TrackFormat)other).bitRate)) {
            return false;
        }
        else if(!i.n.c.j_2.a(this.fileType, ((TrackFormat)other).fileType)) {
            return false;
        }
        else if(!i.n.c.j_2.a(this.sampleRate, ((TrackFormat)other).sampleRate)) {
            return false;
        }
        else {
            return i.n.c.j_2.a(this.queuePosition, ((TrackFormat)other).queuePosition);
        }
    }

    @NotNull
    public final String toString() {
        String json = new f.e.d.j_2().f(this);
        i.n.c.j_2.d(json, "Gson().toJson(this)");

        return json;
    }

}

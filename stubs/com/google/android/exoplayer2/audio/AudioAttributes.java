// Stand-in for ExoPlayer's com.google.android.exoplayer2.audio.AudioAttributes.
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.C;

/**
 * Audio settings built by Builder; unlike ExoPlayer's, this Builder has no setFlags or
 * setAllowedCapturePolicy, so every instance keeps flags 0 and capture policy
 * ALLOW_CAPTURE_BY_ALL.
 */
public final class AudioAttributes {
    public static final class Builder {
        private int contentType;
        private int flags;
        private int usage = C.USAGE_MEDIA;
        private int allowedCapturePolicy = C.ALLOW_CAPTURE_BY_ALL;

        public Builder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setUsage(int usage) {
            this.usage = usage;
            return this;
        }

        public AudioAttributes build() {
            return new AudioAttributes(contentType, flags, usage, allowedCapturePolicy);
        }
    }

    public final int contentType;
    public final int flags;
    public final int usage;
    public final int allowedCapturePolicy;

    private AudioAttributes(int contentType, int flags, int usage, int allowedCapturePolicy) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AudioAttributes)) {
            return false;
        }
        AudioAttributes that = (AudioAttributes) other;
        return contentType == that.contentType && flags == that.flags && usage == that.usage
                && allowedCapturePolicy == that.allowedCapturePolicy;
    }

    @Override
    public int hashCode() {
        return ((contentType * 31 + flags) * 31 + usage) * 31 + allowedCapturePolicy;
    }
}

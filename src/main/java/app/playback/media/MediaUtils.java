/*
 * Reads a file's whole contents into a byte array, either from a content URI through the
 * ContentResolver or from a file path, retrying a failed read a bounded number of times. It also
 * formats millisecond durations as H:MM:SS or MM:SS strings. Failed reads are logged with Timber,
 * and a final failure becomes an empty array. An IOException that escapes, such as one from close,
 * is rethrown unchecked through sneakyThrow. formatDuration builds its text from padTimeUnit,
 * which leaves a zero hour part empty.
 */
package app.playback.media;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import kotlin.text.StringsKt;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

public final class MediaUtils {

    public static final MediaUtils INSTANCE = new MediaUtils();

    /**
     * Returns null when the URI cannot be opened, an empty array when both reads fail, and the
     * bytes otherwise; callers pass secondTry false so that one retry is allowed.
     */
    public final byte[] readBytesFromUri(final Context context,
            final Uri uri, final boolean secondTry) {
        try {
            ParcelFileDescriptor descriptor = null;
            try {
                descriptor = context.getContentResolver().openFileDescriptor(uri, "r", null);
            } catch (FileNotFoundException ignore) {
                // nothing readable behind the uri
            }
            // Null comes only from an open that failed, while readBytesFromPath throws in the same
            // case, so callers of this method must handle null.
            if (descriptor == null) {
                return null;
            }
            FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor());
            byte[] bytes;
            try {
                // readBytes loads the whole stream into memory through an 8192-byte buffer, so the
                // array is as large as the file.
                bytes = ByteStreamsKt.readBytes(new BufferedInputStream(stream, 8 * 1024));
            } catch (Exception e) {
                Timber.e(e);
                // The retry opens its own descriptor; this attempt's stream and descriptor are
                // still closed below once it returns. A retry that cannot reopen the URI yields
                // null here.
                bytes = secondTry ? new byte[0] : readBytesFromUri(context, uri, true);
            }
            // Both closes run after a failed read as well, because read errors are caught above;
            // an IOException from closing goes to the outer catch.
            stream.close();
            descriptor.close();
            return bytes;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * retriesLeft counts the reads still allowed after a failure: 2 allows up to three reads, and
     * a failure at 0 gives an empty array. A missing file throws FileNotFoundException unchecked and is not
     * retried.
     */
    public final byte[] readBytesFromPath(final Context context,
            final String path, int retriesLeft) {
        try {
            FileInputStream stream = new FileInputStream(new File(path));
            byte[] bytes;
            try {
                // Same whole-file buffered read as readBytesFromUri, but on a stream opened
                // straight from the path.
                bytes = ByteStreamsKt.readBytes(new BufferedInputStream(stream, 8 * 1024));
            } catch (Exception e) {
                Timber.e(e);
                if (retriesLeft == 0) {
                    bytes = new byte[0];
                } else {
                    // retriesLeft must not be negative, since the recursion stops only when the
                    // count is exactly 0.
                    bytes = readBytesFromPath(context, path, retriesLeft - 1);
                }
            }
            // The stream from the failed attempt is closed only after the recursive retry has
            // returned.
            stream.close();
            return bytes;
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    public static String formatDuration(final long milliseconds) {
        // Example: 3,725,000 ms gives 5 seconds, 2 minutes and 1 hour, so "1:02:05". Hours wrap at
        // 24, so 90,000,000 ms counts as 1 hour.
        int secs = (int) (milliseconds / 1000) % 60;
        int mins = (int) (milliseconds / 60000 % 60);
        int hours = (int) (milliseconds / 3600000 % 24);
        String res = padTimeUnit(hours, false) + ':' +
                padTimeUnit(mins, true) + ':' +
                padTimeUnit(secs, true);
        // With a zero hour, 125,000 ms first builds ":02:05". The leading colon is then cut, which
        // gives "02:05".
        if (StringsKt.startsWith(res, ":", false)) {
            // drop the leading separator left by an empty hour part
            int index = StringsKt.indexOf(res, ":", 0, false);
            if (index >= 0) {
                int end = index + 1;
                if (end < index) {
                    throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + index + ").");
                }
                StringBuilder builder = new StringBuilder();
                builder.append(res, 0, index);
                builder.append("");
                builder.append(res, end, res.length());
                res = builder.toString();
            }
        }
        return res;
    }

    /**
     * 0 gives "00", or an empty string when keepZero is false. 1 to 9 get a leading "0".
     * Values of 10 or more and negative values keep String.valueOf, and null gives "null".
     */
    public static String padTimeUnit(final Integer timeUnit,
            boolean keepZero) {
        String unit = String.valueOf(timeUnit);
        if (timeUnit != null && timeUnit == 0) {
            unit = keepZero ? "00" : "";
        } else {
            if ((((timeUnit != null && timeUnit == 1) || (
                    timeUnit != null && timeUnit == 2)) || timeUnit != null
                    && timeUnit == 3)
                    || timeUnit != null && timeUnit == 4) {
                unit = Intrinsics.stringPlus("0", timeUnit);
            } else {
                if ((timeUnit != null && timeUnit == 5) || (timeUnit != null
                        && timeUnit == 6) || (
                        timeUnit != null && timeUnit == 7)) {
                    unit = Intrinsics.stringPlus("0", timeUnit);
                } else {
                    if ((timeUnit != null && timeUnit == 8) || (
                            timeUnit != null && timeUnit == 9)) {
                        unit = Intrinsics.stringPlus("0", timeUnit);
                    }
                }
            }
        }
        return unit;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception propagates
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}

/*
 * Captures the long[] type so Gson can deserialize arrays of longs.
 */
package app.player.ui;

import com.google.gson.reflect.TypeToken;

public final class LongArrayTypeToken extends TypeToken<long[]> {}

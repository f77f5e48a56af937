package app.player.browse;

import com.google.gson.reflect.TypeToken;

/** Gson type token for {@code long[]}. */

final public class LongArrayTypeToken
        extends TypeToken<long[]> {}

// Stand-in for kotlin.text.StringsKt: the $default bridges the Java calls (bits of mask pick the defaults).
package i.s;

import kotlin.text.StringsKt;

public final class g_2 {
    private g_2() {
    }

    /** startsWith$default(String, String prefix, boolean ignoreCase, mask) */
    public static boolean m(String text, String prefix, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** indexOf$default(CharSequence, String, int startIndex, boolean ignoreCase, mask) */
    public static int g(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }
}

// Stand-in for kotlin.text.ScreenFloatValueRegEx: a_4 is its value, the Regex that
// String.toFloatOrNull() screens input with. The library object is package-private, so its
// value is read by reflection.
package i.s;

import kotlin.text.Regex;

public final class c_2 {
    public static final b a_4 = new b(screenRegex());

    private c_2() {
    }

    private static Regex screenRegex() {
        try {
            java.lang.reflect.Field field = Class.forName("kotlin.text.ScreenFloatValueRegEx").getDeclaredField("value");
            field.setAccessible(true);
            return (Regex) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

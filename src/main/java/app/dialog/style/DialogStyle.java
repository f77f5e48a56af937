/*
 * Holds a dialog's background colour, text colour and corner radius in public mutable fields.
 */
package app.dialog.style;

import android.graphics.Color;

public class DialogStyle {
    public int backgroundColor;
    public int textColor;
    public float cornerRadius;

    public DialogStyle(int backgroundColor, int textColor, float cornerRadius) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value
    public DialogStyle(
            int backgroundColor,
            int textColor,
            float cornerRadius,
            int defaultsMask
    ) {
        // Bit 1 selects the default background, bit 2 the default text colour and bit 4 the 66
        // radius. For example, mask 5 takes the default background and radius but keeps the given
        // text colour.
        this(
                (defaultsMask & 1) != 0 ? Color.parseColor("#F8F8F8") : backgroundColor,
                (defaultsMask & 2) != 0 ? Color.parseColor("#131313") : textColor,
                (defaultsMask & 4) != 0 ? 66.0f : cornerRadius);
    }
}

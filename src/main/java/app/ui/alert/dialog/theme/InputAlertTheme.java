package app.ui.alert.dialog.theme;

import android.graphics.Color;

import app.dialog.style.DialogStyle;

/**
 * Colours of the text input dialog. text is the value the input field starts with.
 */
public class InputAlertTheme extends DialogStyle {
    public int hintColor;
    public int accentColor;
    public int inputBackgroundColor;
    public String text;

    public InputAlertTheme() {
        super(0, 0, 0.0f, 7);
        this.hintColor = Color.parseColor("#9E9E9E");
        this.accentColor = Color.parseColor("#FF4081");
        this.inputBackgroundColor = Color.parseColor("#EEEEEE");
        this.text = "";
    }
}

package app.ui.alert.dialog.theme;

import android.graphics.Color;

import app.dialog.style.DialogStyle;

/**
 * Colours of the action list, OK/cancel and bottom sheet dialogs. Text and background come from
 * DialogStyle; accentColor marks selected and positive rows, secondaryColor negative ones.
 */
public class AlertTheme extends DialogStyle {
    public int accentColor;
    public int secondaryColor;

    public AlertTheme() {
        super(0, 0, 0.0f, 7);
        this.accentColor = Color.parseColor("#FF4081");
        this.secondaryColor = Color.parseColor("#757575");
    }
}

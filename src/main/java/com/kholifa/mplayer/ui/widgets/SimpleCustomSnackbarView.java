/*
 * Builds a padded, vertically centred row holding one white TextView, on the theme's accent colour
 * when the theme defines one. It implements the Material snackbar content callback, so the
 * snackbar fades the text in and out with the bar. Callers set and read the message through
 * setText and getText.
 */
package com.kholifa.mplayer.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.ContentViewCallback;
import com.kholifa.mplayer.R;

/**
 * The content of a CustomSnackbar: one line of text on the theme's accent colour, faded in and
 * out with the bar.
 */
public class SimpleCustomSnackbarView extends LinearLayout implements ContentViewCallback {
    private final TextView message;

    public SimpleCustomSnackbarView(Context context) {
        this(context, null);
    }

    public SimpleCustomSnackbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // This is 12dp in pixels: at density 3.0 that is 36px, and the cast drops any fraction.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        TypedValue value = new TypedValue();
        // When the attribute does not resolve, the layout keeps its default background.
        if (context.getTheme().resolveAttribute(R.attr.colorAccent, value, true)) {
            setBackgroundColor(value.data);
        }
        message = new TextView(context);
        message.setTextColor(android.graphics.Color.WHITE);
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(CharSequence text) {
        message.setText(text);
    }

    public CharSequence getText() {
        return message.getText();
    }

    @Override
    public void animateContentIn(int delay, int duration) {
        // Alpha is reset first, so the fade always starts fully hidden, even if an earlier
        // animation stopped partway. The delay and duration come from the snackbar.
        message.setAlpha(0f);
        message.animate().alpha(1f).setDuration(duration).setStartDelay(delay).start();
    }

    @Override
    public void animateContentOut(int delay, int duration) {
        // This mirrors the fade-in: it starts fully visible so the fade-out runs its whole range.
        message.setAlpha(1f);
        message.animate().alpha(0f).setDuration(duration).setStartDelay(delay).start();
    }
}

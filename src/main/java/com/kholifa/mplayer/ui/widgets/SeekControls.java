/*
 * Builds a centred horizontal row of two transparent image buttons, rewind then forward, and
 * passes each click to one settable listener as a SeekState. Clicks made before a listener is set,
 * or after it is set to null, are dropped.
 */
package com.kholifa.mplayer.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import app.player.listener.SeekStateListener;
import app.player.state.SeekState;

import com.kholifa.mplayer.R;

/**
 * The rewind and forward buttons under a now-playing page. A tap reports STATE_REWIND or
 * STATE_FORWARD to the action listener (a tap has no position of its own, so 0).
 */
public class SeekControls extends LinearLayout {
    private SeekStateListener actionListener;

    public SeekControls(Context context) {
        this(context, null);
    }

    public SeekControls(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Buttons are added in call order, so rewind sits to the left of forward.
        addButton(context, R.drawable.ic_rewind).setOnClickListener(view -> report(SeekState.STATE_REWIND));
        addButton(context, R.drawable.ic_forward).setOnClickListener(view -> report(SeekState.STATE_FORWARD));
    }

    public void setOnActionListener(SeekStateListener listener) {
        this.actionListener = listener;
    }

    /**
     * Each button fills the row's height but is only as wide as its icon. The button is returned
     * so the constructor can attach its click handler.
     */
    private ImageButton addButton(Context context, int icon) {
        ImageButton button = new ImageButton(context);
        button.setImageResource(icon);
        button.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return button;
    }

    private void report(SeekState state) {
        if (actionListener != null) {
            actionListener.onSeekStateChanged(state, 0);
        }
    }
}

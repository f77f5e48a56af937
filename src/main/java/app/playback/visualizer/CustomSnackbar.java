/*
 * Bottom bar that shows a SimpleCustomSnackbarView inside parent, with the view passed as both
 * content and content-view callback. The background is transparent and the padding zero, so only
 * the custom view's own look shows.
 */
package app.playback.visualizer;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.kholifa.mplayer.ui.widgets.SimpleCustomSnackbarView;

import androidx.core.content.ContextCompat;

public final class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {

    public CustomSnackbar(final ViewGroup parent, final SimpleCustomSnackbarView content) {
        super(parent, content, content);

        // The base constructor creates this.view to wrap the content, so it can only be styled
        // after super returns.
        Context context = this.view.getContext();
        this.view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        this.view.setPadding(0, 0, 0, 0);
    }
}

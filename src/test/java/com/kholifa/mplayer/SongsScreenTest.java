package com.kholifa.mplayer;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.artist.ui.SongsFragment;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SongsScreenTest extends AppTestBase {
    @Test
    public void explore() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        await(() -> findText(root, "Echo") != null);
        dump(root, "");
    }

    static void dump(View v, String indent) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + t + " vis=" + v.getVisibility() + " act=" + v.isActivated() + " click=" + v.hasOnClickListeners());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}

/*
 * Runs the app rather than testing it: the music folder comes from the "music" system property,
 * the launcher activity is built, and once it shows text the whole window is drawn into a bitmap.
 * The bitmap is written as a PNG to the "screenshot" property's path, and every visible non-empty
 * text is printed in view-tree order. NATIVE graphics mode makes Robolectric draw real pixels
 * instead of a blank bitmap.
 */
package com.kholifa.mplayer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the app in Robolectric over the music folder given as
 * -Dmusic=FOLDER, opens the launcher activity, writes a screenshot of the main screen to
 * -Dscreenshot=FILE (default target/main-screen.png) and prints the texts it shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Override
    protected File musicFolder() {
        // Without -Dmusic this reads a folder named "music" relative to the working directory.
        return new File(System.getProperty("music", "music"));
    }

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits until the visible tree holds more than one non-empty text, a sign that the screen
        // has loaded content.
        await(() -> texts(root).size() > 1);
        // The bitmap has the decor view's laid-out size, in 32-bit ARGB.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screenshot", "target/main-screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        for (String text : texts(root)) {
            System.out.println("  " + text);
        }
    }

    /**
     * Walks the tree depth first in child order. A view that is not VISIBLE is skipped along with
     * its whole subtree, and empty texts are dropped.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}

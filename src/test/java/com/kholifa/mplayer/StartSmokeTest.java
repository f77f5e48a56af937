package com.kholifa.mplayer;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartSmokeTest extends AppTestBase {
    @Test
    public void starts() {
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> true);
        assertTrue(activity.get() != null);
    }
}

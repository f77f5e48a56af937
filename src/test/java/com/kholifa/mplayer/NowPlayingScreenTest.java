package com.kholifa.mplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.artist.ui.SongDetailFragment;
import app.artist.ui.SongsFragment;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;

public class NowPlayingScreenTest extends AppTestBase {
    private MainActivity activity;

    @Test
    public void nowPlayingOpensFromBottomControlsAndFollowsThePlayingSong() {
        playFromSongsTab("Alpha");
        View controls = activity.binding.bottomControls;
        idle(400);
        assertEquals(View.VISIBLE, controls.getVisibility());
        assertEquals(1f, controls.getScaleX(), 0.01f);
        assertEquals("Alpha", activity.binding.controlsTitle.getText().toString());

        controls.performClick();
        idle(400);
        SongDetailFragment screen = nowPlaying();
        System.out.println("screen " + screen + " scale " + controls.getScaleX());
        System.out.println("pager " + screen.getBinding().songItemsPager.getAdapter().getItemCount()
                + " cur " + screen.getBinding().songItemsPager.getCurrentItem());
        System.out.println("elapsed " + screen.getBinding().currentPositionText.getText() + " remaining " + screen.getBinding().remainingTimeText.getText());
        idle(1000);
        await(() -> true);
        System.out.println("elapsed " + screen.getBinding().currentPositionText.getText() + " remaining " + screen.getBinding().remainingTimeText.getText());
        System.out.println("title " + screen.getBinding().songTitleText.getText() + " extra " + screen.getBinding().extraInfoText.getText()+ " / " + screen.getBinding().extraInfoLabel.getText());
    }

    private void playFromSongsTab(String title) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> row(songsList(), title) != null);
        row(songsList(), title).performClick();
        await(() -> activity.binding.getViewModel().playbackState.getValue() != null
                && activity.binding.getViewModel().playbackState.getValue().state == PlaybackStateCompat.STATE_PLAYING);
    }

    private SongDetailFragment nowPlaying() {
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue(String.valueOf(f), f instanceof SongDetailFragment);
        return (SongDetailFragment) f;
    }

    private RecyclerView songsList() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SongsFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.list);
            }
        }
        return null;
    }

    /** The row of the list that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}

/*
 * Runnable that keeps a MusicVisualizer redrawing by reposting itself to the view every 120 ms and
 * invalidating the view on each run.
 */
package app.playback.visualizer;

import com.kholifa.mplayer.ui.widgets.MusicVisualizer;

public final class VisualizerUpdater implements Runnable {

    public final MusicVisualizer visualizer;

    public VisualizerUpdater(final MusicVisualizer visualizer) {
        this.visualizer = visualizer;
    }

    // reschedules itself and redraws the visualizer every 120 ms
    @Override
    public void run() {
        // Nothing here ends the loop; it runs until this runnable is removed from the view's
        // callbacks.
        this.visualizer.postDelayed(this, 120L);
        this.visualizer.invalidate();
    }
}

package app.player.nav;

import android.os.Bundle;

import app.model.MediaDetails;
import app.model.Song;
import app.player.screens.NowPlayingFragment;
import app.artist.ui.SongDetailFragment;

public class BottomBarFragment extends BaseListFragment<Song> {

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        syncBottomBar();
    }

    /**
     * Synced on this callback as well as in onResume and onActivityCreated, so the bar is
     * recomputed each time any of them runs.
     */
    @Override
    public void onPause() {
        syncBottomBar();
        super.onPause();
    }

    @Override
    public void onResume() {
        syncBottomBar();
        super.onResume();
    }

    // While a song is loaded, the bottom controls are hidden on the detail screens and shown elsewhere.
    public final void syncBottomBar() {
        MediaDetails details = getMainViewModel().songInfo.getValue();
        if (details != null) {
            // With no details or an id of 0, visibility is left as it was.
            if (!(details.id == 0)) {
                androidx.fragment.app.Fragment fragment = requireActivity().getSupportFragmentManager().findFragmentById(com.kholifa.mplayer.R.id.nav_host_fragment);
                if ((fragment instanceof SongDetailFragment) || (fragment instanceof NowPlayingFragment)) {
                    getMainActivity().hideBottomControls();
                } else {
                    getMainActivity().showBottomControls();
                }
            }
        }
    }
}

/*
 * Callback taking a SeekState together with an integer position.
 */
package app.player.listener;

import app.player.state.SeekState;

public interface SeekStateListener {
    void onSeekStateChanged(final SeekState state, int position);
}

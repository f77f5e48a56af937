/*
 * Four seek phases: start, rewind, forward and end, in declaration order.
 */
package app.player.state;

public enum SeekState {
    STATE_START,
    STATE_REWIND,
    STATE_FORWARD,
    STATE_END
}

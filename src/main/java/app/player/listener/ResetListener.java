/*
 * A single callback, onReset, that takes no arguments and returns nothing.
 */
package app.player.listener;

public interface ResetListener {

    void onReset();
}

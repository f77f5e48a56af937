/*
 * Callback reporting that an item moved from one position to another.
 */
package app.player.listener;

public interface ItemMoveListener {

    void onItemMoved(int fromPosition, int toPosition);
}

/*
 * Callbacks for a list's play-all, shuffle and sort buttons, plus per-item binding and clicks;
 * binding also receives the full item list.
 */
package app.player.listener;

import android.view.View;

import java.util.List;

public interface PlaylistActionListener<T> {
    void onPlayAllClick(final View view);
    void onShuffleClick(final View view);
    void onSortClick(final View view);

    void onItemBound(final View view, int index, final T item, final List<? extends T> items);
    void onItemClick(final View view, int index, final T item);
}

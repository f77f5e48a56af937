/*
 * Orders items by ascending trackCount with Kotlin's compareValues; both arguments are cast to
 * ArtistItem, so any other type throws ClassCastException.
 */
package app.playback.media;

import app.model.ArtistItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TrackCountComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((ArtistItem) first).trackCount, ((ArtistItem) second).trackCount);
    }
}

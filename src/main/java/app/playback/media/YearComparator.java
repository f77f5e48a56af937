/*
 * Orders items by ascending year with Kotlin's compareValues; both arguments are cast to
 * ArtistItem, so any other type throws ClassCastException.
 */
package app.playback.media;

import app.model.ArtistItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class YearComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((ArtistItem) first).year, ((ArtistItem) second).year);
    }
}

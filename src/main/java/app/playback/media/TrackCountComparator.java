package app.playback.media;

import app.model.ArtistItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TrackCountComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t1) {
        // Both arguments are cast to ArtistItem, so any other type throws ClassCastException;
        // items are ordered by trackCount.
        return ComparisonsKt.compareValues(((ArtistItem) t).trackCount, ((ArtistItem) t1).trackCount);
    }
}

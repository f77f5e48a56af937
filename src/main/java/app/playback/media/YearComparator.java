package app.playback.media;

import app.util.AppUtils;

import app.model.ArtistItem;

import java.util.Comparator;

public final class YearComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t1) {
        // Both arguments are cast to ArtistItem, so any other type throws ClassCastException;
        // items are ordered by year.
        return AppUtils.G(((ArtistItem) t).year, ((ArtistItem) t1).year);
    }
}

/*
 * Holds one search result as three lists (songs, albums and artists) with value equality over all
 * three. The mask constructor swaps in empty lists for the flagged arguments before the Kotlin
 * null checks run. The no-arg constructor flags all three lists, so it starts with three empty
 * ones.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;


public final class SearchData {

    /**
     * Bit 1 is songs, bit 2 albums and bit 4 artists. A null list whose bit is clear fails the
     * null check below and throws.
     */
    public SearchData(List songs, List albums, List artists, int mask) {
        // Bits of mask mark the lists that are replaced by new empty ones.
        List songList = songs;
        if ((mask & 1) != 0) {
            songList = new ArrayList<>();
        }
        List albumList = albums;
        if ((mask & 2) != 0) {
            albumList = new ArrayList<>();
        }
        List artistList = artists;
        if ((mask & 4) != 0) {
            artistList = new ArrayList<>();
        }

        Intrinsics.checkNotNullParameter(songList, "songList");
        Intrinsics.checkNotNullParameter(albumList, "albumList");
        Intrinsics.checkNotNullParameter(artistList, "artistList");
        this.songs = songList;
        this.albums = albumList;
        this.artists = artistList;
    }

    public SearchData() {
        this(null, null, null, 7);
    }

    public List<Song> songs;
    public List<TrackItem> albums;
    public List<ArtistItem> artists;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchData)) {
            return false;
        }
        SearchData that = (SearchData) other;
        if (!Intrinsics.areEqual(this.songs, that.songs)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.albums, that.albums)) {
            return false;
        }
        return Intrinsics.areEqual(this.artists, that.artists);
    }

    @Override
    public final int hashCode() {
        // This is a 31-multiplier chain over the three lists in the same order that equals
        // compares them, so equal results hash alike.
        return ((((this.songs.hashCode() * 31) + this.albums.hashCode()) * 31)
                + this.artists.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SearchData(songList=");
        sb.append(this.songs).append(", albumList=").append(this.albums).append(", artistList=").append(this.artists).append(')');
        return sb.toString();
    }
}

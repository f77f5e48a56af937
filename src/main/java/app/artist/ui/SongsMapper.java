package app.artist.ui;

import app.model.Song;
import app.search.adapter.SongListAdapter;
import app.util.AppUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Predicate over the album's incoming song lists. It returns true when AppUtils.isSameList is false for the
 * adapter's current songs and the new list, so only a changed list reaches the album screen.
 */
public final class SongsMapper extends Lambda<Boolean> implements Function1<List<? extends Song>, Boolean> {
    public final AlbumDetailFragment host;

    public SongsMapper(AlbumDetailFragment albumDetailFragment) {
        super(1);
        host = albumDetailFragment;
    }

    @Override
    public Boolean invoke(List<? extends Song> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        SongListAdapter songAdapter = host.songAdapter;
        if (songAdapter != null) {
            return !AppUtils.isSameList(songAdapter.songs, list);
        }
        // Throws if this runs before the fragment has assigned songAdapter.
        Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
        throw null;
    }
}

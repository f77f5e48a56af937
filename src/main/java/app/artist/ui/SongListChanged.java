package app.artist.ui;

import app.model.Song;
import app.search.adapter.SongListAdapter;
import app.util.AppUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Predicate over incoming song lists. It returns true when AppUtils.isSameList is false for the adapter's
 * current songs and the new list.
 */
public final class SongListChanged extends Lambda<Boolean> implements Function1<List<? extends Song>, Boolean> {
    public final SongsFragment host;

    public SongListChanged(SongsFragment songsFragment) {
        super(1);
        host = songsFragment;
    }

    @Override
    public Boolean invoke(List<? extends Song> list) {
        List<? extends Song> list2 = list;
        Intrinsics.checkNotNullParameter(list2, "it");
        SongListAdapter songAdapter = host.songAdapter;
        if (songAdapter != null) {
            return !AppUtils.isSameList(songAdapter.songs, list2);
        }
        // Throws if this runs before the fragment has assigned songAdapter.
        Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
        throw null;
    }

}

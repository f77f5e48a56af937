package app.artist.ui;

import app.model.ArtistItem;
import app.search.adapter.ArtistAdapter;
import app.util.AppUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Predicate over incoming artist lists. It returns true when AppUtils.isSameList is false for the adapter's
 * current artists and the new list.
 */
public final class ArtistListChanged extends Lambda<Boolean> implements Function1<List<? extends ArtistItem>, Boolean> {
    public final ArtistFragment host;

    public ArtistListChanged(ArtistFragment artistFragment) {
        super(1);
        host = artistFragment;
    }

    @Override
    public Boolean invoke(List<? extends ArtistItem> list) {
        List<? extends ArtistItem> list2 = list;
        Intrinsics.checkNotNullParameter(list2, "it");
        ArtistAdapter artistAdapter = host.artistAdapter;
        if (artistAdapter != null) {
            return !AppUtils.isSameList(artistAdapter.artists, list2);
        }
        // Throws if this runs before the fragment has assigned artistAdapter.
        Intrinsics.throwUninitializedPropertyAccessException("artistAdapter");
        throw null;
    }

}

/*
 * Change test for the favorites list. It reads the fragment's favoriteAdapter on every call, so
 * the result reflects whatever list the adapter holds at that moment. FavoritesFragment passes it
 * to AppUtils.filter only after onActivityCreated has stored the adapter, so the field is set
 * before the first list arrives.
 */
package app.artist.ui;

import app.model.SongItem;
import app.search.adapter.FavoriteAdapter;
import app.util.AppUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Predicate over incoming favorite lists. It returns true when AppUtils.isSameList is false for the adapter's
 * current favorites and the new list.
 */
public final class FavoriteListChanged extends Lambda<Boolean> implements Function1<List<? extends SongItem>, Boolean> {
    public final FavoritesFragment host;

    public FavoriteListChanged(FavoritesFragment favoritesFragment) {
        super(1);
        host = favoritesFragment;
    }

    @Override
    public Boolean invoke(List<? extends SongItem> list) {
        List<? extends SongItem> list2 = list;
        Intrinsics.checkNotNullParameter(list2, "it");
        // The adapter is read from the host at call time rather than captured in the constructor,
        // so an adapter set later is still seen.
        FavoriteAdapter favoriteAdapter = host.favoriteAdapter;
        if (favoriteAdapter != null) {
            return !AppUtils.isSameList(favoriteAdapter.favorites, list2);
        }
        // With no adapter yet, the call throws Kotlin's uninitialized-property exception naming
        // favoriteAdapter instead of returning a result.
        Intrinsics.throwUninitializedPropertyAccessException("favoriteAdapter");
        throw null;
    }

}

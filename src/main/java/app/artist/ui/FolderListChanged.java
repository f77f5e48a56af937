/*
 * Change test for folder lists tied to a FolderListFragment. Each call reads that fragment's
 * folderAdapter, so the fragment must have set its adapter before the first list is tested.
 * Otherwise the call throws instead of returning a result.
 */
package app.artist.ui;

import app.model.PlaylistItem;
import app.search.adapter.FolderAdapter;
import app.util.AppUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Predicate over incoming folder lists. It returns true when AppUtils.isSameList is false for the adapter's
 * current folders and the new list.
 */
public final class FolderListChanged extends Lambda<Boolean> implements Function1<List<? extends PlaylistItem>, Boolean> {
    public final FolderListFragment host;

    public FolderListChanged(FolderListFragment folderListFragment) {
        super(1);
        host = folderListFragment;
    }

    @Override
    public Boolean invoke(List<? extends PlaylistItem> list) {
        List<? extends PlaylistItem> list2 = list;
        Intrinsics.checkNotNullParameter(list2, "it");
        // The adapter is read when the test runs, so a list held by an adapter assigned after
        // construction is still compared.
        FolderAdapter folderAdapter = host.folderAdapter;
        if (folderAdapter != null) {
            return !AppUtils.isSameList(folderAdapter.folders, list2);
        }
        // With no adapter, the call throws Kotlin's uninitialized-property exception naming
        // folderAdapter.
        Intrinsics.throwUninitializedPropertyAccessException("folderAdapter");
        throw null;
    }

}

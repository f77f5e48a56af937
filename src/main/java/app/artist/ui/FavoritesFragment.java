package app.artist.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kholifa.mplayer.R;

import app.databinding.FragmentFavoriteBinding;
import app.model.QueueItem;
import app.model.SongItem;
import app.search.adapter.FavoriteAdapter;
import app.player.nav.BaseListFragment;
import app.player.viewmodel.FavoriteViewModel;
import app.util.AppUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Grid of favorite items. A click opens the detail screen that matches the item's type, with its
 * trackId as the argument.
 */
public final class FavoritesFragment extends BaseListFragment {
    public FavoriteAdapter favoriteAdapter;
    public FragmentFavoriteBinding binding;
    public final Lazy viewModel$delegate;
    /** Loads the favourites again when a screen opens or closes over the tab, so pins made there show. */
    private final FragmentManager.OnBackStackChangedListener reload;

    public FavoritesFragment() {
        // The view model is resolved through FavoriteViewModelProvider only when the Lazy is first
        // read.
        this.viewModel$delegate = LazyKt.lazy(new FavoriteViewModelProvider(this, null, null));
        this.reload = () -> ((FavoriteViewModel) viewModel$delegate.getValue()).getFavorites();
    }

    /**
     * Replaces the adapter's whole list and redraws every row. This throws if favoriteAdapter has
     * not been assigned yet.
     */
    public static final void onFavoritesChanged(FavoritesFragment this$0, List list) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FavoriteAdapter favoriteAdapter = this$0.favoriteAdapter;
        if (favoriteAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteAdapter");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(list, "it");
        Intrinsics.checkNotNullParameter(list, "newList");
        favoriteAdapter.favorites = CollectionsKt.toMutableList(list);
        favoriteAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Context context = requireActivity();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
        Intrinsics.checkNotNullParameter(context, "context");
        final int columnCount;
        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. Portrait gets 2 columns, and any
        // other orientation gets 5.
        if (context.getResources().getConfiguration().orientation == 1) {
            columnCount = 2;
        }
        else {
            columnCount = 5;
        }
        // The adapter must be assigned before the observer below, because FavoriteListChanged and
        // onFavoritesChanged both throw while it is unset.
        FavoriteAdapter favoriteAdapter = new FavoriteAdapter(getContext());
        favoriteAdapter.listener = this;
        favoriteAdapter.columnCount = columnCount;
        this.favoriteAdapter = favoriteAdapter;
        // Emissions pass through AppUtils.T with FavoriteListChanged before onFavoritesChanged replaces
        // the adapter's list.
        AppUtils.filter(((FavoriteViewModel) viewModel$delegate.getValue()).getFavorites(), new FavoriteListChanged(this))
                .observe(getViewLifecycleOwner(), it -> onFavoritesChanged(this, (List) it));
        // binding is assigned in onCreateView. If it is still unset here, this throws instead of
        // continuing.
        FragmentFavoriteBinding fragmentFavoriteBinding3 = this.binding;
        if (fragmentFavoriteBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = fragmentFavoriteBinding3.recyclerView;
        // The span count uses the same columnCount given to the adapter, so both agree on the
        // number of columns.
        RecyclerView.LayoutManager layoutManager4 = new GridLayoutManager(recyclerView.getContext(), columnCount);
        recyclerView.setLayoutManager(layoutManager4);
        FavoriteAdapter favoriteAdapter2 = this.favoriteAdapter;
        if (favoriteAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteAdapter");
            throw null;
        }
        recyclerView.setAdapter((RecyclerView.Adapter)favoriteAdapter2);
        FragmentFavoriteBinding fragmentFavoriteBinding1 = this.binding;
        if (fragmentFavoriteBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentFavoriteBinding1.setViewModel((FavoriteViewModel) viewModel$delegate.getValue());
        // Setting the lifecycle owner lets live data used in the layout's binding expressions
        // update the views.
        fragmentFavoriteBinding1.setLifecycleOwner(getViewLifecycleOwner());
        // Applies pending bindings right away rather than on the next frame.
        fragmentFavoriteBinding1.executePendingBindings();
        setHasOptionsMenu(true);
        getParentFragmentManager().addOnBackStackChangedListener(reload);
    }

    @Override
    public void onDestroyView() {
        getParentFragmentManager().removeOnBackStackChangedListener(reload);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        FragmentFavoriteBinding binding = (FragmentFavoriteBinding) AppUtils.inflateBinding(inflater, R.layout.fragment_favorite, container, false, 4);
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding.getRoot();
    }

    /**
     * Opens the detail screen that matches the type of the favorite item.
     */
    public void openItem(View view, SongItem songItem) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(songItem, "item");
        // A null type would throw at hashCode.
        String str = songItem.type;
        // The hash only picks a case. equals still confirms the text, and any type not matched
        // falls through to the favorite detail screen.
        switch (str.hashCode()) {
            case 63344207: {
                if (str.equals("Album")) {
                    FragmentActivity activity = getActivity();
                    // Throws when the fragment is not attached to an activity. The same check
                    // applies in every branch.
                    Intrinsics.checkNotNull(activity);
                    AlbumDetailFragment fragment2 = new AlbumDetailFragment();
                    AppUtils.showFragment(activity, R.id.nav_host_fragment, fragment2, "album_detail_fragment", true, BundleKt.bundleOf(new Pair[]{new Pair<>("album_key", songItem.trackId)}));
                    return;
                }
                break;
            }
            case 1969736551: {
                if (str.equals("Artist")) {
                    FragmentActivity activity2 = getActivity();
                    Intrinsics.checkNotNull(activity2);
                    ArtistDetailFragment fragment3 = new ArtistDetailFragment();
                    AppUtils.showFragment(activity2, R.id.nav_host_fragment, fragment3, "artist_detail", true, BundleKt.bundleOf(new Pair[]{new Pair<>("artist_key", songItem.trackId)}));
                    return;
                }
                break;
            }
            case 2109868174: {
                if (str.equals("Folder")) {
                    FragmentActivity activity3 = getActivity();
                    Intrinsics.checkNotNull(activity3);
                    FolderDetailFragment fragment4 = new FolderDetailFragment();
                    // The fragment tag here is "folder_key", the same string used as the argument
                    // key.
                    AppUtils.showFragment(activity3, R.id.nav_host_fragment, fragment4, "folder_key", true, BundleKt.bundleOf(new Pair[]{new Pair<>("folder_key", songItem.trackId)}));
                    return;
                }
                break;
            }
        }
        // Fallback for every type other than Album, Artist and Folder.
        FragmentActivity activity4 = getActivity();
        Intrinsics.checkNotNull(activity4);
        FavoriteDetailFragment fragment = new FavoriteDetailFragment();
        AppUtils.showFragment(activity4, R.id.nav_host_fragment, fragment, "favorite_key", true, BundleKt.bundleOf(new Pair[]{new Pair<>("favorite_key", songItem.trackId)}));
    }

    /**
     * OnItemClick Event Listeners
     */

    @Override
    public void onItemClick(View view, int position, Object item) {
        openItem(view, (SongItem) item);
    }

    @Override
    public void onItemClick(View view, int position, QueueItem item) {
        // Both overloads cast to SongItem, so an item of another type throws ClassCastException.
        openItem(view, (SongItem) item);
    }

}

/*
 * Favorites tab: shows the FavoriteViewModel's favorites in a grid and opens a detail screen for a
 * tapped item. onCreateView inflates and stores the binding, then onActivityCreated builds the
 * adapter, connects the filtered favorites LiveData to it, and wires the RecyclerView and binding;
 * that order matters because onActivityCreated reads binding. The view model comes lazily from
 * Koin through FavoriteViewModelProvider on first use. While the view exists, a back-stack
 * listener on the parent fragment manager calls getFavorites again, and onDestroyView removes that
 * listener.
 */
package app.artist.ui;

import android.content.Context;
import android.content.res.Configuration;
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

public final class FavoritesFragment extends BaseListFragment {
    /**
     * Set in onActivityCreated and read by FavoriteListChanged and onFavoritesChanged, which both
     * throw if it is still null.
     */
    public FavoriteAdapter favoriteAdapter;
    /**
     * Set in onCreateView, which must have run before onActivityCreated reads it.
     */
    public FragmentFavoriteBinding binding;
    /**
     * Lazy holder of the FavoriteViewModel: the Koin lookup runs once, on the first getValue, and
     * later reads return that same instance.
     */
    public final Lazy viewModel;
    /** Loads the favourites again when a screen opens or closes over the tab, so pins made there show. */
    private final FragmentManager.OnBackStackChangedListener reload;

    public FavoritesFragment() {
        this.viewModel = LazyKt.lazy(new FavoriteViewModelProvider(this, null, null));
        // The listener is built once per fragment so that onDestroyView can remove the very
        // instance that onActivityCreated added.
        this.reload = () -> ((FavoriteViewModel) viewModel.getValue()).getFavorites();
    }

    /**
     * Observer body: replaces the adapter's favorites with a fresh mutable copy of the emitted
     * list and redraws every row. Because the copy is new, later changes to the emitted list do
     * not reach the adapter.
     */
    public static final void onFavoritesChanged(FavoritesFragment fragment, List list) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FavoriteAdapter favoriteAdapter = fragment.favoriteAdapter;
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
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        Context context = requireActivity();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
        Intrinsics.checkNotNullParameter(context, "context");
        final int columnCount;
        // Portrait gets 2 columns, and any other orientation gets 5.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            columnCount = 2;
        }
        else {
            columnCount = 5;
        }
        FavoriteAdapter favoriteAdapter = new FavoriteAdapter(getContext());
        // The adapter reports taps back through this fragment's onItemClick. It gets the same
        // column count as the grid built below.
        favoriteAdapter.listener = this;
        favoriteAdapter.columnCount = columnCount;
        this.favoriteAdapter = favoriteAdapter;
        // Emissions pass through AppUtils.filter with FavoriteListChanged before onFavoritesChanged replaces
        // the adapter's list.
        AppUtils.filter(((FavoriteViewModel) viewModel.getValue()).getFavorites(), new FavoriteListChanged(this))
                .observe(getViewLifecycleOwner(), it -> onFavoritesChanged(this, (List) it));
        FragmentFavoriteBinding favoriteBinding = this.binding;
        if (favoriteBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = favoriteBinding.recyclerView;
        // The span count matches the adapter's columnCount; for example, portrait gives a 2-column
        // grid.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), columnCount);
        recyclerView.setLayoutManager(layoutManager);
        FavoriteAdapter adapter = this.favoriteAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("favoriteAdapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
        FragmentFavoriteBinding boundBinding = this.binding;
        if (boundBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The layout gets the same view model instance the list observes. The view lifecycle owner
        // lets LiveData expressions in the layout update, and executePendingBindings applies them
        // now rather than on the next frame.
        boundBinding.setViewModel((FavoriteViewModel) viewModel.getValue());
        boundBinding.setLifecycleOwner(getViewLifecycleOwner());
        boundBinding.executePendingBindings();
        setHasOptionsMenu(true);
        // Added on every onActivityCreated, so it must be paired with the removal in
        // onDestroyView.
        getParentFragmentManager().addOnBackStackChangedListener(reload);
    }

    @Override
    public void onDestroyView() {
        // Without this removal, each new view would add another listener, and all of them would
        // call getFavorites on every back-stack change.
        getParentFragmentManager().removeOnBackStackChangedListener(reload);
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        FragmentFavoriteBinding binding = (FragmentFavoriteBinding) AppUtils.inflateBinding(inflater, R.layout.fragment_favorite, container, false, 4);
        // Kept so that onActivityCreated can reach the RecyclerView and hand the view model to the
        // layout.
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
        String type = songItem.type;
        // The switch matches on hashCode and then confirms with equals, since different strings
        // can share a hash. A type that matches no case, or matches a hash but not the text, falls
        // through to the favorite detail screen.
        switch (type.hashCode()) {
            case 63344207: {
                if (type.equals("Album")) {
                    FragmentActivity activity = getActivity();
                    // checkNotNull throws when the fragment has no activity.
                    Intrinsics.checkNotNull(activity);
                    AlbumDetailFragment fragment = new AlbumDetailFragment();
                    // songItem.trackId goes into the arguments under album_key, and the fragment
                    // is shown with the tag album_detail_fragment.
                    AppUtils.showFragment(activity, R.id.nav_host_fragment, fragment, "album_detail_fragment", true, BundleKt.bundleOf(new Pair[]{new Pair<>("album_key", songItem.trackId)}));
                    return;
                }
                break;
            }
            case 1969736551: {
                if (type.equals("Artist")) {
                    FragmentActivity activity = getActivity();
                    Intrinsics.checkNotNull(activity);
                    ArtistDetailFragment fragment = new ArtistDetailFragment();
                    // The Artist branch passes trackId under artist_key with the tag
                    // artist_detail.
                    AppUtils.showFragment(activity, R.id.nav_host_fragment, fragment, "artist_detail", true, BundleKt.bundleOf(new Pair[]{new Pair<>("artist_key", songItem.trackId)}));
                    return;
                }
                break;
            }
            case 2109868174: {
                if (type.equals("Folder")) {
                    FragmentActivity activity = getActivity();
                    Intrinsics.checkNotNull(activity);
                    FolderDetailFragment fragment = new FolderDetailFragment();
                    // In the Folder branch, folder_key serves as both the tag and the argument
                    // key.
                    AppUtils.showFragment(activity, R.id.nav_host_fragment, fragment, "folder_key", true, BundleKt.bundleOf(new Pair[]{new Pair<>("folder_key", songItem.trackId)}));
                    return;
                }
                break;
            }
        }
        // Fallback for any other type, for example "Playlist": trackId goes in under favorite_key.
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        FavoriteDetailFragment fragment = new FavoriteDetailFragment();
        AppUtils.showFragment(activity, R.id.nav_host_fragment, fragment, "favorite_key", true, BundleKt.bundleOf(new Pair[]{new Pair<>("favorite_key", songItem.trackId)}));
    }

    /**
     * OnItemClick Event Listeners
     */

    @Override
    public void onItemClick(View view, int position, Object item) {
        // Both click overloads cast the item to SongItem, so an item of any other type throws
        // ClassCastException.
        openItem(view, (SongItem) item);
    }

    @Override
    public void onItemClick(View view, int position, QueueItem item) {
        openItem(view, (SongItem) item);
    }

}

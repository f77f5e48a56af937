/*
 * Binds a list screen with a count line above a RecyclerView: it reads the SearchData held by the
 * CollectionViewModel's current item and shows how many albums, artists or songs it has, chosen by
 * the type string. Setters and LiveData changes each set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings takes and clears the bits under the lock and redoes only the blocks
 * those bits reach. Bits: 0x1 current item changed, 0x2 type set, 0x4 model set, 0x8 first pass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.SearchData;
import app.player.viewmodel.CollectionViewModel;

import com.kholifa.mplayer.R;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public class ItemCountBinding extends ListContentBinding {
    public final FrameLayout rootLayout;
    public final LinearLayout countContainer;
    public final TextView countText;
    /**
     * Starts at -1, but the constructor replaces it with 0x8, which falls under every mask, so the
     * first pass runs every block.
     */
    public long mDirtyFlags = -1L;

    public ItemCountBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private ItemCountBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 is the number of LiveData slots this binding observes; slot 0 holds the current
        // item.
        super(component, root, 1, (RecyclerView) bindings[3]);
        // Each setTag(null) clears the binding tag mapBindings used to find that view, before root
        // is tagged with this binding.
        this.recyclerView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countContainer = (LinearLayout) bindings[1];
        this.countContainer.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        boolean hasData = false;
        SearchData data = null;
        long dirty;
        // Copying and clearing under the lock keeps any bit a setter sets during the pass for the
        // next pass instead of losing it.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String type = this.itemType;
        CollectionViewModel model = this.itemModel;
        LiveData<SearchData> currentItem = null;

        // 0xf covers every bit, so this block and the count block at the end run on any pass with
        // a bit set.
        if ((dirty & 0xfL) != 0L) {
            if (model != null) {
                currentItem = model.getCurrentItem();
            }

            // Registering in slot 0 replaces whatever LiveData was observed before; with a null
            // model nothing stays observed.
            updateLiveDataRegistration(0, currentItem);

            if (currentItem != null) {
                data = currentItem.getValue();
            }


            if (data != null) {
                // checkNotNullParameter throws on a null type, and the count block checks type on
                // every pass, so setType must be called with a non-null type before the first pass
                // runs.
                Intrinsics.checkNotNullParameter(type, "type");
                // E.g. type Album with 3 albums gives hasData true; any type other than Album or
                // Artist falls back to the songs list.
                if (Intrinsics.areEqual(type, "Album")) {
                    hasData = !data.albums.isEmpty();
                } else if (Intrinsics.areEqual(type, "Artist")) {
                    hasData = !data.artists.isEmpty();
                } else {
                    hasData = !data.songs.isEmpty();
                }
            }

        }

        if ((dirty & 0x8L) != 0L) {
            AppUtils.setNestedScrolling(this.recyclerView, true);
        }

        if ((dirty & 0xaL) != 0L) {
            View view = this.recyclerView;
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(type, "type");
            int padding = view.getResources().getDimensionPixelSize(R.dimen.padding_12);
            if (Intrinsics.areEqual(type, "Artist") || Intrinsics.areEqual(type, "Album")) {
                Intrinsics.checkNotNullParameter(view, "<this>");
                // Only on a type pass or the first pass (0xa): Artist and Album lists get
                // padding_12 at top and right, left and bottom stay, and other types keep the
                // padding they had.
                view.setPadding(view.getPaddingLeft(), padding, padding, view.getPaddingBottom());
            }
        }

        if ((dirty & 0xfL) != 0L) {
            AppUtils.setVisible(this.countContainer, hasData, false);
            TextView view = this.countText;
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(type, "type");
            // E.g. type "Album" with 5 albums picks number_of_albums with quantity 5; type "Song"
            // with 5 songs picks number_of_songs. Without data the count is 0, in the hidden container.
            int count = data == null ? 0 : Intrinsics.areEqual(type, "Artist") ? data.artists.size() : Intrinsics.areEqual(type, "Album") ? data.albums.size() : data.songs.size();
            int plural = Intrinsics.areEqual(type, "Artist") ? R.plurals.number_of_artists : Intrinsics.areEqual(type, "Album") ? R.plurals.number_of_albums : R.plurals.number_of_songs;

            view.setText(view.getResources().getQuantityString(plural, count, count));
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot registered for the current item; returning true makes
        // ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItemModelCurrentItem((LiveData<SearchData>)object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModelCurrentItem(LiveData<SearchData> currentItem, int fieldId) {
        // only a change of the whole value (id 0) invalidates the binding
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setType(String type) {
        this.itemType = type;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setItemModel(CollectionViewModel itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            // Bit 0x4 falls only under 0xf, so a new model refetches the current item and recounts
            // but leaves the padding alone.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

}

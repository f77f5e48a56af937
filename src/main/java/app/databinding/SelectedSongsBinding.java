/*
 * Binds the selected-songs screen: a title shows how many songs the SongsViewModel has selected, a
 * clear button is visible only while there is a selection, and a RecyclerView lists the songs.
 * setSelectedModel and changes to the observed selectedSongs LiveData set bits in mDirtyFlags and
 * request a rebind. executeBindings clears the bits under the lock and redoes the affected views.
 * Bits: 0x1 selection changed, 0x2 model set, 0x4 first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.player.viewmodel.SongsViewModel;

import com.kholifa.mplayer.R;

import app.util.AppUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class SelectedSongsBinding extends SelectedSongsBaseBinding {
    public final ConstraintLayout rootLayout;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The checkbox has no binding tag, so mapBindings finds it by id and stores it in slot 4.
        sViewsWithIds.put(R.id.selected, 4);
    }

    public SelectedSongsBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, sViewsWithIds));
    }

    private SelectedSongsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The 1 is the single LiveData slot observed, slot 0 for selectedSongs.
        super(component, root, 1,
                (TextView) bindings[1],
                (ImageButton) bindings[2],
                (CheckBox) bindings[4],
                (RecyclerView) bindings[3]);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearButton.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        boolean hasSelection = false;
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SongsViewModel model = this.selectedModel;
        LiveData selectedSongsData = null;
        List selectedSongs = null;
        int selectedSize = 0;


        if ((dirty & 0x7L) != 0L) {
            if (model != null) {
                selectedSongsData = model.selectedSongs;
            }

            // Registering in slot 0 replaces the LiveData observed before; with a null model
            // nothing stays observed.
            this.updateLiveDataRegistration(0, selectedSongsData);

            if (selectedSongsData != null) {
                selectedSongs = (List) selectedSongsData.getValue();
            }
            // A null LiveData and a null list both count as 0 selected.
            selectedSize = selectedSongs != null ? selectedSongs.size() : 0;
            hasSelection = selectedSize > 0;
        }
        if ((dirty & 0x7L) != 0L) {
            TextView view = this.titleView;
            Intrinsics.checkNotNullParameter(view, "view");
            // E.g. 3 selected shows "3"; 0 selected shows the select_tracks string and hides the
            // clear button.
            if (selectedSize == 0) {
                view.setText(R.string.select_tracks);
            } else {
                view.setText(String.valueOf(selectedSize));
            }
            AppUtils.setVisible(this.clearButton, hasSelection, true);
        }
        if ((dirty & 0x4L) != 0L) {
            // Only the first pass sets 0x4, so nested scrolling is set once.
            AppUtils.setNestedScrolling(this.recyclerView, true);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the selectedSongs slot; returning true has ViewDataBinding schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSelectedModelSelectedSongs((LiveData)object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectedModelSelectedSongs(LiveData selectedSongs, int fieldId) {
        // only a change of the whole value (id 0) invalidates the binding
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void setSelectedModel(SongsViewModel selectedModel) {
        this.selectedModel = selectedModel;
        synchronized (this) {
            // 0x2 rereads selectedSongs from the new model on the next pass.
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

}

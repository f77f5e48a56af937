/*
 * Binds a DialogModel and three visibility switches to the views of parent_dialog_layout. Each
 * setter stores its value, sets one dirty bit under the object's lock and requests a rebind.
 * executeBindings later takes and clears all bits at once and writes only the views whose bits
 * were set. The constructor's 0x10 bit is part of every mask, so the first pass writes the texts
 * and all three visibilities.
 */
package app.dialog.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.model.DialogModel;
import app.ui.alert.dialog.databinding.DialogBinding;

import com.kholifa.mplayer.R;

/**
 * parent_dialog_layout. Slots: 0 root, 10 dialogContainer, 1 titleText, 2 messageText, 3 scrollView,
 * 4 itemContainer, 5 scrollContainer, 6 itemList, 7 button row, 8 cancel, 9 ok. Dirty bits: 0x1
 * dialog set, 0x2 showMessage, 0x4 showButtons, 0x8 showList, 0x10 first pass.
 */
public class ParentDialogLayoutBindingImpl extends DialogBinding {
    public final LinearLayout mboundView7;
    public long mDirtyFlags = -1L;

    public ParentDialogLayoutBindingImpl(DataBindingComponent component, View root) {
        // mapBindings fills an 11-slot array by view tag, and each cast in the next constructor
        // reads the slot the layout gives that view, so a wrong index casts the wrong view.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, null, null));
    }

    private ParentDialogLayoutBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0,
                (LinearLayout) bindings[10],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (ScrollView) bindings[3],
                (LinearLayout) bindings[4],
                (FrameLayout) bindings[5],
                (RecyclerView) bindings[6],
                (Button) bindings[8],
                (Button) bindings[9]);
        this.dialogContainer.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.scrollView.setTag(null);
        this.itemContainer.setTag(null);
        this.scrollContainer.setTag(null);
        this.itemList.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.cancel.setTag(null);
        this.ok.setTag(null);
        // Tagging the root with this binding lets the data binding library find the binding
        // already made for that view instead of binding it again.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 0x10L;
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
        long dirty;
        synchronized (this) {
            // The flags are read and zeroed in one locked step, so a setter that runs meanwhile
            // leaves its bit for the next pass instead of losing it.
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DialogModel<?> dialog = this.mDialog;
        String title = null;
        String message = null;
        // With no dialog, title and message stay null and both TextViews are cleared.
        if (dialog != null) {
            title = dialog.title;
            message = dialog.message;
        }
        // Text is rewritten only for a new dialog or on the first pass. For example,
        // setShowMessage(false) leaves dirty at 0x2, which matches only 0x12, so the message is
        // hidden but its text is left unchanged.
        if ((dirty & 0x11L) != 0L) {
            this.titleText.setText(title);
            this.messageText.setText(message);
        }
        if ((dirty & 0x12L) != 0L) {
            this.messageText.setVisibility(this.mShowMessage ? View.VISIBLE : View.GONE);
        }
        if ((dirty & 0x14L) != 0L) {
            this.mboundView7.setVisibility(this.mShowButtons ? View.VISIBLE : View.GONE);
        }
        if ((dirty & 0x18L) != 0L) {
            this.scrollContainer.setVisibility(this.mShowList ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing in this layout observes a LiveData.
        return false;
    }

    @Override
    public void setDialog(DialogModel<?> dialog) {
        this.mDialog = dialog;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Each setter reports its own property id here, and the views change only on the rebind
        // that follows.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setShowMessage(boolean showMessage) {
        this.mShowMessage = showMessage;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setShowButtons(boolean showButtons) {
        this.mShowButtons = showButtons;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setShowList(boolean showList) {
        this.mShowList = showList;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
}

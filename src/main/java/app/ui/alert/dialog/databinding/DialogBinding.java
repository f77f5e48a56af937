/*
 * Base of the data binding for the shared dialog layout: the constructor takes the views the
 * binding machinery has found and keeps each one in a public final field. The concrete subclass
 * implements the four setters for the model and the message, button and list switches, and keeps
 * those values in the m-prefixed fields for its next redraw.
 */
package app.ui.alert.dialog.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.model.DialogModel;

/**
 * Binding of parent_dialog_layout, shared by all dialog fragments. positiveText and cancelText
 * are the ok and cancel buttons under their label names.
 */
public abstract class DialogBinding extends ViewDataBinding {
    public final LinearLayout dialogContainer;
    public final TextView titleText;
    public final TextView messageText;
    public final ScrollView scrollView;
    public final LinearLayout itemContainer;
    public final FrameLayout scrollContainer;
    public final RecyclerView itemList;
    public final Button cancel;
    public final Button ok;
    public final TextView positiveText;
    public final TextView cancelText;

    /**
     * Filled by the setters below and read by the subclass when it redraws.
     */
    public DialogModel<?> mDialog;
    /**
     * The three switches start as false until their setters are called.
     */
    public boolean mShowMessage;
    public boolean mShowButtons;
    public boolean mShowList;

    /**
     * The views arrive in layout order. ok and cancel are each stored under two names, so either
     * name refers to the same Button object.
     */
    public DialogBinding(Object component, View root, int flag, LinearLayout dialogContainer,
                         TextView titleText, TextView messageText, ScrollView scrollView,
                         LinearLayout itemContainer, FrameLayout scrollContainer, RecyclerView itemList,
                         Button cancel, Button ok) {
        // Must run first; ViewDataBinding keeps the root view and the component that the binding's
        // adapters are taken from.
        super(component, root, flag);
        this.dialogContainer = dialogContainer;
        this.titleText = titleText;
        this.messageText = messageText;
        this.scrollView = scrollView;
        this.itemContainer = itemContainer;
        this.scrollContainer = scrollContainer;
        this.itemList = itemList;
        this.cancel = cancel;
        this.ok = ok;
        this.positiveText = ok;
        this.cancelText = cancel;
    }

    /**
     * The concrete binding implements this and the three setters below; callers set values through
     * them rather than writing the fields.
     */
    public abstract void setDialog(DialogModel<?> dialog);

    public abstract void setShowMessage(boolean showMessage);

    public abstract void setShowButtons(boolean showButtons);

    public abstract void setShowList(boolean showList);
}

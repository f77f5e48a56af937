package app.dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.config.DialogConfig;
import app.dialog.fragments.ActionListFragment;
import app.dialog.fragments.BottomSheetFragment;
import app.dialog.fragments.InputFragment;
import app.dialog.fragments.OkCancelFragment;
import app.ui.sheet.base.BaseBindingDialogFragment;
import app.dialog.items.AlertItem;
import app.dialog.theme.AlertTheme;
import app.dialog.theme.InputAlertTheme;
import app.dialog.style.DialogStyle;
import app.dialog.type.DialogType;

import e.b.k.g_2;
import e.n.d.c0;
import e.n.d.l0;
import e.n.d.m;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

/*
 * Class to set up a dialog
 */
public final class DialogBuilder {

    /**
     * show() switches on this field's ordinal, so the order of DialogType's constants decides
     * which fragment is built.
     */
    public final DialogType type;
    public final String inputText;
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    public final String title;
    public final String message;
    /**
     * This field is not final, so it can be replaced after construction. show() casts it to
     * InputAlertTheme for the input type and to AlertTheme for the others, and a mismatch throws
     * ClassCastException.
     */
    public DialogStyle style;
    public final ArrayList<AlertItem> items;

    /**
     * This stays null until show() first runs, and each call replaces it with the newly built
     * fragment.
     */
    public BaseBindingDialogFragment<? extends DialogStyle> currentDialog;

    /**
     * The defaultsMask bits are 1 title, 2 message, 4 style, 8 type, 16 inputText and 32 adapter.
     * A mask of 12 keeps the given title, message, inputText and adapter but uses new
     * DialogStyle(0, 0, 0.0f, 7) and DialogType.BOTTOM_SHEET. Bits above 32 are ignored.
     */
    public DialogBuilder(String title, String message, DialogStyle dialogStyle, DialogType dialogType,
                                        String inputText, RecyclerView.Adapter adapter, int defaultsMask) {

        // Each set bit in defaultsMask replaces the matching argument with its default value
        title = (defaultsMask & 1) != 0 ? "" : title;
        message = (defaultsMask & 2) != 0 ? "" : message;
        dialogStyle = (defaultsMask & 4) != 0 ? new DialogStyle(0, 0, 0.0f, 7) : dialogStyle;
        dialogType = (defaultsMask & 8) != 0 ? DialogType.BOTTOM_SHEET : dialogType;
        inputText = (defaultsMask & 16) != 0 ? "" : inputText;
        adapter = (defaultsMask & 32) != 0 ? null : adapter;

        this.title = title;
        this.message = message;
        this.style = dialogStyle;
        this.type = dialogType;
        this.inputText = inputText;
        this.adapter = adapter;
        // The list starts empty on every builder and is filled only through addItem().
        this.items = new ArrayList<>();
    }

    /*
     * Show dialog
     * @param activity parent activity
     */
    public final void show(g_2 activity) {
        BaseBindingDialogFragment dialogFragment;
        // Ordinal 0 builds the action list, 1 the OK/cancel dialog, 2 the input dialog and 3 the
        // bottom sheet. Any other ordinal throws NoWhenBranchMatchedException.
        switch (this.type.ordinal()) {

            case 1:
                DialogConfig dialog = new DialogConfig(this.title, this.message, this.items, (AlertTheme)this.style, null, null, 48);
                dialogFragment = new OkCancelFragment();
                dialogFragment.setDialog(dialog);
                break;
            case 2:
                // Only the input type receives inputText, and only it needs an InputAlertTheme
                // style.
                DialogConfig dialog2 = new DialogConfig(this.title, this.message, this.items, (InputAlertTheme)this.style, this.inputText, null, 32);
                dialogFragment = new InputFragment();
                dialogFragment.setDialog(dialog2);
                break;
            case 3:
                // The bottom sheet gets the adapter and null in place of items, so anything passed
                // to addItem() is not handed to this type.
                DialogConfig dialog3 = new DialogConfig(this.title, this.message, null, (AlertTheme)this.style, null, this.adapter, 20);
                dialogFragment = new BottomSheetFragment();
                dialogFragment.setDialog(dialog3);
                break;
            case 0:
                DialogConfig dialog4 = new DialogConfig(this.title, this.message, this.items, (AlertTheme)this.style, null, null, 48);
                dialogFragment = new ActionListFragment();
                dialogFragment.setDialog(dialog4);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // This is assigned before the transaction so that the tag below is read from the fragment
        // being shown.
        this.currentDialog = dialogFragment;
        c0 fragmentManager = activity.r();
        m fragment = this.currentDialog;
        // currentDialog was just set to a new fragment, so the null branch is not taken here.
        String tag = fragment == null ? null : fragment.E;
        dialogFragment.q0 = false;
        dialogFragment.r0 = true;
        // throw null raises a NullPointerException when activity.r() returns null.
        if (fragmentManager == null) {
            throw null;
        }
        // Add the dialog fragment with the tag and commit
        l0 transaction = new e.n.d.a(fragmentManager);
            transaction.e(0, dialogFragment, tag, 1);
            transaction.c();
            return;
    }

    /*
     * Add single action item
     * @param alertItem item to be added
     */
    public final void addItem(AlertItem alertItem) {
        // Null and duplicate items are not filtered out, and items keep their insertion order.
        this.items.add(alertItem);
    }
}

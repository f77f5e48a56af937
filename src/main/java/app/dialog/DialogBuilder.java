/*
 * Collects a dialog's title, message, style, kind, input text, adapter and action items. show()
 * then turns them into a DialogModel, picks the fragment class that matches the kind, and shows it
 * through the activity's support fragment manager. The constructor's bitmask swaps chosen
 * arguments for defaults. addItem() fills the item list before show() builds from it, and show()
 * records the fragment it displays in currentDialog.
 */
package app.dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.model.DialogModel;
import app.dialog.fragments.ActionListFragment;
import app.dialog.fragments.BottomSheetFragment;
import app.dialog.fragments.InputFragment;
import app.dialog.fragments.OkCancelFragment;
import app.ui.sheet.base.BaseBindingDialogFragment;
import app.ui.alert.dialog.model.AlertItem;
import app.ui.alert.dialog.theme.AlertTheme;
import app.ui.alert.dialog.theme.InputAlertTheme;
import app.dialog.style.DialogStyle;
import app.dialog.type.DialogType;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

/*
 * Class to set up a dialog
 */
public final class DialogBuilder {

    /** show() builds the fragment of this type. */
    public final DialogType type;
    /**
     * Only the INPUT branch of show() passes this to its DialogModel; the other kinds pass null.
     */
    public final String inputText;
    /**
     * Only the BOTTOM_SHEET branch passes the adapter on; every other kind passes null in its
     * place.
     */
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    public final String title;
    public final String message;
    /**
     * show() casts this to InputAlertTheme for INPUT and to AlertTheme for the other three kinds,
     * so a style of neither type throws ClassCastException there.
     */
    public DialogStyle style;
    /**
     * Given to the OK_CANCEL, INPUT and ACTION_LIST models; BOTTOM_SHEET passes null instead of
     * this list.
     */
    public final ArrayList<AlertItem> items;

    /**
     * Null until the first show(); each call replaces it with the newly created fragment.
     */
    public BaseBindingDialogFragment<? extends DialogStyle> currentDialog;

    public DialogBuilder(String title, String message, DialogStyle dialogStyle, DialogType dialogType,
                                        String inputText, RecyclerView.Adapter adapter, int defaultsMask) {

        // Each set bit in defaultsMask replaces the matching argument with its default value
        title = (defaultsMask & 1) != 0 ? "" : title;
        message = (defaultsMask & 2) != 0 ? "" : message;
        // Example: defaultsMask 12 (4 | 8) replaces the style with this new DialogStyle and the
        // type with BOTTOM_SHEET, while title, message, inputText and adapter keep the passed
        // values; bits above 32 are never tested.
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
        // Always starts empty and grows only through addItem().
        this.items = new ArrayList<>();
    }

    /*
     * Show dialog
     * @param activity parent activity
     */
    public final void show(AppCompatActivity activity) {
        BaseBindingDialogFragment dialogFragment;
        // Any other type throws NoWhenBranchMatchedException.
        switch (this.type) {

            case OK_CANCEL:
                DialogModel okCancelDialog = new DialogModel(this.title, this.message, this.items, (AlertTheme)this.style, null, null, 48);
                dialogFragment = new OkCancelFragment();
                dialogFragment.setDialog(okCancelDialog);
                break;
            case INPUT:
                DialogModel inputDialog = new DialogModel(this.title, this.message, this.items, (InputAlertTheme)this.style, this.inputText, null, 32);
                dialogFragment = new InputFragment();
                dialogFragment.setDialog(inputDialog);
                break;
            case BOTTOM_SHEET:
                DialogModel bottomSheetDialog = new DialogModel(this.title, this.message, null, (AlertTheme)this.style, null, this.adapter, 20);
                dialogFragment = new BottomSheetFragment();
                dialogFragment.setDialog(bottomSheetDialog);
                break;
            case ACTION_LIST:
                DialogModel actionListDialog = new DialogModel(this.title, this.message, this.items, (AlertTheme)this.style, null, null, 48);
                dialogFragment = new ActionListFragment();
                dialogFragment.setDialog(actionListDialog);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        this.currentDialog = dialogFragment;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment fragment = this.currentDialog;
        // currentDialog was assigned on the line above, so it is never null here; a freshly
        // created fragment that has not been added has no tag, so this yields null.
        String tag = fragment == null ? null : fragment.getTag();
        // throw null raises a NullPointerException when getSupportFragmentManager() returns null.
        if (fragmentManager == null) {
            throw null;
        }
        // Add the dialog fragment with the tag and commit
        dialogFragment.show(fragmentManager, tag);
    }

    /*
     * Add single action item
     * @param alertItem item to be added
     */
    public final void addItem(AlertItem alertItem) {
        // ArrayList keeps insertion order and accepts duplicates and null.
        this.items.add(alertItem);
    }
}

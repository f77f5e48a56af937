/*
 * Builds a dialog that lists one action row per model item, with the message shown and the button
 * row turned off through setShowButtons(false). onViewCreated inflates each row, colours it
 * through updateButtonTextColor and wires its click to handleItemClick. A click dismisses the
 * dialog and runs the item's action. If that action flips the item's selected flag, selection is
 * cleared on the other items and the clicked row is recoloured. Colours come from the AlertTheme
 * held in the dialog model.
 */
package app.dialog.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.ui.alert.dialog.R;
import app.ui.alert.dialog.databinding.DialogBinding;
import app.ui.sheet.base.BaseBindingDialogFragment;
import app.ui.alert.dialog.model.AlertItem;
import app.ui.alert.dialog.theme.AlertTheme;
import app.ui.alert.dialog.type.AlertItemType;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ActionListFragment extends BaseBindingDialogFragment<AlertTheme> {
    /**
     * Click handler for one row: view is the inflated row and clickedView is the button. dismiss
     * runs before the action. The selected flag is read before the action runs, so a change the
     * action makes can be detected. Items are compared with equals, so any item equal to the
     * clicked one keeps its flag.
     */
    public static final void handleItemClick(
            ActionListFragment fragment,
            AlertItem item,
            View view,
            List<AlertItem> items,
            View clickedView
    ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(items, "$items");
        fragment.dismiss();
        boolean checked = item.selected;
        item.view = view;
        item.action.invoke(item);
        if (checked != item.selected) {
            for (AlertItem actionItem : items) {
                if (!Intrinsics.areEqual(actionItem, item)) {
                    actionItem.selected = false;
                }
            }
            Intrinsics.checkNotNullExpressionValue(view, "view");
            // Only the clicked row is recoloured; for a DEFAULT item this switches between accent
            // and text colour to match the new flag.
            fragment.updateButtonTextColor(view, item);
        }
    }

    /**
     * Returns without change when getContext() is null or the item has no type. The view must contain an
     * R.id.action button.
     */
    public void updateButtonTextColor(View view, AlertItem alertItemAction) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(alertItemAction, "alertItemAction");
        int color;
        Button actionButton = view.findViewById(R.id.action);
        if (getContext() == null) {
            return;
        }
        AlertItemType type = alertItemAction.type;
        if (type == null) {
            return;
        }
        // The colour is chosen by the type
        switch (type) {
            // Only DEFAULT depends on selection: accent colour when selected, text colour
            // otherwise.
            case DEFAULT -> color = !alertItemAction.selected ? ((AlertTheme) getDialogModel().style).textColor : ((AlertTheme) getDialogModel()
                    .style).accentColor;
            case NEGATIVE -> color = ((AlertTheme) getDialogModel().style).secondaryColor;
            case POSITIVE -> color = ((AlertTheme) getDialogModel().style).accentColor;
            // Any other type leaves the button colour as it was.
            default -> {
                return;
            }
        }
        actionButton.setTextColor(color);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.applyDialogStyle();
        DialogBinding binding = getMainViewModel().getBinding();
        binding.setShowMessage(true);
        binding.setShowButtons(false);
        LinearLayout itemLayout = binding.itemContainer;
        Intrinsics.checkNotNullExpressionValue(itemLayout, "itemContainer");
        List<AlertItem> items = getDialogModel().items;
        for (AlertItem alertItem : items) {
            // The row is inflated with no parent, so it gets its layout params only when it is
            // added to itemLayout below.
            View itemView = LayoutInflater.from(getContext())
                    .inflate(R.layout.dialog_item, null);
            Button actionButton = itemView.findViewById(R.id.action);
            View indicatorView = itemView.findViewById(R.id.indicator);
            actionButton.setText(alertItem.title);
            // indexOf returns the first equal item, so only the last row gets the bottom ripple.
            // With three items, only index 2 equals 3 - 1. This relies on no earlier item being
            // equal to the last one.
            if (items.indexOf(alertItem) == items.size() - 1) {
                actionButton.setBackgroundResource(R.drawable.item_ripple_bottom);
            }
            actionButton.setOnClickListener((v) -> handleItemClick(this, alertItem, itemView, items, v));
            Intrinsics.checkNotNullExpressionValue(itemView, "view");
            updateButtonTextColor(itemView, alertItem);
            indicatorView.setBackgroundColor(((AlertTheme) getDialogModel().style).textColor);
            itemLayout.addView(itemView);
        }
    }
}

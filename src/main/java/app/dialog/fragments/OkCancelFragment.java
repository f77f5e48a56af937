/*
 * Shows the dialog's message with OK and cancel buttons. OK takes the first model item, while
 * cancel builds its own item whose action does nothing, so no model item is notified of a cancel.
 * Each click sets the button's title and colour through updateButtonTextColor, dismisses the
 * dialog and then runs the item's action. The dialog also closes when the shown-state callback
 * reports false.
 */
package app.dialog.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.ui.alert.dialog.R;
import app.ui.alert.dialog.databinding.DialogBinding;
import app.ui.sheet.base.BaseBindingDialogFragment;
import app.ui.alert.dialog.model.AlertItem;
import app.ui.alert.dialog.theme.AlertTheme;
import app.ui.alert.dialog.type.AlertItemType;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OkCancelFragment extends BaseBindingDialogFragment<AlertTheme> {
    /**
     * Handles OK with item 0, so the model must hold at least one item. The action runs after
     * dismiss has been requested.
     */
    public static final void onOkClicked(OkCancelFragment fragment, DialogBinding binding, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        TextView okView = binding.ok;
        Intrinsics.checkNotNullExpressionValue(okView, "ok");
        AlertItem item = fragment.getDialogModel().items.get(0);
        okView.setText(item.title);
        fragment.updateButtonTextColor(okView, item);
        fragment.dismiss();
        item.action.invoke(item);
    }

    /**
     * Builds a new cancel item on every click: titled from the cancel string resource, unselected,
     * of DEFAULT type and with NoOpAction as its action. Because it is DEFAULT and unselected, its
     * button gets the theme's text colour.
     */
    public static final void onCancelClicked(OkCancelFragment fragment, DialogBinding binding, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        TextView cancelView = binding.cancel;
        Intrinsics.checkNotNullExpressionValue(cancelView, "cancel");
        String cancelTitle = fragment.getString(R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(cancelTitle, "getString(R.string.cancel)");
        AlertItem cancelItem = new AlertItem(
                cancelTitle,
                false,
                AlertItemType.DEFAULT,
                "",
                null,
                NoOpAction.INSTANCE
        );
        cancelView.setText(cancelItem.title);
        fragment.updateButtonTextColor(cancelView, cancelItem);
        fragment.dismiss();
        // The button is stored before the action runs, so the action can read the cancel button
        // from the item.
        cancelItem.view = cancelView;
        cancelItem.action.invoke(cancelItem);
    }

    /**
     * Uses the same colour rules as the list dialog. The cast comes before the context check, so a
     * view that is not a Button throws even when there is no context.
     */
    public void updateButtonTextColor(View view, AlertItem alertItemAction) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(alertItemAction, "alertItemAction");
        int color;
        // The view is cast to Button: binding.ok and binding.cancel are Buttons.
        Button actionButton = (Button) view;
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
            case DEFAULT ->
                    color = !alertItemAction.selected ? ((AlertTheme) getDialogModel().style).textColor : ((AlertTheme) getDialogModel()
                            .style).accentColor;
            case NEGATIVE -> color = ((AlertTheme) getDialogModel().style).secondaryColor;
            case POSITIVE -> color = ((AlertTheme) getDialogModel().style).accentColor;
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
        // Unlike the list dialog, both the message and the button row are turned on here.
        DialogBinding binding = getMainViewModel().getBinding();
        binding.setShowMessage(true);
        binding.setShowButtons(true);
        binding.ok.setOnClickListener((v) -> onOkClicked(this, binding, v));
        binding.cancel.setOnClickListener((v) -> onCancelClicked(this, binding, v));
        // Dismisses the dialog when the callback reports false
        final class DismissCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
            @Override
            public Unit invoke(Boolean viewShown) {
                if (!viewShown) {
                    dismiss();
                }

                return Unit.INSTANCE;
            }

            public DismissCallback() {
                super(1);
            }
        }
        AppUtils.observeViewShown(this, new DismissCallback());
    }
}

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

import i.n.b.l_2;
import i.n.c.j_2;
import i.n.c.k_2;

public final class OkCancelFragment extends BaseBindingDialogFragment<AlertTheme> {
    /**
     * OK always uses items.get(0), so the dialog needs at least one item. Title and colour are
     * applied to the OK view before the item's action runs.
     */
    public static final void onOkClicked(OkCancelFragment fragment, DialogBinding binding, View view) {
        j_2.e(fragment, "this$0");
        j_2.e(binding, "$this_apply");
        TextView okView = binding.ok;
        j_2.d(okView, "ok");
        AlertItem item = fragment.getDialogModel().items.get(0);
        okView.setText(item.title);
        fragment.updateButtonTextColor(okView, item);
        fragment.dismiss();
        item.action.invoke(item);
    }

    /**
     * Builds a new DEFAULT item on every click with NoOpAction as its action. No item from the
     * dialog's list is used or reported.
     */
    public static final void onCancelClicked(OkCancelFragment fragment, DialogBinding binding, View view) {
        j_2.e(fragment, "this$0");
        j_2.e(binding, "$this_apply");
        TextView cancelView = binding.cancel;
        j_2.d(cancelView, "cancel");
        String cancelTitle = fragment.getString(R.string.cancel);
        j_2.d(cancelTitle, "getString(R.string.cancel)");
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
        // Set before the action runs so the action can reach the cancel view.
        cancelItem.view = cancelView;
        cancelItem.action.invoke(cancelItem);
    }

    public void updateButtonTextColor(View view, AlertItem alertItemAction) {
        j_2.e(view, "view");
        j_2.e(alertItemAction, "alertItemAction");
        int color;
        // The view is cast to Button. binding.ok and binding.cancel are typed as TextView, so
        // passing them works only if they are Buttons at runtime.
        Button actionButton = (Button) view;
        if (getContext() == null) {
            return;
        }
        AlertItemType type = alertItemAction.type;
        if (type == null) {
            return;
        }
        // The colour is chosen by the position of the type in AlertItemType
        switch (type.ordinal()) {
            // Only the first type depends on selection: accent colour when selected, text colour
            // otherwise.
            case 0 ->
                    color = !alertItemAction.selected ? ((AlertTheme) getDialogModel().style).textColor : ((AlertTheme) getDialogModel()
                            .style).accentColor;
            case 1 -> color = ((AlertTheme) getDialogModel().style).secondaryColor;
            case 2 -> color = ((AlertTheme) getDialogModel().style).accentColor;
            default -> {
                return;
            }
        }
        actionButton.setTextColor(color);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        j_2.e(view, "view");
        super.applyDialogStyle();
        DialogBinding binding = getMainViewModel().getBinding();
        binding.setShowMessage(true);
        binding.setShowButtons(true);
        binding.ok.setOnClickListener((v) -> onOkClicked(this, binding, v));
        binding.cancel.setOnClickListener((v) -> onCancelClicked(this, binding, v));
        // Dismisses the dialog when the callback reports false
        final class DismissCallback extends k_2 implements l_2 {
            @Override
            public Object f(Object arg) {
                // Unboxing: a null argument throws NullPointerException.
                Boolean isReset = (Boolean) arg;
                if (!isReset) {
                    dismiss();
                }

                return i.j_2.a;
            }

            public DismissCallback() {
                super(1);
            }
        }
        AppUtils.observeViewShown(this, new DismissCallback());
    }
}

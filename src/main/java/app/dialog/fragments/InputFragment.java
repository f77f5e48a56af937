/*
 * Shows a dialog with a single text field in place of the message, plus OK and cancel buttons.
 * onViewCreated styles the field from the InputAlertTheme, pre-fills and selects its text, asks
 * for the soft keyboard, gives the scroll view side margins and wires both buttons. Either button
 * copies the field's current text into its model item's value, dismisses the dialog and then runs
 * that item's action. Cancel uses item 0 and OK uses item 1, so the model must hold at least two
 * items. The dialog also closes when the shown-state callback reports false.
 */
package app.dialog.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.alert.dialog.R;
import app.ui.alert.dialog.databinding.DialogBinding;
import app.ui.sheet.base.BaseBindingDialogFragment;
import app.ui.alert.dialog.model.AlertItem;
import app.ui.alert.dialog.theme.InputAlertTheme;
import app.ui.alert.dialog.type.AlertItemType;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InputFragment extends BaseBindingDialogFragment<InputAlertTheme> {
    /**
     * Handles OK: the title and colour are applied to the button at click time, then the field
     * text is read from the fragment's root view by id. The value is stored before dismiss and the
     * action runs last, so the action sees the entered text.
     */
    public static final void onOkClicked(InputFragment fragment, DialogBinding binding, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        TextView okView = binding.ok;
        Intrinsics.checkNotNullExpressionValue(okView, "ok");
        AlertItem item = fragment.getDialogModel().items.get(1);
        okView.setText(item.title);
        fragment.updateButtonTextColor(okView, item);
        // If getView() is null, the cast yields null and getText throws NullPointerException.
        View rootView = fragment.getView();
        String inputValue = ((EditText) (rootView == null
                ? null
                : rootView.findViewById(R.id.text))).getText()
                .toString();
        Intrinsics.checkNotNullParameter(inputValue, "<set-?>");
        item.value = inputValue;
        fragment.dismiss();
        item.action.invoke(item);
    }

    /**
     * Handles cancel the same way as OK but with item 0. It also stores the cancel button on the
     * item as its view before the action runs.
     */
    public static final void onCancelClicked(InputFragment fragment, DialogBinding binding, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        TextView cancelView = binding.cancel;
        Intrinsics.checkNotNullExpressionValue(cancelView, "cancel");
        AlertItem cancelItem = fragment.getDialogModel().items.get(0);
        cancelView.setText(cancelItem.title);
        fragment.updateButtonTextColor(cancelView, cancelItem);
        View rootView = fragment.getView();
        String inputValue = ((EditText) (rootView == null
                ? null
                : rootView.findViewById(R.id.text))).getText()
                .toString();
        Intrinsics.checkNotNullParameter(inputValue, "<set-?>");
        cancelItem.value = inputValue;
        fragment.dismiss();
        cancelItem.view = cancelView;
        cancelItem.action.invoke(cancelItem);
    }

    /**
     * The view is cast to Button before any check, so a view that is not a Button throws
     * ClassCastException even when there is no context. The colour stays unchanged when there is
     * no context or no type, or for any type other than the three handled.
     */
    public void updateButtonTextColor(View view, AlertItem alertItemAction) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(alertItemAction, "alertItemAction");
        Button actionButton = (Button) view;
        if (getContext() == null) {
            return;
        }
        AlertItemType type = alertItemAction.type;
        if (type == null) {
            return;
        }
        int color;
        // The colour is chosen by the type
        switch (type) {
            // Here DEFAULT ignores selected and always uses the hint colour. NEGATIVE
            // uses the fixed red resource, not a theme colour.
            case DEFAULT -> color = ((InputAlertTheme) getDialogModel().style).hintColor;
            case NEGATIVE -> {
                Context context = getContext();
                Intrinsics.checkNotNull(context);
                color = context.getColor(R.color.red);
            }
            case POSITIVE -> color = ((InputAlertTheme) getDialogModel().style).accentColor;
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
        binding.setShowMessage(false);
        binding.setShowButtons(true);
        LinearLayout itemLayout = binding.itemContainer;
        Intrinsics.checkNotNullExpressionValue(itemLayout, "itemContainer");
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.input_dialog_item, null);
        EditText editText = itemView.findViewById(R.id.text);
        editText.setHint(getDialogModel().hint);
        editText.setTextColor(((InputAlertTheme) getDialogModel().style).textColor);
        editText.setHintTextColor(((InputAlertTheme) getDialogModel().style).hintColor);
        int width = editText.getLayoutParams().width;
        int height = editText.getLayoutParams().height;
        int backgroundColor = ((InputAlertTheme) getDialogModel().style).inputBackgroundColor;
        // The eight radii are one x/y pair for each of the four corners, all 30 px, so every
        // corner is rounded alike. The drawable's intrinsic size copies the field's layout params.
        float[] radii = {30.0f, 30.0f, 30.0f, 30.0f, 30.0f, 30.0f, 30.0f, 30.0f};
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radii, new RectF(), radii));
        shapeDrawable.setIntrinsicHeight(height);
        shapeDrawable.setIntrinsicWidth(width);
        shapeDrawable.getPaint().setColor(backgroundColor);
        editText.setBackground(shapeDrawable);
        // Focusing the field, filling it with the theme's text and selecting all of it lets the
        // user type over the initial value straight away.
        editText.requestFocus();
        editText.setText(((InputAlertTheme) getDialogModel().style).text);
        editText.selectAll();
        itemLayout.addView(itemView);
        Dialog dialog = getDialog();
        Window window = dialog == null
                ? null
                : dialog.getWindow();
        // Throws if there is no dialog or the dialog has no window, because the keyboard mode is
        // set on the window.
        Intrinsics.checkNotNull(window);
        // The keyboard is asked to show for the focused field.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        ScrollView scrollView = binding.scrollView;
        Intrinsics.checkNotNullExpressionValue(scrollView, "");
        Context context = scrollView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        float density = context.getResources()
                .getDisplayMetrics().density;
        int marginDp = 12;
        // Converts 12 dp to pixels, rounding to nearest. With density 2.0, 12 * 2.0 + 0.5 = 24.5,
        // which truncates to 24 px. With density 2.625, 31.5 + 0.5 gives 32 px.
        Integer left = (int) (density * marginDp + 0.5f);
        Context context2 = scrollView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        Intrinsics.checkNotNullParameter(context2, "context");
        Integer right = (int)
                (marginDp * context2.getResources()
                        .getDisplayMetrics().density + 0.5f);
        Intrinsics.checkNotNullParameter(scrollView, "<this>");
        ViewGroup.LayoutParams params = scrollView.getLayoutParams();
        ViewGroup.MarginLayoutParams layoutParams = null;
        // Margins change only when the scroll view's params support them. Top and bottom keep
        // their current values; only left and right get the computed pixels.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            layoutParams = (ViewGroup.MarginLayoutParams) params;
        }
        if (layoutParams != null) {
            int leftMargin = left == null ? layoutParams.leftMargin : left;
            int topMargin = layoutParams.topMargin;
            int rightMargin = right == null ? layoutParams.rightMargin : right;
            layoutParams.setMargins(leftMargin, topMargin, rightMargin, layoutParams.bottomMargin);
            scrollView.setLayoutParams(layoutParams);
        }
        // The frame drawable supplies the scroll view's outline, and clipping to it keeps the
        // content inside that shape.
        scrollView.setBackgroundResource(R.drawable.search_text_view_frame);
        scrollView.setClipToOutline(true);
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
        // The observer is registered after all views and listeners are set up. A false report
        // dismisses the dialog even when no button was pressed.
        AppUtils.observeViewShown(this, new DismissCallback());
    }
}

package app.dialog;

/**
 * Layout ids of the dialog module, as ViewBinderMapper looks them up.
 */
public final class LayoutIds {
    public static final int parent_dialog_layout = app.ui.alert.dialog.R.layout.parent_dialog_layout;

    private LayoutIds() {
    }
}

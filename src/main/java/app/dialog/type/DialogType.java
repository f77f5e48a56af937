package app.dialog.type;

/**
 * The fragment DialogBuilder.show() builds.
 */
public enum DialogType {
    ACTION_LIST,
    OK_CANCEL,
    INPUT,
    BOTTOM_SHEET
}

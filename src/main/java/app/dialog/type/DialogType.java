package app.dialog.type;

/**
 * DialogBuilder.show() picks the fragment by ordinal, so the order of the constants matters.
 */
public enum DialogType {
    ACTION_LIST,
    OK_CANCEL,
    INPUT,
    BOTTOM_SHEET
}

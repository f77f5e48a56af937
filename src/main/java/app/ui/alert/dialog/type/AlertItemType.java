package app.ui.alert.dialog.type;

/**
 * The fragments pick a row's colour by type: DEFAULT follows selected, NEGATIVE takes the
 * secondary (or red) colour and POSITIVE the accent colour.
 */
public enum AlertItemType {
    DEFAULT,
    NEGATIVE,
    POSITIVE
}

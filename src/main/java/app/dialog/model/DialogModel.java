package app.dialog.model;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.style.DialogStyle;
import app.ui.alert.dialog.model.AlertItem;

import java.util.ArrayList;
import java.util.List;

/**
 * What one dialog shows: title, message, the rows, its colours, the input hint and, for the
 * bottom sheet, the list adapter.
 */
public class DialogModel<T extends DialogStyle> {
    public final String title;
    public final String message;
    public final List<AlertItem> items;
    public final T style;
    public final String hint;
    public final RecyclerView.Adapter<?> adapter;

    public DialogModel(String title, String message, List<AlertItem> items, T style, String hint,
                       RecyclerView.Adapter<?> adapter) {
        this.title = title;
        this.message = message;
        this.items = items;
        this.style = style;
        this.hint = hint;
        this.adapter = adapter;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value: 1 title,
    // 2 message, 4 items, 8 style, 16 hint, 32 adapter.
    @SuppressWarnings("unchecked")
    public DialogModel(String title, String message, List<AlertItem> items, T style, String hint,
                       RecyclerView.Adapter<?> adapter, int defaultsMask) {
        this(
                (defaultsMask & 1) != 0 ? "" : title,
                (defaultsMask & 2) != 0 ? "" : message,
                (defaultsMask & 4) != 0 ? new ArrayList<>() : items,
                (defaultsMask & 8) != 0 ? (T) new DialogStyle(0, 0, 0.0f, 7) : style,
                (defaultsMask & 16) != 0 ? "" : hint,
                (defaultsMask & 32) != 0 ? null : adapter);
    }
}

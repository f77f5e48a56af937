/*
 * Maps a layout id to a generated data-binding object. INTERNAL_LAYOUT_ID_LOOKUP turns the one
 * registered layout id into a local constant. getDataBinder() checks the root view's tag against
 * the expected string before building a ParentDialogLayoutBindingImpl, and collectDependencies()
 * adds one further mapper from the data binding library.
 */
package app.dialog;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.databinding.ParentDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class ViewBinderMapper extends DataBinderMapper {
    static final int LAYOUT_PARENTDIALOGLAYOUT = 1;

    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.parent_dialog_layout, LAYOUT_PARENTDIALOGLAYOUT);
    }
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an id that was never put, so only the registered layout
        // gives a value above 0; any other id falls through to return null.
        int localLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else if (localLayoutId == LAYOUT_PARENTDIALOGLAYOUT) {
                // The tag must equal this exact string; a view with any other non-null tag throws
                // IllegalArgumentException instead of returning null.
                if ("layout/parent_dialog_layout_0".equals(tag)) {
                    return new ParentDialogLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for parent_dialog_layout is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null for a null or empty array, an unregistered layout, or a tagged first view;
        // only a registered layout whose first view has no tag reaches the throw, and views after
        // the first are not examined.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }
}

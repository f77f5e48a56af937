/*
 * Abstract base for list bindings that carry a RecyclerView plus the CollectionViewModel and type
 * string a subclass binds. getType returns the stored type, while setType and setItemModel are
 * left to the subclass, as ItemCountBinding implements them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.player.viewmodel.CollectionViewModel;

public abstract class ListContentBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public CollectionViewModel itemModel;
    public String itemType;

    public ListContentBinding(Object component, View root, int flag, RecyclerView recyclerView) {
        super(component, root, flag);
        this.recyclerView = recyclerView;
    }

    public String getType() {
        return itemType;
    }

    public abstract void setType(String itemType);

    public abstract void setItemModel(CollectionViewModel itemModel);

}

// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl under its shortened name:
// the mapper of the binding-adapters library, which has no layouts, so it finds no binding.
package e.l.i.b;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import e.l.c_2;
import e.l.e_2;

public class a extends c_2 {
    @Override
    public ViewDataBinding b(e_2 bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding c(e_2 bindingComponent, View[] views, int layoutId) {
        return null;
    }
}

// Stand-in for androidx.lifecycle.ViewModelProvider under its shortened name.
package e.p;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public class b0 extends ViewModelProvider {
    public b0(ViewModelStore store, ViewModelProvider.Factory factory) {
        super(store, factory);
    }
}

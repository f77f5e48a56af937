// Stand-in for androidx.lifecycle.ViewModel under its shortened name: a is onCleared.
package e.p;

import androidx.lifecycle.ViewModel;

public abstract class a0 extends ViewModel {
    protected void a() {
    }

    @Override
    protected void onCleared() {
        a();
    }
}

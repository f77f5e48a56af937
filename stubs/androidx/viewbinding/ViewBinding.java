// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding is not served on Maven
// Central): the one-method interface PowerMenu's generated layout bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

// Stand-in for androidx.core.content.ContextCompat under its shortened name: b is getColor.
package e.i.f;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a {
    private a() {
    }

    public static int b(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}

// Stand-in for androidx.databinding.library.R.id under its shortened name: the view tag key under
// which a root view holds its binding (the id resource "dataBinding" of the app's values).
package e.l.i;

public final class a {
    public static final int dataBinding = com.kholifa.mplayer.R.id.dataBinding;

    private a() {
    }
}

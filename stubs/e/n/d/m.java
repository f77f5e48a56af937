// Stand-in for androidx.fragment.app.Fragment under its shortened name.
package e.n.d;

import androidx.fragment.app.Fragment;

public class m extends Fragment {
}

// Stand-in for androidx.media.MediaBrowserServiceCompat under its shortened name.
package e.r;

import androidx.media.MediaBrowserServiceCompat;

public abstract class e_2 extends MediaBrowserServiceCompat {
}

// Stand-in for ExoPlayer's com.google.android.exoplayer2.util.PriorityTaskManager: keeps the priorities of the
// tasks running (the stand-in player blocks no loading on it).
package f.e.b.a.x1;

import java.util.ArrayList;
import java.util.List;

public final class t {
    private final List<Integer> priorities = new ArrayList<>();

    /** add(priority). */
    public synchronized void a(int priority) {
        priorities.add(priority);
    }

    /** remove(priority). */
    public synchronized void b(int priority) {
        priorities.remove(Integer.valueOf(priority));
    }
}

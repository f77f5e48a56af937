// Stand-in for kotlin.collections.CollectionsKt (the members the Java calls, under their shortened names).
package i.k;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class b {
    private b() {
    }

    /** first(List) */
    public static <T> T c(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** toMutableList(Iterable) */
    public static <T> List<T> g(Iterable<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }

    /** toMutableList(Collection): a copy of the list. */
    public static <T> List<T> k(Collection<? extends T> items) {
        return CollectionsKt.toMutableList(items);
    }
}

// Stand-in for kotlin.collections.EmptyList: field g is its INSTANCE (the library's emptyList()).
package i.k;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class d_2 {
    public static final List g = CollectionsKt.emptyList();

    private d_2() {
    }
}

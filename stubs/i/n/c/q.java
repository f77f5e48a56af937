// Stand-in for kotlin.jvm.internal.Reflection: a(Class) is getOrCreateKotlinClass, giving the real KClass.
package i.n.c;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class q {
    private q() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}

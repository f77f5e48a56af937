// Stand-in for org.koin.core.scope.Scope (final in Koin 2.0.1): wraps the real Scope that Koin
// hands to a definition; b(...) is Scope.get(KClass, Qualifier, Function0).
package j.b.c.o;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class a {
    private final Scope scope;

    public a(Scope scope) {
        this.scope = scope;
    }

    public <T> T b(KClass<?> clazz, Qualifier qualifier, Function0<DefinitionParameters> parameters) {
        return scope.get(clazz, qualifier, parameters);
    }
}

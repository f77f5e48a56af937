// Stand-in for org.koin.core.definition.BeanDefinition (final in Koin 2.0.1): builds the real
// definition, which Module.declareDefinition receives through j.b.c.k.a.
package j.b.c.g;

import java.util.ArrayList;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.qualifier.Qualifier;

import kotlin.reflect.KClass;

public final class a<T> {
    private final BeanDefinition<T> definition;

    /** secondaryTypes: the real definition's list, read when Koin loads the module. */
    public final ArrayList<KClass<?>> a_4;

    public a(Qualifier qualifier, Qualifier scopeName, KClass<?> primaryType) {
        this.definition = new BeanDefinition<>(qualifier, scopeName, primaryType);
        this.a_4 = definition.getSecondaryTypes();
    }

    /**
     * setDefinition: Koin calls the definition with its real Scope and DefinitionParameters,
     * which the Java definitions receive as j.b.c.o.a and j.b.c.l.a.
     */
    public void b(i.n.b.p<j.b.c.o.a, j.b.c.l.a, ? extends T> block) {
        definition.setDefinition((scope, parameters) ->
                block.e(new j.b.c.o.a(scope), new j.b.c.l.a(parameters)));
    }

    /** setKind */
    public void c(b kind) {
        definition.setKind(kind.kind);
    }

    public BeanDefinition<T> getBeanDefinition() {
        return definition;
    }
}

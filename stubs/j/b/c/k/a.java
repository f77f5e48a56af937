// Stand-in for org.koin.core.module.Module (final in Koin 2.0.1): the Java module bodies receive
// the real Module wrapped in it, and a(...) declares on the real one.
package j.b.c.k;

import org.koin.core.module.Module;

public final class a {
    private final Module module;

    public a(Module module) {
        this.module = module;
    }

    /** declareDefinition */
    public <T> void a(j.b.c.g.a<T> definition, j.b.c.g.c_2 options) {
        module.declareDefinition(definition.getBeanDefinition(), options.getOptions());
    }
}

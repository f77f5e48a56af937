// Stand-in for org.koin.core.parameter.DefinitionParameters (final in Koin 2.0.1): wraps the
// real parameters Koin hands to a definition; the Java definitions never read them.
package j.b.c.l;

import org.koin.core.parameter.DefinitionParameters;

public final class a {
    private final DefinitionParameters parameters;

    public a(DefinitionParameters parameters) {
        this.parameters = parameters;
    }
}

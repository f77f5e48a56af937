// Stand-in for org.koin.core.definition.Options (final in Koin 2.0.1): holds the real options.
package j.b.c.g;

import org.koin.core.definition.Options;

public final class c_2 {
    private final Options options;

    public c_2(boolean isCreatedAtStart, boolean override) {
        this.options = new Options(isCreatedAtStart, override);
    }

    public Options getOptions() {
        return options;
    }
}

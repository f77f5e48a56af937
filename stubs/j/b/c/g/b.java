// Stand-in for org.koin.core.definition.Kind: each constant carries the real one.
package j.b.c.g;

import org.koin.core.definition.Kind;

public enum b {
    Single(Kind.Single),
    Factory(Kind.Factory);

    final Kind kind;

    b(Kind kind) {
        this.kind = kind;
    }
}

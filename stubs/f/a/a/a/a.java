// Stand-in for R8's outline class (com.android.tools.r8.GeneratedOutlineSupport): I(...) is the
// part of Koin's inlined viewModel { } that declares the definition on the module.
package f.a.a.a;

public final class a {
    private a() {
    }

    /** module.declareDefinition(definition, Options(createdAtStart, override)); mask bit 1 defaults createdAtStart to false. */
    public static void I(boolean createdAtStart, boolean override, int mask, j.b.c.k.a module, j.b.c.g.a definition) {
        if ((mask & 1) != 0) {
            createdAtStart = false;
        }
        module.a(definition, new j.b.c.g.c_2(createdAtStart, override));
    }
}

/*
 * A Kotlin one-argument function that takes a Float, unboxes it and returns Unit, with shared
 * instances for kind 0 and kind 1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FloatIgnoringFunction extends Lambda<Unit> implements Function1<Float, Unit> {
    public static final FloatIgnoringFunction ZERO = new FloatIgnoringFunction(0);
    public static final FloatIgnoringFunction ONE = new FloatIgnoringFunction(1);

    public final int kind;

    public FloatIgnoringFunction(int kind) {
        // Arity one matches the single Float parameter of Function1.
        super(1);
        this.kind = kind;
    }

    // Both variants unbox the value and discard it.
    @Override
    public final Unit invoke(Float number) {
        switch (kind) {
            // Unboxing a null argument throws NullPointerException.
            case 0, 1 -> ((Number) number).floatValue();
            default -> throw null;
        }
        return Unit.INSTANCE;
    }
}

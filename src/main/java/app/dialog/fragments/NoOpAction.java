/*
 * A Kotlin one-argument function that takes an AlertItem, checks it is not null and does nothing
 * else, returning Unit. The shared INSTANCE serves as the cancel action in OkCancelFragment.
 */
package app.dialog.fragments;

import app.ui.alert.dialog.model.AlertItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda<Unit> implements Function1<AlertItem, Unit> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Unit invoke(AlertItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }

    public NoOpAction() {
        super(1);
    }
}

/*
 * Koin definition body that builds a new QueuePreferences on each invoke from the Context found in
 * the calling scope; the single shared INSTANCE can serve as the definition lambda.
 */
package app.playback.media;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ContextServiceFactory extends Lambda<QueuePreferences> implements Function2<Scope, DefinitionParameters, QueuePreferences> {

    public static final ContextServiceFactory INSTANCE = new ContextServiceFactory();

    public ContextServiceFactory() {
        // 2 is the arity passed to Lambda, matching the scope and parameters that invoke takes.
        super(2);
    }

    @Override
    public final QueuePreferences invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The Context is looked up by class with no qualifier and no parameters, so whichever
        // Context the graph binds is used; the definition parameters are only null-checked.
        return new QueuePreferences((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}

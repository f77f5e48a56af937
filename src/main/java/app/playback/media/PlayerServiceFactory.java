/*
 * Koin definition body that creates a new SongQueueImpl on each invoke, wiring it to the
 * Application, LibraryRepository and QueuePreferences resolved from the calling scope.
 * QueuePreferences is the type that ContextServiceFactory builds, but here it is found by class
 * like the other two.
 */
package app.playback.media;

import android.app.Application;

import app.data.LibraryRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PlayerServiceFactory extends Lambda<SongQueueImpl> implements Function2<Scope, DefinitionParameters, SongQueueImpl> {

    public static final PlayerServiceFactory INSTANCE = new PlayerServiceFactory();

    public PlayerServiceFactory() {
        // 2 is the arity passed to Lambda, matching the scope and parameters that invoke takes.
        super(2);
    }

    @Override
    public final SongQueueImpl invoke(Scope scope, DefinitionParameters parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Dependencies are resolved in constructor argument order, each by class with no qualifier
        // or parameters, so any type missing from the graph stops the construction.
        return new SongQueueImpl((Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), null, null),
                (LibraryRepository) scope.get(Reflection.getOrCreateKotlinClass(LibraryRepository.class), null, null),
                (QueuePreferences) scope.get(Reflection.getOrCreateKotlinClass(QueuePreferences.class), null, null));
    }
}

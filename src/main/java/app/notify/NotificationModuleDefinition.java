/*
 * Fills a Koin module with the notification bindings: a factory for NotificationManager and a
 * single NotificationController that can also be looked up as MediaNotifier. NotificationModule
 * runs it when the module is built. The controller definition resolves its manager through the
 * first binding at lookup time.
 */
package app.notify;

import android.app.NotificationManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

public final class NotificationModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {

    public static final NotificationModuleDefinition INSTANCE = new NotificationModuleDefinition();

    public NotificationModuleDefinition() {
        super(1);
    }

    @Override
    public final Unit invoke(Module receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$module");

        BeanDefinition managerDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NotificationManager.class));
        managerDefinition.setDefinition(NotificationManagerFactory.INSTANCE);
        // With the factory kind, each request runs NotificationManagerFactory again.
        managerDefinition.setKind(Kind.Factory);
        // Options(false, false) leaves both eager creation and override off.
        receiver.declareDefinition(managerDefinition, new Options(false, false));

        BeanDefinition controllerDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NotificationController.class));
        controllerDefinition.setDefinition(NotificationControllerFactory.INSTANCE);
        // With the single kind, one controller instance is created and shared by every request,
        // whether it asks for NotificationController or MediaNotifier.
        controllerDefinition.setKind(Kind.Single);
        receiver.declareDefinition(controllerDefinition, new Options(false, false));

        // The controller is also bound as MediaNotifier.
        KClass notifierClass = Reflection.getOrCreateKotlinClass(MediaNotifier.class);
        Intrinsics.checkParameterIsNotNull(controllerDefinition, "$this$bind");
        Intrinsics.checkParameterIsNotNull(notifierClass, "clazz");
        // MediaNotifier goes into the secondary types of controllerDefinition, the definition
        // already declared, not into a new definition.
        controllerDefinition.getSecondaryTypes().add(notifierClass);
        return Unit.INSTANCE;
    }
}

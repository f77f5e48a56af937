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
    public final Unit invoke(Module receiverObject) {
        Module receiver = receiverObject;
        Intrinsics.checkNotNullParameter(receiver, "$this$module");

        NotificationManagerFactory notificationManagerFactory = NotificationManagerFactory.INSTANCE;
        // Factory kind, keyed by NotificationManager.class, which NotificationControllerFactory
        // looks up.
        Kind factoryKind = Kind.Factory;
        BeanDefinition managerDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NotificationManager.class));
        managerDefinition.setDefinition(notificationManagerFactory);
        managerDefinition.setKind(factoryKind);
        receiver.declareDefinition(managerDefinition, new Options(false, false));

        NotificationControllerFactory controllerFactory = NotificationControllerFactory.INSTANCE;
        // Single kind, keyed by NotificationController.class.
        Kind kind = Kind.Single;

        BeanDefinition def = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(NotificationController.class));
        def.setDefinition(controllerFactory);
        def.setKind(kind);
        receiver.declareDefinition(def, new Options(false, false));

        // The controller is also bound as MediaNotifier.
        KClass notifierClass = Reflection.getOrCreateKotlinClass(MediaNotifier.class);
        Intrinsics.checkParameterIsNotNull(def, "$this$bind");
        Intrinsics.checkParameterIsNotNull(notifierClass, "clazz");
        // MediaNotifier goes into the secondary types of def, the definition already declared, not
        // into a new definition.
        def.getSecondaryTypes().add(notifierClass);
        return Unit.INSTANCE;
    }
}

package app.notify;

import android.app.NotificationManager;

import i.j_2;
import i.n.b.l_2;
import i.n.c.k_2;
import i.n.c.q;

public final class NotificationModuleDefinition extends k_2 implements l_2<org.koin.core.module.Module, kotlin.Unit> {

    public static final NotificationModuleDefinition INSTANCE = new NotificationModuleDefinition();

    public NotificationModuleDefinition() {
        super(1);
    }

    @Override
    public final kotlin.Unit f(org.koin.core.module.Module receiverObject) {
        j.b.c.k.a receiver = new j.b.c.k.a(receiverObject);
        i.n.c.j_2.e(receiver, "$this$module");

        NotificationManagerFactory notificationManagerFactory = NotificationManagerFactory.INSTANCE;
        // Factory kind, keyed by NotificationManager.class, which NotificationControllerFactory
        // looks up.
        j.b.c.g.b factoryKind = j.b.c.g.b.Factory;
        j.b.c.g.a managerDefinition = new j.b.c.g.a<>(null, null, q.a(NotificationManager.class));
        managerDefinition.b(notificationManagerFactory);
        managerDefinition.c(factoryKind);
        receiver.a(managerDefinition, new j.b.c.g.c_2(false, false));

        NotificationControllerFactory controllerFactory = NotificationControllerFactory.INSTANCE;
        // Single kind, keyed by NotificationController.class.
        j.b.c.g.b kind = j.b.c.g.b.Single;

        j.b.c.g.a def = new j.b.c.g.a<>(null, null, q.a(NotificationController.class));
        def.b(controllerFactory);
        def.c(kind);
        receiver.a(def, new j.b.c.g.c_2(false, false));

        // The controller is also bound as MediaNotifier.
        kotlin.reflect.KClass notifierClass = q.a(MediaNotifier.class);
        i.n.c.j_2.f(def, "$this$bind");
        i.n.c.j_2.f(notifierClass, "clazz");
        // MediaNotifier goes into def.a_4, the definition already passed to receiver.a, not into a
        // new definition.
        def.a_4.add(notifierClass);
        return kotlin.Unit.INSTANCE;
    }
}

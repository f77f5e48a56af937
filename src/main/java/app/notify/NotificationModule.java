package app.notify;

import f.e.b.b.e.a.l92;

public final class NotificationModule {
    /**
     * Built once at class load, from NotificationModuleDefinition.INSTANCE.
     */
    public static final org.koin.core.module.Module notificationModule = l92.N0(false, false, NotificationModuleDefinition.INSTANCE, 3);
}

package app.notify;

import app.util.AppUtils;

public final class NotificationModule {
    /**
     * Built once at class load, from NotificationModuleDefinition.INSTANCE.
     */
    public static final org.koin.core.module.Module notificationModule = AppUtils.N0(false, false, NotificationModuleDefinition.INSTANCE, 3);
}

/*
 * Koin module whose definitions are declared by running NotificationModuleDefinition on it.
 */
package app.notify;

import org.koin.dsl.ModuleKt;

public final class NotificationModule {
    public static final org.koin.core.module.Module notificationModule = ModuleKt.module(false, false, NotificationModuleDefinition.INSTANCE);
}

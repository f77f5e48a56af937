package app.player.viewmodel;

import app.util.AppUtils;

import j.b.c.k.a;

public final class AppModule {
    /**
     * Built once when AppModule loads, from ModuleInitializer's registrations.
     */
    public static final org.koin.core.module.Module appModule = AppUtils.N0(false, false, ModuleInitializer.INSTANCE, 3);
}

package app.player.viewmodel;

import f.e.b.b.e.a.l92;

import j.b.c.k.a;

public final class AppModule {
    /**
     * Built once when AppModule loads, from ModuleInitializer's registrations.
     */
    public static final org.koin.core.module.Module appModule = l92.N0(false, false, ModuleInitializer.INSTANCE, 3);
}

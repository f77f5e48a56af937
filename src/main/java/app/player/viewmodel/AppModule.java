/*
 * Holds the Koin module filled by ModuleInitializer, with eager creation and overriding both off.
 */
package app.player.viewmodel;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class AppModule {
    public static final Module appModule = ModuleKt.module(false, false, ModuleInitializer.INSTANCE);
}

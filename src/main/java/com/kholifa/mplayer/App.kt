package com.kholifa.mplayer

import android.app.Application
import app.notify.NotificationModule
import app.playback.media.SilentLogTree
import app.player.viewmodel.AppModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber

/**
 * Starts Koin with the app's view models, the notification parts and the data sources, and
 * plants the log tree that keeps the app quiet.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Timber.plant(SilentLogTree())
        startKoin {
            androidContext(this@App)
            modules(listOf(AppModule.appModule, NotificationModule.notificationModule, dataModule))
        }
    }
}

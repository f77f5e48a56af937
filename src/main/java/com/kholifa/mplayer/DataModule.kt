/*
 * Koin module for the data layer and the playback connection. Each single builds its instance on
 * the first request and hands that same instance to every later get or inject. A factory receives
 * the definition scope and the request parameters (it).
 */
package com.kholifa.mplayer

import app.data.ArtistRepository
import app.data.ContentSource
import app.data.ContextDbFactory
import app.data.ContextLoaderFactory
import app.data.ContextRepositoryFactory
import app.data.ContextStoreFactory
import app.data.GenreRepository
import app.data.LibraryRepository
import app.data.MediaLibrary
import app.data.MediaStoreLibraryFactory
import app.data.PlaylistRepository
import app.data.PlaylistStore
import app.playback.MediaPlaybackConnection
import app.playback.media.QueuePreferences
import app.playback.media.ContextServiceFactory
import app.playback.media.SongQueue
import app.playback.media.PlayerServiceFactory
import org.koin.dsl.module

/**
 * The data sources and the service connection, built by the in-tree factories and registered
 * under the types their consumers ask for.
 */
val dataModule = module {
    single<LibraryRepository> { ContextRepositoryFactory.INSTANCE(this, it) }
    // get() resolves the constructor argument from the same container, so a matching definition
    // must be registered in one of the modules started in App.
    single { ContentSource(get()) }
    single<ArtistRepository> { ContextDbFactory.INSTANCE(this, it) }
    // Fully qualified because the ContextServiceFactory imported below comes from
    // app.playback.media.
    single<GenreRepository> { app.data.ContextServiceFactory.INSTANCE(this, it) }
    single<PlaylistStore> { ContextStoreFactory.INSTANCE(this, it) }
    single<PlaylistRepository> { ContextLoaderFactory.INSTANCE(this, it) }
    single<MediaLibrary> { MediaStoreLibraryFactory.INSTANCE(this, it) }
    single<QueuePreferences> { ContextServiceFactory.INSTANCE(this, it) }
    single<SongQueue> { PlayerServiceFactory.INSTANCE(this, it) }
    // Created once and shared, so the activity and anything else that injects it see the same
    // connection state.
    single { MediaPlaybackConnection(get()) }
}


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
import app.playback.media.QueuePreferencesFactory
import app.playback.media.SongQueue
import app.playback.media.SongQueueFactory
import i.n.b.p
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * The data sources and the service connection, built by the in-tree factories and registered
 * under the types their consumers ask for.
 */
val dataModule = module {
    single<LibraryRepository> { build(ContextRepositoryFactory.INSTANCE, it) }
    single { ContentSource(get()) }
    single<ArtistRepository> { build(ContextDbFactory.INSTANCE, it) }
    single<GenreRepository> { build(app.data.ContextServiceFactory.INSTANCE, it) }
    single<PlaylistStore> { build(ContextStoreFactory.INSTANCE, it) }
    single<PlaylistRepository> { build(ContextLoaderFactory.INSTANCE, it) }
    single<MediaLibrary> { build(MediaStoreLibraryFactory.INSTANCE, it) }
    single<QueuePreferences> { QueuePreferencesFactory.INSTANCE(this, it) }
    single<SongQueue> { SongQueueFactory.INSTANCE(this, it) }
    single { MediaPlaybackConnection(get()) }
}

/** Runs a factory written against the Koin scope and parameter wrappers with Koin's own scope and parameters. */
private fun <T> Scope.build(factory: p<j.b.c.o.a, j.b.c.l.a, T>, parameters: DefinitionParameters): T =
    factory.e(j.b.c.o.a(this), j.b.c.l.a(parameters))

/*
 * Builds the app's Koin declarations. Run on the module being created, it declares
 * MusicPlayerController as a single and nine view models as factories. Each entry is keyed by the
 * class it produces and paired with a definition lambda that resolves its own dependencies.
 * Declaration order sets no dependency order, since definitions only look up other types when an
 * instance is requested; PlayerManagerDefinition, declared first, relies on the FavoriteViewModel
 * entry declared later.
 */
package app.player.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * Registers nine entries: MusicPlayerController under Kind.Single, the eight view models under
 * Kind.Factory.
 */
public final class ModuleInitializer extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * It holds no state, so AppModule can hand this single instance to the module builder.
     */
    public static final ModuleInitializer INSTANCE = new ModuleInitializer();

    public ModuleInitializer() {
        super(1);
    }

    @Override
    public Unit invoke(Module obj) {
        Module module = obj;
        // Kind.Factory is read once here and reused for all nine view-model entries.
        Kind factory = Kind.Factory;
        Intrinsics.checkNotNullParameter(module, "$this$module");

        PlayerManagerDefinition playerManagerDefinition = PlayerManagerDefinition.INSTANCE;
        // With Kind.Single, the controller is built on its first request and reused afterwards
        // instead of being rebuilt on each request.
        Kind single = Kind.Single;
        // This entry alone is not marked as a view model; the factory entries below are.
        BeanDefinition playerManager = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(MusicPlayerController.class));
        // The key class is MusicPlayerController, so scope.get for that class reaches
        // PlayerManagerDefinition.
        playerManager.setDefinition(playerManagerDefinition);
        playerManager.setKind(single);
        // Options(false, false) leaves eager creation and overriding off, so the controller is
        // built lazily on its first request.
        module.declareDefinition(playerManager, new Options(false, false));

        // PlaylistViewModelDefinition is paired with the SongDetailViewModel key, matching the
        // type it returns.
        PlaylistViewModelDefinition songDetailDefinition = PlaylistViewModelDefinition.INSTANCE;
        BeanDefinition songDetail = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SongDetailViewModel.class));
        // Each factory entry repeats the same steps: attach the definition, set Kind.Factory,
        // declare it on the module, then mark it as a view model.
        songDetail.setDefinition(songDetailDefinition);
        songDetail.setKind(factory);
        module.declareDefinition(songDetail, new Options(false, false));
        // Tagging the entry lets Koin's Android view-model support resolve it as a view model.
        ModuleExtKt.setIsViewModel(songDetail);

        SettingsViewModelDefinition settingsDefinition = SettingsViewModelDefinition.INSTANCE;
        BeanDefinition settings = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SettingsViewModel.class));
        settings.setDefinition(settingsDefinition);
        settings.setKind(factory);
        module.declareDefinition(settings, new Options(false, false));
        ModuleExtKt.setIsViewModel(settings);

        // GenreViewModelDefinition returns PlaylistViewModel, hence that key.
        GenreViewModelDefinition playlistDefinition = GenreViewModelDefinition.INSTANCE;
        BeanDefinition playlist = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(PlaylistViewModel.class));
        playlist.setDefinition(playlistDefinition);
        playlist.setKind(factory);
        module.declareDefinition(playlist, new Options(false, false));
        ModuleExtKt.setIsViewModel(playlist);

        // AlbumsViewModel is keyed separately from AlbumViewModel below; the two are distinct
        // classes with distinct definitions.
        AlbumsViewModelDefinition albumsDefinition = AlbumsViewModelDefinition.INSTANCE;
        BeanDefinition albums = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AlbumsViewModel.class));
        albums.setDefinition(albumsDefinition);
        albums.setKind(factory);
        module.declareDefinition(albums, new Options(false, false));
        ModuleExtKt.setIsViewModel(albums);

        // LibraryDefinition returns FavoriteViewModel, and this entry also serves the controller's
        // FavoriteViewModel lookup.
        LibraryDefinition favoriteDefinition = LibraryDefinition.INSTANCE;
        BeanDefinition favorite = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FavoriteViewModel.class));
        favorite.setDefinition(favoriteDefinition);
        favorite.setKind(factory);
        module.declareDefinition(favorite, new Options(false, false));
        ModuleExtKt.setIsViewModel(favorite);

        // AlbumViewModel takes a MediaLibrary.
        AlbumViewModelDefinition albumDefinition = AlbumViewModelDefinition.INSTANCE;
        BeanDefinition album = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(AlbumViewModel.class));
        album.setDefinition(albumDefinition);
        album.setKind(factory);
        module.declareDefinition(album, new Options(false, false));
        ModuleExtKt.setIsViewModel(album);

        // CollectionViewModel needs three repositories, all resolved when it is requested.
        CollectionViewModelDefinition collectionDefinition = CollectionViewModelDefinition.INSTANCE;
        BeanDefinition collection = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(CollectionViewModel.class));
        collection.setDefinition(collectionDefinition);
        collection.setKind(factory);
        module.declareDefinition(collection, new Options(false, false));
        ModuleExtKt.setIsViewModel(collection);

        SongsViewModelDefinition songsDefinition = SongsViewModelDefinition.INSTANCE;
        BeanDefinition songs = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(SongsViewModel.class));
        songs.setDefinition(songsDefinition);
        songs.setKind(factory);
        module.declareDefinition(songs, new Options(false, false));
        ModuleExtKt.setIsViewModel(songs);

        // HomeViewModelDefinition returns FolderDetailViewModel, so it is keyed by that class.
        HomeViewModelDefinition folderDetailDefinition = HomeViewModelDefinition.INSTANCE;
        BeanDefinition folderDetail = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FolderDetailViewModel.class));
        folderDetail.setDefinition(folderDetailDefinition);
        folderDetail.setKind(factory);
        module.declareDefinition(folderDetail, new Options(false, false));
        ModuleExtKt.setIsViewModel(folderDetail);

        // Ten entries in total: one single and nine factories.
        return Unit.INSTANCE;
    }
}

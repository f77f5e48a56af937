package app.player.viewmodel;

import app.util.AppUtils;

import i.n.b.l_2;
import i.n.c.j_2;
import i.n.c.k_2;
import i.n.c.q;

import j.b.c.g.b;
import j.b.c.g.c_2;
import j.b.c.k.a;

/**
 * Registers nine entries: MusicPlayerController under b.Single, the eight view models under
 * b.Factory.
 */
public final class ModuleInitializer extends k_2 implements l_2<org.koin.core.module.Module, kotlin.Unit> {
    public static final ModuleInitializer INSTANCE = new ModuleInitializer();

    public ModuleInitializer() {
        super(1);
    }

    @Override
    public kotlin.Unit f(org.koin.core.module.Module obj) {
        a module = new a(obj);
        b factory = b.Factory;
        j_2.e(module, "$this$module");

        PlayerManagerDefinition playerManagerDefinition = PlayerManagerDefinition.INSTANCE;
        b single = b.Single;
        // This entry alone is passed straight to module.a with a new c_2; the factory entries
        // below go through f.a.a.a.a.I and AppUtils.j1 instead.
        j.b.c.g.a playerManager = new j.b.c.g.a<>(null, null, q.a(MusicPlayerController.class));
        playerManager.b(playerManagerDefinition);
        playerManager.c(single);
        module.a(playerManager, new c_2(false, false));

        // PlaylistViewModelDefinition returns SongDetailViewModel, hence this key.
        PlaylistViewModelDefinition songDetailDefinition = PlaylistViewModelDefinition.INSTANCE;
        j.b.c.g.a songDetail = new j.b.c.g.a<>(null, null, q.a(SongDetailViewModel.class));
        // Each factory entry repeats the same steps: attach the definition, set b.Factory, then
        // pass it to f.a.a.a.a.I and AppUtils.j1.
        songDetail.b(songDetailDefinition);
        songDetail.c(factory);
        f.a.a.a.a.I(false, false, 1, module, songDetail);
        AppUtils.j1(songDetail);

        SettingsViewModelDefinition settingsDefinition = SettingsViewModelDefinition.INSTANCE;
        j.b.c.g.a settings = new j.b.c.g.a<>(null, null, q.a(SettingsViewModel.class));
        settings.b(settingsDefinition);
        settings.c(factory);
        f.a.a.a.a.I(false, false, 1, module, settings);
        AppUtils.j1(settings);

        // Several definition names differ from what they build: this key is PlaylistViewModel
        // because GenreViewModelDefinition returns one.
        GenreViewModelDefinition playlistDefinition = GenreViewModelDefinition.INSTANCE;
        j.b.c.g.a playlist = new j.b.c.g.a<>(null, null, q.a(PlaylistViewModel.class));
        playlist.b(playlistDefinition);
        playlist.c(factory);
        f.a.a.a.a.I(false, false, 1, module, playlist);
        AppUtils.j1(playlist);

        AlbumsViewModelDefinition albumsDefinition = AlbumsViewModelDefinition.INSTANCE;
        j.b.c.g.a albums = new j.b.c.g.a<>(null, null, q.a(AlbumsViewModel.class));
        albums.b(albumsDefinition);
        albums.c(factory);
        f.a.a.a.a.I(false, false, 1, module, albums);
        AppUtils.j1(albums);

        // LibraryDefinition returns FavoriteViewModel, which MusicPlayerController's definition
        // also resolves.
        LibraryDefinition favoriteDefinition = LibraryDefinition.INSTANCE;
        j.b.c.g.a favorite = new j.b.c.g.a<>(null, null, q.a(FavoriteViewModel.class));
        favorite.b(favoriteDefinition);
        favorite.c(factory);
        f.a.a.a.a.I(false, false, 1, module, favorite);
        AppUtils.j1(favorite);

        AlbumViewModelDefinition albumDefinition = AlbumViewModelDefinition.INSTANCE;
        j.b.c.g.a album = new j.b.c.g.a<>(null, null, q.a(AlbumViewModel.class));
        album.b(albumDefinition);
        album.c(factory);
        f.a.a.a.a.I(false, false, 1, module, album);
        AppUtils.j1(album);

        CollectionViewModelDefinition collectionDefinition = CollectionViewModelDefinition.INSTANCE;
        j.b.c.g.a collection = new j.b.c.g.a<>(null, null, q.a(CollectionViewModel.class));
        collection.b(collectionDefinition);
        collection.c(factory);
        f.a.a.a.a.I(false, false, 1, module, collection);
        AppUtils.j1(collection);

        SongsViewModelDefinition songsDefinition = SongsViewModelDefinition.INSTANCE;
        j.b.c.g.a songs = new j.b.c.g.a<>(null, null, q.a(SongsViewModel.class));
        songs.b(songsDefinition);
        songs.c(factory);
        f.a.a.a.a.I(false, false, 1, module, songs);
        AppUtils.j1(songs);

        // Keyed by FolderDetailViewModel, the type HomeViewModelDefinition returns.
        HomeViewModelDefinition folderDetailDefinition = HomeViewModelDefinition.INSTANCE;
        j.b.c.g.a folderDetail = new j.b.c.g.a<>(null, null, q.a(FolderDetailViewModel.class));
        folderDetail.b(folderDetailDefinition);
        folderDetail.c(factory);
        f.a.a.a.a.I(false, false, 1, module, folderDetail);
        AppUtils.j1(folderDetail);

        return kotlin.Unit.INSTANCE;
    }
}

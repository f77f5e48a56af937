package app.player.viewmodel;

import androidx.lifecycle.LiveData;

import app.data.ArtistRepository;
import app.data.LibraryRepository;
import app.data.MediaLibrary;
import app.model.SearchData;
import app.playback.viewmodel.CoroutineViewModel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class CollectionViewModel extends CoroutineViewModel {

    public final MediaLibrary albumRepository;

    public final ArtistRepository artistRepository;

    public final MutableLiveData<SearchData> currentItem;

    public final LibraryRepository songRepository;

    public final SearchData searchData = new SearchData(null, null, null, 7);

    public final LiveData<SearchData> getCurrentItem() {
        // A new SearchData is set only while getValue() returns null, so any value set earlier is kept
        // and returned unchanged.
        if (currentItem.getValue() == null) {
            currentItem.setValue(new SearchData(null, null, null, 7));
        }
        return this.currentItem;
    }

    /**
     * Looks the query up in songs, albums and artists at once; each result lands in searchData
     * and currentItem re-emits it.
     */
    public final void search(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        launch$default(this, null, null, new SearchSongsJob(this, query), 3, null);
        launch$default(this, null, null, new SearchAlbumsJob(this, query), 3, null);
        launch$default(this, null, null, new SearchArtistJob(this, query), 3, null);
    }

    /**
     * Parameter order is songs, albums, artists; CollectionViewModelDefinition passes them in that
     * order.
     */
    public CollectionViewModel(LibraryRepository songRepository, MediaLibrary albumRepository, ArtistRepository artistsRepository) {
        super(Dispatchers.getMain());
        Intrinsics.checkNotNullParameter(songRepository, "songRepository");
        Intrinsics.checkNotNullParameter(albumRepository, "albumRepository");
        Intrinsics.checkNotNullParameter(artistsRepository, "artistsRepository");
        this.songRepository = songRepository;
        this.albumRepository = albumRepository;
        this.artistRepository = artistsRepository;
        this.currentItem = new MutableLiveData();
    }
}

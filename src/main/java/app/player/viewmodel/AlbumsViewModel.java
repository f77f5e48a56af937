/*
 * View model that loads albums through coroutine tasks and exposes the results as two LiveData
 * holders; each load call starts a task and returns its holder at once, so observers see data only
 * after the task fills it.
 */
package app.player.viewmodel;

import androidx.lifecycle.LiveData;

import app.data.ArtistRepository;
import app.model.ArtistItem;
import app.model.TrackItem;
import app.playback.viewmodel.CoroutineViewModel;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class AlbumsViewModel extends CoroutineViewModel {

    public final MutableLiveData<List<ArtistItem>> albums;

    public final MutableLiveData<List<TrackItem>> selectedAlbums;

    public final ArtistRepository repository;

    public final LiveData<List<ArtistItem>> loadAlbums() {
        // Mask 3 leaves the first two launch arguments at their defaults; each call starts another
        // task, even if one is already running.
        launch$default(this, null, null, new ArtistUpdateTask(this), 3, null);
        return this.albums;
    }

    /**
     * The albums of one artist: each call starts an ArtistAlbumsTask and returns selectedAlbums
     * at once.
     */
    public final LiveData<List<TrackItem>> loadArtistAlbums(long artistId) {
        launch$default(this, null, null, new ArtistAlbumsTask(this, artistId), 3, null);
        return this.selectedAlbums;
    }

    public AlbumsViewModel(ArtistRepository repository) {
        super(Dispatchers.getMain());
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        // Both holders start with no value.
        this.albums = new MutableLiveData<>();
        this.selectedAlbums = new MutableLiveData<>();
    }
}

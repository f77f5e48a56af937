/*
 * View model over a LibraryRepository that exposes the song list and a selection as LiveData, both
 * seeded with empty lists so observers never start from null.
 */
package app.player.viewmodel;

import androidx.lifecycle.LiveData;

import app.data.LibraryRepository;
import app.model.Song;
import app.playback.viewmodel.CoroutineViewModel;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class SongsViewModel extends CoroutineViewModel {

    public final LibraryRepository repository;

    public final MutableLiveData<List<Song>> songs;

    public final MutableLiveData<List<Song>> selectedSongs;

    public final LiveData<List<Song>> getSongs() {
        // Starts a new SongUpdateTask on each call and returns songs right away, while it still
        // holds the previous or empty list.
        launch$default(this, null, null, new SongUpdateTask(this), 3, null);
        return this.songs;
    }

    public final Song getSong(long id) {
        // Runs on the calling thread, with no coroutine.
        return repository.getSong(id);
    }

    public final void postSelection(List<Song> list) {
        Intrinsics.checkNotNullParameter(list, "song");
        // postValue lets callers on any thread publish; when several posts arrive before the main
        // thread runs, only the last list is delivered.
        selectedSongs.postValue(list);
    }

    public SongsViewModel(LibraryRepository songsRepository) {
        super(Dispatchers.getMain());
        Intrinsics.checkNotNullParameter(songsRepository, "songsRepository");
        repository = songsRepository;
        MutableLiveData songsData = new MutableLiveData<List<Song>>();
        songsData.setValue(new ArrayList());
        this.songs = songsData;
        MutableLiveData selectedData = new MutableLiveData<List<Song>>();
        selectedData.setValue(new ArrayList());
        this.selectedSongs = selectedData;
    }
}

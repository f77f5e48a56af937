/*
 * Handles a new Queue for SongDetailFragment. It resolves the queue's song ids to Song objects
 * through the LibraryRepository from Koin, puts them into the QueueAdapter's list and redraws it.
 * It then registers highlight observers and a scroll observer on the adapter's lifecycleOwner, so
 * they only run while that owner is active.
 */
package app.artist.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.data.LibraryRepository;
import app.model.Queue;
import app.model.Song;
import app.search.adapter.NotAnimatingFilter;
import app.search.adapter.NotNullViewFilter;
import app.search.adapter.QueueAdapter;
import app.util.AppUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.List;

import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class QueueObserver extends Lambda<Unit> implements Function1<Queue, Unit> {
    /**
     * The adapter whose song list, observers and scroll position this callback drives.
     */
    public final QueueAdapter adapter;
    public final SongDetailFragment host;

    public QueueObserver(QueueAdapter queueAdapter, SongDetailFragment songDetailFragment) {
        super(1);
        adapter = queueAdapter;
        host = songDetailFragment;
    }

    @Override
    public Unit invoke(Queue queue) {
        Intrinsics.checkNotNullParameter(queue, "queue");
        // Songs come from AppUtils.toSongList over the queue's songIds and the LibraryRepository
        // looked up through the Koin of host.
        List<Song> songsByIds = AppUtils.toSongList(queue.songIds, (LibraryRepository) ComponentCallbackExtKt.getKoin(host).getRootScope().get(Reflection.getOrCreateKotlinClass(LibraryRepository.class), null, null));
        if (adapter != null) {
            Intrinsics.checkNotNullParameter(songsByIds, "newList");
            AppUtils.setAll(adapter.songs, CollectionsKt.toMutableList(songsByIds));
            // notifyDataSetChanged redraws every row, since the whole queue may differ from what
            // was shown.
            adapter.notifyDataSetChanged();
            // songInfo changes move the highlight through updateHighlight, and playbackState
            // changes go to refreshHighlight.
            adapter.songDetailViewModel.songInfo.observe(adapter.lifecycleOwner, song -> QueueAdapter.updateHighlight(adapter, song));
            adapter.songDetailViewModel.playbackState.observe(adapter.lifecycleOwner, current -> QueueAdapter.refreshHighlight(adapter, current));
            // The highlighted position is read once here, so the scroll below targets the position
            // highlighted when this queue arrived, not any later change.
            final int i = adapter.highlightedPosition;
            // The RecyclerView LiveData passes NotNullViewFilter and then NotAnimatingFilter
            // before scrollToPosition runs with the saved index.
            AppUtils.filter(AppUtils.filter(adapter.recyclerViewLiveData, NotNullViewFilter.INSTANCE), NotAnimatingFilter.INSTANCE)
                    .observe(adapter.lifecycleOwner, recyclerView -> QueueAdapter.scrollToPosition(i, adapter, (RecyclerView) recyclerView));
            return Unit.INSTANCE;
        }
        throw null;
    }

}

// The app's own helpers (list and data helpers, binding adapters) that the Java and Kotlin code
// calls; the Kotlin extensions of the same names (setAll, toSongList, inflateBinding, resolveColor,
// toIDs, isSameList...) hand on to them.
package app.util;

import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.kholifa.mplayer.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.data.LibraryRepository;
import app.model.LoadRequest;
import app.model.QueueItem;
import app.model.Song;
import app.model.TrackFormat;
import app.playback.media.AudioUris;
import app.playback.visualizer.VisualizerUpdater;
import app.player.ui.FilteredLiveData;
import app.ui.animation2.TintSelectionBinder;

import kotlin.jvm.functions.Function1;

public final class AppUtils {

    private AppUtils() {
    }

    // ---- the app's lists and data ----

    /** LiveData.filter(predicate): only the values the predicate accepts reach the observers. */
    public static <T> LiveData<T> filter(LiveData<T> source, Function1<? super T, Boolean> predicate) {
        return new FilteredLiveData<>(source, predicate);
    }

    /** isSameList: both lists hold the same items (QueueItem.isSameItem) in the same order. */
    public static boolean isSameList(List<? extends QueueItem> list, List<? extends QueueItem> other) {
        if (list.size() != other.size()) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            QueueItem item = list.get(i);
            QueueItem otherItem = other.get(i);
            if (item == null || otherItem == null ? item != otherItem : !item.isSameItem(otherItem)) {
                return false;
            }
        }
        return true;
    }

    /** setAll: the list's content replaced by the items. */
    public static <T> void setAll(List<T> list, Collection<? extends T> items) {
        list.clear();
        list.addAll(items);
    }

    /** toIDs: the songs' ids, in list order. */
    public static long[] toIds(List<? extends Song> songs) {
        long[] ids = new long[songs.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = songs.get(i).id;
        }
        return ids;
    }

    /** The song ids of a session queue: each item's queue id is its song id. */
    public static long[] queueIds(List<MediaSessionCompat.QueueItem> queue) {
        if (queue == null) {
            return new long[0];
        }
        long[] ids = new long[queue.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = queue.get(i).getQueueId();
        }
        return ids;
    }

    /** toSongList: the songs for the ids, in the order of the ids. */
    public static List<Song> toSongList(long[] ids, LibraryRepository repository) {
        return repository.getSongsByIds(ids);
    }

    /** The songs as playable browse items. */
    public static List<MediaBrowserCompat.MediaItem> toMediaItems(List<? extends Song> songs) {
        List<MediaBrowserCompat.MediaItem> items = new ArrayList<>(songs.size());
        for (Song song : songs) {
            items.add(song.toMediaItem());
        }
        return items;
    }

    /**
     * Every row of the cursor through the mapper, in an ArrayList; the cursor is closed afterwards
     * when close is true. A null cursor gives an empty list.
     */
    public static <T> List<T> mapRows(Cursor cursor, boolean close, Function1<? super Cursor, ? extends T> mapper) {
        List<T> items = new ArrayList<>();
        if (cursor == null) {
            return items;
        }
        try {
            while (cursor.moveToNext()) {
                items.add(mapper.invoke(cursor));
            }
        } finally {
            if (close) {
                cursor.close();
            }
        }
        return items;
    }

    /** The browse request a media id was made from (LoadRequest.toString()). */
    public static LoadRequest toLoadRequest(String mediaId) {
        return LoadRequest.fromString(mediaId);
    }

    /** Whether the session's playback state is playing. */
    public static boolean isPlaying(MediaSessionCompat session) {
        MediaControllerCompat controller = session.getController();
        PlaybackStateCompat state = controller == null ? null : controller.getPlaybackState();
        return state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING;
    }




    /** resolveColor: the colour the theme gives the attribute. */
    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        if (value.resourceId != 0) {
            return ContextCompat.getColor(context, value.resourceId);
        }
        return value.data;
    }

    /** inflateBinding(layout, parent, attachToRoot). */
    public static <T extends ViewDataBinding> T inflateBinding(LayoutInflater inflater, int layout, ViewGroup parent,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, layout, parent, attachToRoot);
    }

    /** inflateBinding(layout, parent), not attached. */
    public static <T extends ViewDataBinding> T inflateBinding(LayoutInflater inflater, int layout, ViewGroup parent) {
        return inflateBinding(inflater, layout, parent, false);
    }

    /** inflateBinding$default(...): bit 3 of the mask leaves attachToRoot at false. */
    public static <T extends ViewDataBinding> T inflateBinding(LayoutInflater inflater, int layout, ViewGroup parent,
            boolean attachToRoot, int mask) {
        return inflateBinding(inflater, layout, parent, (mask & 4) == 0 && attachToRoot);
    }

    /**
     * Shows the fragment, with the arguments, in the container in place of what is there, under the tag;
     * on the back stack when addToBackStack is true.
     */
    public static void showFragment(FragmentActivity activity, int containerId, Fragment fragment, String tag,
            boolean addToBackStack, Bundle arguments) {
        fragment.setArguments(arguments);
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * Tells the callback whether the dialog fragment has its view: true once it is shown, false when the
     * view is gone while the fragment is still started.
     */
    public static void observeViewShown(Fragment fragment, Function1<? super Boolean, ?> callback) {
        fragment.getViewLifecycleOwnerLiveData().observe(fragment, owner -> callback.invoke(owner != null));
    }

    // ---- the app's binding adapters ----

    /** The favourite button's icon: filled for a favourite, an outline otherwise. */
    public static void setFavoriteIcon(ImageView view, boolean favorite) {
        view.setImageResource(favorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_border);
    }

    /** The waveform's bytes; null draws no bars. */
    public static void setWaveData(View view, byte[] rawData) {
        ((rm.com.audiowave.AudioWaveView) view).setRawData(rawData != null ? rawData : new byte[0]);
    }

    /** The extra-info label: the queue position ("6/7") of the song's TrackFormat JSON; null shows nothing. */
    public static void setExtraInfo(TextView view, String trackFormatJson) {
        TrackFormat format = new Gson().fromJson(trackFormatJson, TrackFormat.class);
        view.setText(format != null ? format.queuePosition : null);
    }

    /** The play button's icon: pause while playing or buffering, play otherwise. */
    public static void setPlayIcon(ImageView view, int playbackState) {
        boolean playing = playbackState == PlaybackStateCompat.STATE_PLAYING
                || playbackState == PlaybackStateCompat.STATE_BUFFERING;
        view.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
    }

    /** The repeat button's icon for the session's repeat mode. */
    public static void setRepeatIcon(ImageView view, int repeatMode) {
        int icon;
        switch (repeatMode) {
            case PlaybackStateCompat.REPEAT_MODE_ONE:
                icon = R.drawable.ic_repeat_one;
                break;
            case PlaybackStateCompat.REPEAT_MODE_ALL:
            case PlaybackStateCompat.REPEAT_MODE_GROUP:
                icon = R.drawable.ic_repeat_all;
                break;
            default:
                icon = R.drawable.ic_repeat_off;
                break;
        }
        view.setImageResource(icon);
    }

    /**
     * The view's size: a width or height given replaces the layout's; with addNavigationBar the height
     * also takes the system navigation bar's height.
     */
    public static void setSize(View view, Integer width, Integer height, boolean addNavigationBar) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        if (width != null) {
            params.width = width;
        }
        if (height != null) {
            params.height = height;
        }
        if (addNavigationBar) {
            Resources resources = view.getResources();
            int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            if (id > 0) {
                params.height = (height != null ? height : Math.max(params.height, 0))
                        + resources.getDimensionPixelSize(id);
            }
        }
        view.setLayoutParams(params);
    }

    /** Visible when visible is true; otherwise invisible when keepSpace is true, else gone. */
    public static void setVisible(View view, boolean visible, boolean keepSpace) {
        view.setVisibility(visible ? View.VISIBLE : keepSpace ? View.INVISIBLE : View.GONE);
    }

    /**
     * The album's art (content://media/external/audio/albumart/albumId), or the album placeholder when it
     * has none. The two flags (set for the large toolbar and pager images) change nothing here.
     */
    public static void setAlbumArt(ImageView view, long albumId, boolean large, boolean unused) {
        view.setImageURI(ContentUris.withAppendedId(AudioUris.ALBUM_ART_URI, albumId));
        if (view.getDrawable() == null) {
            view.setImageResource(R.drawable.ic_album);
        }
    }

    /** Nested scrolling for the list or scroll container. */
    public static void setNestedScrolling(View view, boolean enabled) {
        view.setNestedScrollingEnabled(enabled);
    }

    /** Selects the text view, which starts its marquee. */
    public static void setMarquee(TextView view, boolean selected) {
        view.setSelected(selected);
    }

    /**
     * The now-playing row's text colour, animated: the accent colour for the current song, the title or
     * subtitle colour otherwise (TintSelectionBinder).
     */
    public static void setTintAnimated(TextView view, boolean current, boolean isTitle) {
        com.github.florent37.kotlin.pleaseanimate.PleaseAnimKt.please(300L, null, new TintSelectionBinder(view, current, isTitle)).start();
    }

    /** The row's title. */
    public static void setTitle(TextView view, String title) {
        view.setText(title);
    }

    /**
     * The now-playing indicator of a row: the row is activated and its visualizer shown while it is the
     * current song; the visualizer's bars move (VisualizerUpdater) only while that song plays.
     */
    public static void setNowPlaying(View container, boolean current, int playbackState) {
        container.setActivated(current);
        View row = container;
        ViewParent parent = row.getParent();
        while (parent instanceof View && !(parent instanceof RecyclerView)) {
            row = (View) parent;
            parent = row.getParent();
        }
        View visualizer = row.findViewById(R.id.visualizer);
        if (visualizer == null) {
            return;
        }
        Object running = visualizer.getTag(R.id.visualizer);
        if (running instanceof Runnable) {
            visualizer.removeCallbacks((Runnable) running);
            visualizer.setTag(R.id.visualizer, null);
        }
        visualizer.setVisibility(current ? View.VISIBLE : View.GONE);
        if (current && playbackState == PlaybackStateCompat.STATE_PLAYING) {
            VisualizerUpdater updater = new VisualizerUpdater((com.kholifa.mplayer.ui.widgets.MusicVisualizer) visualizer);
            visualizer.setTag(R.id.visualizer, updater);
            visualizer.post(updater);
        }
    }
}

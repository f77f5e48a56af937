package app.extensions

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.model.Song
import app.playback.media.QueuePreferences
import app.player.ui.inflateBinding
import app.util.AppUtils

/** Inflates the layout's binding for the parent, not attached unless asked. */
fun <T : ViewDataBinding> LayoutInflater.inflateWithBinding(
    @LayoutRes layout: Int, parent: ViewGroup?, attachToRoot: Boolean = false
): T = inflateBinding(layout, parent, attachToRoot)

/** The songs' ids, in list order. */
fun List<Song>.toIDs(): LongArray = AppUtils.toIds(this)

/**
 * The songs in the song sort order of the settings: each list is sorted when it arrives, and the last
 * one again when the saved order changes.
 */
fun LiveData<List<Song>>.withSortSettings(settings: () -> QueuePreferences): LiveData<List<Song>> =
    SortedSongs(this, settings)

private class SortedSongs(
    source: LiveData<List<Song>>,
    private val settings: () -> QueuePreferences
) : MediatorLiveData<List<Song>>() {

    private var songs: List<Song>? = null

    private val orderListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == QueuePreferences.SONG_SORT_KEY) songs?.let { value = sorted(it) }
    }

    init {
        addSource(source) { list ->
            songs = list
            value = sorted(list)
        }
    }

    override fun onActive() {
        super.onActive()
        settings().preferences.registerOnSharedPreferenceChangeListener(orderListener)
    }

    override fun onInactive() {
        super.onInactive()
        settings().preferences.unregisterOnSharedPreferenceChangeListener(orderListener)
    }

    /**
     * The order is what the Sort* actions save: a column, then " DESC" for descending. Columns a Song
     * does not carry (year) keep the order the list came in.
     */
    private fun sorted(list: List<Song>): List<Song> {
        val order = settings().getSongSort() ?: return list
        val column = order.substringBefore(' ')
        val comparator: Comparator<Song> = when (column) {
            "title" -> compareBy(nullsFirst(String.CASE_INSENSITIVE_ORDER)) { it.title }
            "album" -> compareBy(nullsFirst(String.CASE_INSENSITIVE_ORDER)) { it.album }
            "artist" -> compareBy(nullsFirst(String.CASE_INSENSITIVE_ORDER)) { it.artist }
            "duration" -> compareBy { it.duration }
            "date_added" -> compareBy { it.dateAdded }
            "track" -> compareBy { it.trackNumber }
            else -> return list
        }
        val descending = order.endsWith(" DESC", ignoreCase = true)
        return list.sortedWith(if (descending) comparator.reversed() else comparator)
    }
}

package app.playback.media;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved settings, all in the "configs" preferences file: sort orders, the
 * now-playing options and the saved queue (SaveQueueState writes queue_list_key and
 * queue_info_key through {@link #preferences}).
 */
public final class QueuePreferences {

    public static final String PREFERENCES_NAME = "configs";

    public static final String ALBUM_SORT_KEY = "album_sort_order";
    public static final String SONG_SORT_KEY = "song_sort_order";
    public static final String ARTIST_SORT_KEY = "artist_sort_order";
    public static final String FORWARD_REWIND_TIME_KEY = "forward_rewind_time_key";
    public static final String EXTRA_INFO_KEY = "extra_info_key";
    public static final String EXTRA_ACTION_KEY = "extra_action_key";
    public static final String ITEM_TRANSFORMER_KEY = "item_transformer_key";

    public final SharedPreferences preferences;

    public QueuePreferences(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** ORDER BY of the albums list (MediaStore Albums columns). */
    public String getAlbumSortOrder() {
        return preferences.getString(ALBUM_SORT_KEY, "album");
    }

    public void setAlbumSortOrder(String sortOrder) {
        preferences.edit().putString(ALBUM_SORT_KEY, sortOrder).apply();
    }

    /** ORDER BY of the songs list, as the song Sort* actions save it ("title", "year", ...). */
    public String getSongSort() {
        return preferences.getString(SONG_SORT_KEY, "title");
    }

    public void setSortOrder(String sortOrder) {
        preferences.edit().putString(SONG_SORT_KEY, sortOrder).apply();
    }

    /** ORDER BY of the artists list (MediaStore Artists columns). */
    public String getArtistSortOrder() {
        return preferences.getString(ARTIST_SORT_KEY, "artist");
    }

    public void setArtistSortOrder(String sortOrder) {
        preferences.edit().putString(ARTIST_SORT_KEY, sortOrder).apply();
    }

    /** The fast-forward / rewind step in milliseconds. */
    public int getForwardRewindTime() {
        return preferences.getInt(FORWARD_REWIND_TIME_KEY, 10000);
    }

    public void setForwardRewindTime(int milliseconds) {
        preferences.edit().putInt(FORWARD_REWIND_TIME_KEY, milliseconds).apply();
    }

    public boolean isExtraInfoEnabled() {
        return preferences.getBoolean(EXTRA_INFO_KEY, false);
    }

    public void setExtraInfoEnabled(boolean enabled) {
        preferences.edit().putBoolean(EXTRA_INFO_KEY, enabled).apply();
    }

    public void setExtraActionEnabled(boolean enabled) {
        preferences.edit().putBoolean(EXTRA_ACTION_KEY, enabled).apply();
    }

    /** The now-playing pager animation: "depth_page_transformer", "cube_transformer" or "rotating_page_transformer". */
    public String getItemTransformerTag() {
        return preferences.getString(ITEM_TRANSFORMER_KEY, "rotating_page_transformer");
    }

    public void setItemTransformerTag(String tag) {
        preferences.edit().putString(ITEM_TRANSFORMER_KEY, tag).apply();
    }
}

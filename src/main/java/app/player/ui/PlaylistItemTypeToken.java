/*
 * Gson type token capturing the Song type for deserialization.
 */
package app.player.ui;

import app.model.Song;

import com.google.gson.reflect.TypeToken;

public final class PlaylistItemTypeToken extends TypeToken<Song> {}

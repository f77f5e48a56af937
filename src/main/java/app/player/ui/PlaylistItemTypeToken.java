package app.player.ui;

import app.model.Song;

/**
 * The generic superclass records Song, which reflection can still read despite erasure.
 */
public final class PlaylistItemTypeToken extends f.e.c.d.b<Song> {}

package app.model;

import com.google.gson.Gson;

/**
 * A browse media id: what to load ("Song", an album, a list, ...) and its id. The media id string
 * is this object as JSON; {@link #fromString} reads it back.
 */
public final class LoadRequest {

    public final String type;
    public final String id;
    public final String extra;

    public LoadRequest(String type, String id, String extra) {
        this.type = type;
        this.id = id;
        this.extra = extra;
    }

    public static LoadRequest fromString(String mediaId) {
        return new Gson().fromJson(mediaId, LoadRequest.class);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

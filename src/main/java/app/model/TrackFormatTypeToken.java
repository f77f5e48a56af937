/*
 * Captures the TrackFormat type for Gson through TypeToken's generic superclass.
 */
package app.model;

import com.google.gson.reflect.TypeToken;

public final class TrackFormatTypeToken extends TypeToken<TrackFormat> {}

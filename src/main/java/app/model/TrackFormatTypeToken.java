package app.model;

public final class TrackFormatTypeToken extends f.e.c.d.b<TrackFormat> {}

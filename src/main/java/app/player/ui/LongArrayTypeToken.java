package app.player.ui;

/**
 * The generic superclass records long[], which reflection can still read despite erasure.
 */
public final class LongArrayTypeToken extends f.e.c.d.b<long[]> {}

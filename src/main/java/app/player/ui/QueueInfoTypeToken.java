package app.player.ui;

import app.model.QueueInfo;

/**
 * The generic superclass records QueueInfo, which reflection can still read despite erasure.
 */
public final class QueueInfoTypeToken extends f.e.c.d.b<QueueInfo> {
}

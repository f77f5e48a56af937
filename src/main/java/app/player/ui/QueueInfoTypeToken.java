/*
 * Gson type token capturing QueueInfo so JSON can be read back into it.
 */
package app.player.ui;

import app.model.QueueInfo;

import com.google.gson.reflect.TypeToken;

public final class QueueInfoTypeToken extends TypeToken<QueueInfo> {
}

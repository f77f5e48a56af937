/*
 * Koin definition body that builds the NotificationController. When invoked with the resolving
 * scope, it fetches the Application and the NotificationManager from that scope and passes both to
 * the constructor. The definition parameters are checked for null but not read. It is registered
 * as Kind.Single, so the scope runs it once and reuses the result.
 */
package app.notify;

import android.app.Application;
import android.app.NotificationManager;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class NotificationControllerFactory extends Lambda<NotificationController> implements Function2<Scope, DefinitionParameters, NotificationController> {

    public static final NotificationControllerFactory INSTANCE = new NotificationControllerFactory();

    public NotificationControllerFactory() {
        super(2);
    }

    @Override
    public final NotificationController invoke(Scope receiver, DefinitionParameters params) {
        Intrinsics.checkNotNullParameter(receiver, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        return new NotificationController((Application) receiver.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (NotificationManager) receiver.get(Reflection.getOrCreateKotlinClass(NotificationManager.class), null, null));
    }
}

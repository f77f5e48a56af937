/*
 * Koin definition body that obtains the system NotificationManager. It resolves the Application
 * from the calling scope, asks it for the notification service, and casts the result. It is
 * registered as Kind.Factory, so every lookup repeats this call instead of caching an instance.
 * NotificationControllerFactory gets its manager argument this way.
 */
package app.notify;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class NotificationManagerFactory extends Lambda<NotificationManager> implements Function2<Scope, DefinitionParameters, NotificationManager> {

    public static final NotificationManagerFactory INSTANCE = new NotificationManagerFactory();

    public NotificationManagerFactory() {
        super(2);
    }

    @Override
    public final NotificationManager invoke(Scope receiver, DefinitionParameters params) {
        Intrinsics.checkNotNullParameter(receiver, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        // The Application is used as the Context; any other result type fails the cast.
        return (NotificationManager) ((Context) receiver.get(Reflection.getOrCreateKotlinClass(Application.class), null, null)).getSystemService(Context.NOTIFICATION_SERVICE);
    }
}

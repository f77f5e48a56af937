package app.notify;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import app.util.AppUtils;

import i.n.b.p;
import i.n.c.j_2;
import i.n.c.k_2;
import i.n.c.q;

public final class NotificationManagerFactory extends k_2 implements p<j.b.c.o.a, j.b.c.l.a, NotificationManager> {

    public static final NotificationManagerFactory INSTANCE = new NotificationManagerFactory();

    public NotificationManagerFactory() {
        super(2);
    }

    @Override
    public final NotificationManager e(j.b.c.o.a receiverObject, j.b.c.l.a paramsObject) {
        j.b.c.o.a receiver = (j.b.c.o.a) receiverObject;
        j.b.c.l.a params = (j.b.c.l.a) paramsObject;
        j_2.e(receiver, "$this$factory");
        j_2.e(params, "it");
        // The Application is used as the Context, and "notification" is the value of
        // Context.NOTIFICATION_SERVICE; any other result type fails the cast.
        return (NotificationManager) AppUtils.H1((Context) receiver.b(q.a(Application.class), null, null), "notification");
    }
}

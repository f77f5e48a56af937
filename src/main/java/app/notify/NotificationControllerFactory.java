package app.notify;

import android.app.Application;
import android.app.NotificationManager;

import i.n.b.p;
import i.n.c.j_2;
import i.n.c.k_2;
import i.n.c.q;

public final class NotificationControllerFactory extends k_2 implements p<j.b.c.o.a, j.b.c.l.a, NotificationController> {

    public static final NotificationControllerFactory INSTANCE = new NotificationControllerFactory();

    public NotificationControllerFactory() {
        super(2);
    }

    @Override
    public final NotificationController e(j.b.c.o.a receiverObject, j.b.c.l.a paramsObject) {
        j.b.c.o.a receiver = (j.b.c.o.a) receiverObject;
        j.b.c.l.a params = (j.b.c.l.a) paramsObject;
        j_2.e(receiver, "$this$single");
        j_2.e(params, "it");
        // Both dependencies come from the same container; NotificationManager resolves through the
        // Factory definition in NotificationModuleDefinition, so that registration must stay.
        return new NotificationController((Application) receiver.b(q.a(Application.class), null, null), (NotificationManager) receiver.b(q.a(NotificationManager.class), null, null));
    }
}

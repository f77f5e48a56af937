package app.playback.media;

import android.app.Application;

import app.data.LibraryRepository;

import i.n.b.p;
import i.n.c.j_2;
import i.n.c.k_2;
import i.n.c.q;

import j.b.c.o.a;

public final class PlayerServiceFactory extends k_2 implements p<a, j.b.c.l.a, SongQueueImpl> {

    public static final PlayerServiceFactory INSTANCE = new PlayerServiceFactory();

    public PlayerServiceFactory() {
        super(2);
    }

    @Override
    public final SongQueueImpl e(a scope, j.b.c.l.a parameters) {
        j_2.e(scope, "$this$factory");
        j_2.e(parameters, "it");
        // Each call builds a new SongQueueImpl. Application, LibraryRepository and
        // QueuePreferences are looked up by class in the scope, in that argument order, and
        // parameters is not used.
        return new SongQueueImpl((Application) scope.b(q.a(Application.class), null, null),
                (LibraryRepository) scope.b(q.a(LibraryRepository.class), null, null),
                (QueuePreferences) scope.b(q.a(QueuePreferences.class), null, null));
    }
}

package app.player.viewmodel;

import app.playback.MediaPlaybackConnection;
import app.data.PlaylistRepository;

import i.n.b.p;
import i.n.c.j_2;
import i.n.c.k_2;
import i.n.c.q;

import j.b.c.o.a;

public final class PlayerManagerDefinition extends k_2 implements p<a, j.b.c.l.a, MusicPlayerController> {
    public static final PlayerManagerDefinition INSTANCE = new PlayerManagerDefinition();

    public PlayerManagerDefinition() {
        super(2);
    }

    @Override
    public MusicPlayerController e(a obj, j.b.c.l.a obj2) {
        a scope = (a) obj;
        j.b.c.l.a parameters = (j.b.c.l.a) obj2;
        j_2.e(scope, "$this$single");
        j_2.e(parameters, "it");
        // Builds a MusicPlayerController from a PlaylistRepository, a MediaPlaybackConnection and
        // a FavoriteViewModel taken from scope; ModuleInitializer registers it under b.Single
        // rather than b.Factory.
        return new MusicPlayerController((PlaylistRepository) scope.b(q.a(PlaylistRepository.class), null, null), (MediaPlaybackConnection) scope.b(q.a(MediaPlaybackConnection.class), null, null), (FavoriteViewModel) scope.b(q.a(FavoriteViewModel.class), null, null));
    }
}

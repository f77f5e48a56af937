package app.player.viewmodel;

import android.content.Context;

import app.playback.MediaPlaybackConnection;
import app.data.PlaylistRepository;

import i.n.b.p;
import i.n.c.j_2;
import i.n.c.k_2;
import i.n.c.q;

import j.b.c.o.a;

public final class PlaylistViewModelDefinition extends k_2 implements p<a, j.b.c.l.a, SongDetailViewModel> {
    public static final PlaylistViewModelDefinition INSTANCE = new PlaylistViewModelDefinition();

    public PlaylistViewModelDefinition() {
        super(2);
    }

    @Override
    public SongDetailViewModel e(a obj, j.b.c.l.a obj2) {
        a scope = (a) obj;
        j.b.c.l.a parameters = (j.b.c.l.a) obj2;
        j_2.e(scope, "$this$viewModel");
        j_2.e(parameters, "it");
        // Builds a SongDetailViewModel, not a playlist model, from the PlaylistRepository,
        // MediaPlaybackConnection and Context resolved from scope; parameters does not affect it.
        return new SongDetailViewModel((PlaylistRepository) scope.b(q.a(PlaylistRepository.class), null, null), (MediaPlaybackConnection) scope.b(q.a(MediaPlaybackConnection.class), null, null), (Context) scope.b(q.a(Context.class), null, null));
    }
}

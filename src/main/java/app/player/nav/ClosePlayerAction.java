package app.player.nav;

import app.ui.alert.dialog.model.AlertItem;
import app.model.Song;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClosePlayerAction extends Lambda<Unit> implements Function1<AlertItem, Unit> {

    public final BaseListFragment fragment;

    public final Song song;

    public ClosePlayerAction(BaseListFragment fragment, Song song) {
        super(1);
        this.fragment = fragment;
        this.song = song;
    }

    /**
     * The alert item is not otherwise used; closing always targets the id of the song captured at
     * construction.
     */
    @Override
    public Unit invoke(AlertItem item) {
        Intrinsics.checkNotNullParameter(item, "it");
        BaseListFragment.closePlayer(fragment, song.id);
        return Unit.INSTANCE;
    }
}

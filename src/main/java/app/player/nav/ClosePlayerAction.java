package app.player.nav;

import app.ui.alert.dialog.model.AlertItem;
import app.model.Song;

import i.j_2;
import i.n.b.l_2;
import i.n.c.k_2;

public final class ClosePlayerAction extends k_2 implements l_2<AlertItem, j_2> {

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
    public j_2 f(AlertItem obj) {
        i.n.c.j_2.e((AlertItem) obj, "it");
        BaseListFragment.closePlayer(fragment, song.id);
        return j_2.a;
    }
}

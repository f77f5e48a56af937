/*
 * Click action for a sort dialog item. It marks the tapped AlertItem as selected and saves
 * "artist" as the song sort order through SongsFragment's preferences. It sets only this item's
 * flag and touches no other item.
 */
package app.artist.ui;

import app.ui.alert.dialog.model.AlertItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortArtist extends Lambda<Unit> implements Function1<AlertItem, Unit> {
    public final SongsFragment host;

    public SortArtist(SongsFragment songsFragment) {
        super(1);
        host = songsFragment;
    }

    @Override
    public Unit invoke(AlertItem alertItem) {
        AlertItem alertItem2 = alertItem;
        Intrinsics.checkNotNullParameter(alertItem2, "it");
        alertItem2.selected = true;
        host.getPreferences().setSortOrder("artist");
        return Unit.INSTANCE;
    }

}

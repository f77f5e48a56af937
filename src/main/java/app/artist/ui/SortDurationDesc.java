/*
 * Click action for a sort dialog item. It marks the tapped AlertItem as selected and saves
 * "duration DESC" as the song sort order through SongsFragment's preferences. Only this item's
 * selected flag is changed.
 */
package app.artist.ui;

import app.ui.alert.dialog.model.AlertItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortDurationDesc extends Lambda<Unit> implements Function1<AlertItem, Unit> {
    public final SongsFragment host;

    public SortDurationDesc(SongsFragment songsFragment) {
        super(1);
        host = songsFragment;
    }

    @Override
    public Unit invoke(AlertItem alertItem) {
        AlertItem alertItem2 = alertItem;
        Intrinsics.checkNotNullParameter(alertItem2, "it");
        alertItem2.selected = true;
        host.getPreferences().setSortOrder("duration DESC");
        return Unit.INSTANCE;
    }

}

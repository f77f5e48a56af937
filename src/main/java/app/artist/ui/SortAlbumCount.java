/*
 * Click action for a sort dialog item. It marks the tapped AlertItem as selected and stores
 * "number_of_albums" as the artist sort order through ArtistFragment's preferences. No other
 * item's selected flag is changed here.
 */
package app.artist.ui;

import app.ui.alert.dialog.model.AlertItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortAlbumCount extends Lambda<Unit> implements Function1<AlertItem, Unit> {
    public final ArtistFragment host;

    public SortAlbumCount(ArtistFragment artistFragment) {
        super(1);
        host = artistFragment;
    }

    @Override
    public Unit invoke(AlertItem alertItem) {
        AlertItem alertItem2 = alertItem;
        Intrinsics.checkNotNullParameter(alertItem2, "it");
        alertItem2.selected = true;
        host.getPreferences().setArtistSortOrder("number_of_albums");
        return Unit.INSTANCE;
    }

}

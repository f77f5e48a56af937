package app.artist.ui;

import app.ui.alert.dialog.model.AlertItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortNumSongs extends Lambda<Unit> implements Function1<AlertItem, Unit> {
    public final ArtistFragment host;

    public SortNumSongs(ArtistFragment artistFragment) {
        super(1);
        host = artistFragment;
    }

    /**
     * Marks the tapped dialog item as checked, then stores "number_of_tracks" as the artist sort order,
     * applied on the next query.
     */
    @Override
    public Unit invoke(AlertItem alertItem) {
        AlertItem alertItem2 = alertItem;
        Intrinsics.checkNotNullParameter(alertItem2, "it");
        alertItem2.selected = true;
        host.getPreferences().setArtistSortOrder("number_of_tracks");
        return Unit.INSTANCE;
    }

}

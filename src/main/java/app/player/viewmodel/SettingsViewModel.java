package app.player.viewmodel;

import app.playback.viewmodel.CoroutineViewModel;
import app.playback.media.QueuePreferences;

import e.p.r;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class SettingsViewModel extends CoroutineViewModel {

    public final QueuePreferences settings;

    public final r<Boolean> extraInfoEnabled;

    public final r<Boolean> extraActionsEnabled;

    public final r<Integer> forwardRewindTime;

    /**
     * settingsUtility is the only dependency; the three r fields are created here without being
     * given any value.
     */
    public SettingsViewModel(QueuePreferences settingsUtility) {
        super(Dispatchers.getMain());
        Intrinsics.checkNotNullParameter(settingsUtility, "settingsUtility");
        settings = settingsUtility;
        this.extraInfoEnabled = new r<>();
        this.extraActionsEnabled = new r<>();
        this.forwardRewindTime = new r<>();
    }
}

package app.player.viewmodel;

import app.playback.viewmodel.CoroutineViewModel;
import app.playback.media.QueuePreferences;

import c.a.h0;

import androidx.lifecycle.MutableLiveData;

import i.n.c.j_2;

public final class SettingsViewModel extends CoroutineViewModel {

    public final QueuePreferences settings;

    public final MutableLiveData<Boolean> extraInfoEnabled;

    public final MutableLiveData<Boolean> extraActionsEnabled;

    public final MutableLiveData<Integer> forwardRewindTime;

    /**
     * settingsUtility is the only dependency; the three r fields are created here without being
     * given any value.
     */
    public SettingsViewModel(QueuePreferences settingsUtility) {
        super(h0.a());
        j_2.e(settingsUtility, "settingsUtility");
        settings = settingsUtility;
        this.extraInfoEnabled = new MutableLiveData<>();
        this.extraActionsEnabled = new MutableLiveData<>();
        this.forwardRewindTime = new MutableLiveData<>();
    }
}

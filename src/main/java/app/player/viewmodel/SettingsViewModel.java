/*
 * View model that keeps the QueuePreferences it is given and three LiveData holders: two Boolean
 * flags and an Integer forwardRewindTime. The holders start without a value, and no code in this
 * class fills them.
 */
package app.player.viewmodel;

import app.playback.viewmodel.CoroutineViewModel;
import app.playback.media.QueuePreferences;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

public final class SettingsViewModel extends CoroutineViewModel {

    public final QueuePreferences settings;

    public final MutableLiveData<Boolean> extraInfoEnabled;

    public final MutableLiveData<Boolean> extraActionsEnabled;

    public final MutableLiveData<Integer> forwardRewindTime;

    public SettingsViewModel(QueuePreferences settingsUtility) {
        // The main dispatcher is handed to the coroutine base class.
        super(Dispatchers.getMain());
        Intrinsics.checkNotNullParameter(settingsUtility, "settingsUtility");
        settings = settingsUtility;
        this.extraInfoEnabled = new MutableLiveData<>();
        this.extraActionsEnabled = new MutableLiveData<>();
        this.forwardRewindTime = new MutableLiveData<>();
    }
}

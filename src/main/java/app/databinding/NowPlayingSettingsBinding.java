/*
 * Binds the now-playing settings screen. Two switches show the extra-action preference and the
 * extra-info setting from QueuePreferences, and a text shows the SettingsViewModel's forward and
 * rewind time in seconds. Setting the player model launches ForwardRewindTimeJob and observes the
 * forwardRewindTime LiveData, whose changes refresh only the text. Each setter or change sets a
 * bit in dirtyFlags and requests a rebind; executeBindings clears the bits under the lock. Bits:
 * 0x1 time changed, 0x2 settings set, 0x4 player set, 0x8 first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.playback.media.QueuePreferences;
import app.player.viewmodel.CoroutineLauncher;
import app.player.viewmodel.ForwardRewindTimeJob;
import app.player.viewmodel.SettingsViewModel;

import com.kholifa.mplayer.R;
import com.kholifa.mplayer.utils.BannerAdView;

import app.util.AppUtils;

public class NowPlayingSettingsBinding extends SettingsBinding {
    public static final SparseIntArray viewIds;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout scrollLayout;
    public final TextView forwardTimeText;
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // These views have no binding tag; mapBindings finds them by id and puts each in the slot
        // given here, 6 to 16.
        viewIds.put(R.id.back, 6);
        viewIds.put(R.id.activity_title, 7);
        viewIds.put(R.id.scroll, 8);
        viewIds.put(R.id.appearance, 9);
        viewIds.put(R.id.theme, 10);
        viewIds.put(R.id.now_playing, 11);
        viewIds.put(R.id.animation_container, 12);
        viewIds.put(R.id.extra_info_container, 13);
        viewIds.put(R.id.extra_actions_container, 14);
        viewIds.put(R.id.forward_rewind_time, 15);
        viewIds.put(R.id.banneradview, 16);
    }

    public NowPlayingSettingsBinding(DataBindingComponent component, View root) {
        // 17 is the slot count: slots 0 to 5 hold tagged views and slots 6 to 16 hold the ids
        // above.
        this(component, root, ViewDataBinding.mapBindings(component, root, 17, null, viewIds));
    }

    private NowPlayingSettingsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The bindings array is read by slot into the fields SettingsBinding declares, e.g. slot
        // 6, the view with id back, becomes closeButton.
        super(component, root, 1, (TextView) bindings[7], (LinearLayout) bindings[12], (TextView) bindings[9], (ImageButton) bindings[6], (BannerAdView) bindings[16], (SwitchCompat) bindings[4], (LinearLayout) bindings[14], (SwitchCompat) bindings[3], (LinearLayout) bindings[13], (LinearLayout) bindings[15], (TextView) bindings[11], (RelativeLayout) bindings[2], (ScrollView) bindings[8], (LinearLayout) bindings[10]);
        // Only the tagged views, slots 0 to 5, have a binding tag to clear.
        this.shuffleSwitch.setTag(null);
        this.repeatSwitch.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollLayout = (ConstraintLayout) bindings[1];
        this.scrollLayout.setTag(null);
        this.forwardTimeText = (android.widget.TextView) bindings[5];
        this.forwardTimeText.setTag(null);
        this.extraLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        boolean extraActionsEnabled = false;
        boolean extraInfoEnabled = false;
        String forwardTimeLabel = null;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Either model may be null; each block then binds its default, which means unchecked
        // switches and a 0-second label.
        QueuePreferences mSettingsModel = settingsModel;
        SettingsViewModel mPlayerModel = playerModel;
        MutableLiveData<Integer> forwardRewindTime = null;
        Integer time = null;


        if ((dirty & 0xaL) != 0L) {
            if (mSettingsModel != null) {
                // A missing preference reads as false.
                extraActionsEnabled = mSettingsModel.preferences.getBoolean("extra_action_key", false);
                extraInfoEnabled = mSettingsModel.isExtraInfoEnabled();
            }
        }
        // 0xd leaves out the settings bit. A forwardRewindTime change only rereads the value; the
        // job that loads it runs for a new model or on the first pass.
        if ((dirty & 0xdL) != 0L) {
            if (mPlayerModel != null) {
                if ((dirty & 0xcL) != 0L) CoroutineLauncher.INSTANCE.launch(mPlayerModel, null, null, new ForwardRewindTimeJob(mPlayerModel), 3, null);
                forwardRewindTime = mPlayerModel.forwardRewindTime;
            }
            // Slot 0 observes forwardRewindTime, so each new value comes back through
            // onFieldChange as bit 0x1.
            updateLiveDataRegistration(0, forwardRewindTime);

            if (forwardRewindTime != null) {
                time = forwardRewindTime.getValue();
            }
            // stored in milliseconds, shown in seconds
            int seconds = ViewDataBinding.safeUnbox(time) / 1000;
            // Integer division drops the remainder, e.g. 1500 gives 1 second; a null LiveData or
            // value unboxes to 0 and picks the plural for 0.
            forwardTimeLabel = this.forwardTimeText.getResources().getQuantityString(R.plurals.number_of_seconds, seconds,
                    seconds);
        }
        if ((dirty & 0xaL) != 0L) {
            // shuffleSwitch shows the extra_action_key preference and repeatSwitch shows
            // isExtraInfoEnabled, as read above.
            CompoundButtonBindingAdapter.setChecked(this.shuffleSwitch, extraActionsEnabled);
            CompoundButtonBindingAdapter.setChecked(this.repeatSwitch, extraInfoEnabled);
        }
        if ((dirty & 0x8L) != 0L) {
            // Runs only on the first pass, since no setter sets 0x8.
            AppUtils.setNestedScrolling(this.scrollLayout, true);
            AppUtils.setNestedScrolling(this.extraLayout, true);
        }
        if ((dirty & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.forwardTimeText, forwardTimeLabel);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId 0 is the forwardRewindTime slot; returning true has ViewDataBinding
                // schedule a rebind.
                return onChangePlayerModelForwardRewindTime((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePlayerModelForwardRewindTime(LiveData<Integer> forwardRewindTime, int fieldId) {
        // only a change of the whole value (id 0) invalidates the binding
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void setSettingsModel(QueuePreferences settingsModel) {
        this.settingsModel = settingsModel;
        synchronized (this) {
            // 0x2 rereads both switch values on the next pass and touches nothing else.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setPlayerModel(SettingsViewModel playerModel) {
        this.playerModel = playerModel;
        synchronized (this) {
            // 0x4 falls under 0xc, so each new player model launches the job again before its
            // LiveData is observed.
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

}

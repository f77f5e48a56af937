/*
 * Abstract data binding base for a settings layout: it holds fourteen views a subclass passes in,
 * plus the QueuePreferences and SettingsViewModel models whose setters the subclass implements.
 * NowPlayingSettingsBinding fills these fields from its bindings array, and the ids in its table
 * show which view each one is. For example, closeButton receives the view with id back and
 * headerLayout the view with id animation_container.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.playback.media.QueuePreferences;
import app.player.viewmodel.SettingsViewModel;

import com.kholifa.mplayer.utils.BannerAdView;

public abstract class SettingsBinding extends ViewDataBinding {
    public final TextView titleView;
    public final LinearLayout headerLayout;
    public final TextView subtitleView;
    public final ImageButton closeButton;
    public final BannerAdView adBanner;
    public final SwitchCompat shuffleSwitch;
    public final LinearLayout rowLayout;
    public final SwitchCompat repeatSwitch;
    public final LinearLayout sectionLayout;
    public final LinearLayout optionLayout;
    public final TextView optionText;
    public final RelativeLayout extraLayout;
    public final ScrollView scrollView;
    public final LinearLayout footerLayout;

    /**
     * NowPlayingSettingsBinding.executeBindings reads this for the two switch states; it is set
     * through setSettingsModel.
     */
    public QueuePreferences settingsModel;
    /**
     * NowPlayingSettingsBinding.executeBindings reads this for the forward and rewind time; it is
     * set through setPlayerModel.
     */
    public SettingsViewModel playerModel;

    public SettingsBinding(Object component, View root, int flag, TextView titleView, LinearLayout headerLayout, TextView subtitleView, ImageButton closeButton, BannerAdView adBanner, SwitchCompat shuffleSwitch, LinearLayout rowLayout, SwitchCompat repeatSwitch, LinearLayout sectionLayout, LinearLayout optionLayout, TextView optionText, RelativeLayout extraLayout, ScrollView scrollView, LinearLayout footerLayout) {
        // flag goes to ViewDataBinding as the number of observed local fields.
        super(component, root, flag);
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.subtitleView = subtitleView;
        this.closeButton = closeButton;
        this.adBanner = adBanner;
        this.shuffleSwitch = shuffleSwitch;
        this.rowLayout = rowLayout;
        this.repeatSwitch = repeatSwitch;
        this.sectionLayout = sectionLayout;
        this.optionLayout = optionLayout;
        this.optionText = optionText;
        this.extraLayout = extraLayout;
        this.scrollView = scrollView;
        this.footerLayout = footerLayout;
    }

    public abstract void setSettingsModel(QueuePreferences settingsModel);

    public abstract void setPlayerModel(SettingsViewModel playerModel);

}

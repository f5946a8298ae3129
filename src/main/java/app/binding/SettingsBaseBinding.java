/*
 * Base binding for activity_setting that exposes twenty views as final fields: two frames, three
 * TitleView rows, a back button, countdown and language rows with their texts, a sensitivity seek
 * bar, a shimmer view and eight SettingView toggles. The constructor stores each argument once in
 * its field, and inflate creates the concrete binding with no parent. Several parameter names
 * differ from field names, so position alone decides where a view lands.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.customview.SettingView;
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.customview.TitleView;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    /**
     * Zero observable fields, which matches the 0 the constructor passes to ViewDataBinding.
     */
    public static final int LOCAL_FIELD_COUNT = 0;


    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final TitleView policyTitle;

    /**
     * Set from the rateTitle parameter.
     */
    @NonNull
    public final TitleView btnRate;

    @NonNull
    public final TitleView shareTitle;

    /**
     * Set from the contentFrame parameter.
     */
    @NonNull
    public final FrameLayout frNativeAds;

    /**
     * Set from the backButton parameter.
     */
    @NonNull
    public final AppCompatImageView imvBack;

    /**
     * Set from the countdownLayout parameter.
     */
    @NonNull
    public final LinearLayoutCompat llCountdown;

    @NonNull
    public final LinearLayoutCompat llLanguage;

    @NonNull
    public final SeekBar sensitivityBar;

    @NonNull
    public final View shimmerView;

    @NonNull
    public final SettingView flashSetting;

    @NonNull
    public final SettingView lightScreenSetting;

    @NonNull
    public final SettingView lockScreenSetting;

    @NonNull
    public final SettingView soundSetting;

    @NonNull
    public final SettingView vibrateSetting;

    @NonNull
    public final SettingView vibrateDefaultSetting;

    @NonNull
    public final SettingView vibrateHeartbeatSetting;

    @NonNull
    public final SettingView vibrateStrongSetting;

    @NonNull
    public final AppCompatTextView countdownText;

    @NonNull
    public final AppCompatTextView languageText;

    /**
     * Subclasses must keep exactly this order. The two FrameLayouts, three TitleViews and eight
     * SettingViews share types, so swapping two of them would still compile and run while binding
     * the wrong view.
     */
    public SettingsBaseBinding(Object bindingComponent, View view, @NonNull FrameLayout rootFrame, @NonNull TitleView policyTitle, @NonNull TitleView rateTitle, @NonNull TitleView shareTitle, @NonNull FrameLayout contentFrame, @NonNull AppCompatImageView backButton, @NonNull LinearLayoutCompat countdownLayout, @NonNull LinearLayoutCompat languageLayout, @NonNull SeekBar sensitivityBar, @NonNull View shimmerView, @NonNull SettingView flashSetting, @NonNull SettingView lightScreenSetting, @NonNull SettingView lockScreenSetting, @NonNull SettingView soundSetting, @NonNull SettingView vibrateSetting, @NonNull SettingView vibrateDefaultSetting, @NonNull SettingView vibrateHeartbeatSetting, @NonNull SettingView vibrateStrongSetting, @NonNull AppCompatTextView countdownText, @NonNull AppCompatTextView languageText) {
        super(bindingComponent, view, 0);
        this.rootFrame = rootFrame;
        this.policyTitle = policyTitle;
        this.btnRate = rateTitle;
        this.shareTitle = shareTitle;
        this.frNativeAds = contentFrame;
        this.imvBack = backButton;
        this.llCountdown = countdownLayout;
        this.llLanguage = languageLayout;
        this.sensitivityBar = sensitivityBar;
        this.shimmerView = shimmerView;
        this.flashSetting = flashSetting;
        this.lightScreenSetting = lightScreenSetting;
        this.lockScreenSetting = lockScreenSetting;
        this.soundSetting = soundSetting;
        this.vibrateSetting = vibrateSetting;
        this.vibrateDefaultSetting = vibrateDefaultSetting;
        this.vibrateHeartbeatSetting = vibrateHeartbeatSetting;
        this.vibrateStrongSetting = vibrateStrongSetting;
        this.countdownText = countdownText;
        this.languageText = languageText;
    }

    /** Inflates activity_setting with no parent and builds its binding. */
    public static SettingsBaseBinding inflate(LayoutInflater inflater) {
        // The null parent and false flag return an unattached root for the caller to place.
        return inflateInternal(inflater, R.layout.activity_setting, null, false, null);
    }
}

package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

/**
 * Holds the settings views. The constructor order differs from the field order; rcvSound, for
 * example, is the eighth view parameter. A subclass must pass the views in constructor order.
 */
public abstract class SettingsBinding extends ViewDataBinding{
	
	public final RecyclerView rcvSound;
	
	public final FrameLayout banner;
	
	public final TextView btnApply;
	
	public final ImageView tvPlay;
	
	public final FrameLayout frNativeAds;
	
	public final ImageView imgDefault;
	
	public final LottieAnimationView imvAvatar;
	
	public final AppCompatImageView imvBack;
	
	public final LottieAnimationView imvEffect;
	
	public final RecyclerView rcvTimeDelay;
	
	public final SeekBar seekBar;
	
	public final View shimmer;
	
	public final Switch switchFlash;
	
	public final Switch switchSound;
	
	public final Switch switchVibrate;
	
	public final AppCompatTextView tvTitle;
	
	public final View viewBottom;
	
	public static final int LOCAL_FIELD_COUNT;
	
	static{
		LOCAL_FIELD_COUNT = 0;
	}

	public SettingsBinding(Object bindingComponent, View root, FrameLayout banner, TextView btnApply, FrameLayout frNativeAds,
			ImageView imgDefault, LottieAnimationView imvAvatar, AppCompatImageView imvBack,
					LottieAnimationView imvEffect, RecyclerView rcvSound, RecyclerView rcvTimeDelay, SeekBar seekBar, View shimmer,
						Switch switchFlash, Switch switchSound, Switch switchVibrate, ImageView tvPlay,
						AppCompatTextView tvTitle, View viewBottom) {
		// LOCAL_FIELD_COUNT is passed to ViewDataBinding. It is zero, so no
		// observable fields are tracked and no field-change callbacks arrive.
		super(bindingComponent, root, LOCAL_FIELD_COUNT);
		this.banner = banner;
		this.btnApply = btnApply;
		this.frNativeAds = frNativeAds;
		this.imgDefault = imgDefault;
		this.imvAvatar = imvAvatar;
		this.imvBack = imvBack;
		this.imvEffect = imvEffect;
		this.rcvSound = rcvSound;
		this.rcvTimeDelay = rcvTimeDelay;
		this.seekBar = seekBar;
		this.shimmer = shimmer;
		this.switchFlash = switchFlash;
		this.switchSound = switchSound;
		this.switchVibrate = switchVibrate;
		this.tvPlay = tvPlay;
		this.tvTitle = tvTitle;
		this.viewBottom = viewBottom;
		
		
		
	}

	

	/** Inflates activity_play_sound with no parent and builds its binding. */
	public static SettingsBinding inflate(LayoutInflater inflater) {
		return inflateInternal(inflater, R.layout.activity_play_sound, null, false, null);
	}
}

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
 * Holds the settings views. The constructor order differs from the field order; itemList, for
 * example, is the eighth view parameter. A subclass must pass the views in constructor order.
 */
public abstract class SettingsBinding extends ViewDataBinding{
	
	public final RecyclerView itemList;
	
	public final FrameLayout banner;
	
	public final TextView btnApply;
	
	public final ImageView closeImage;
	
	public final FrameLayout frNativeAds;
	
	public final ImageView imgDefault;
	
	public final LottieAnimationView imvAvatar;
	
	public final AppCompatImageView imvBack;
	
	public final LottieAnimationView imvEffect;
	
	public final RecyclerView secondList;
	
	public final SeekBar seekBar;
	
	public final View shimmer;
	
	public final Switch switchFirst;
	
	public final Switch switchSecond;
	
	public final Switch switchThird;
	
	public final AppCompatTextView actionText;
	
	public final View viewBottom;
	
	public static final int LOCAL_FIELD_COUNT;
	
	static{
		LOCAL_FIELD_COUNT = 0;
	}

	public SettingsBinding(Object bindingComponent, View root, FrameLayout banner, TextView btnApply, FrameLayout frNativeAds,
			ImageView imgDefault, LottieAnimationView imvAvatar, AppCompatImageView imvBack,
					LottieAnimationView imvEffect, RecyclerView itemList, RecyclerView secondList, SeekBar seekBar, View shimmer,
						Switch switchFirst, Switch switchSecond, Switch switchThird, ImageView closeImage,
						AppCompatTextView actionText, View viewBottom) {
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
		this.itemList = itemList;
		this.secondList = secondList;
		this.seekBar = seekBar;
		this.shimmer = shimmer;
		this.switchFirst = switchFirst;
		this.switchSecond = switchSecond;
		this.switchThird = switchThird;
		this.closeImage = closeImage;
		this.actionText = actionText;
		this.viewBottom = viewBottom;
		
		
		
	}

	

	/** Inflates activity_play_sound with no parent and builds its binding. */
	public static SettingsBinding inflate(LayoutInflater inflater) {
		return inflateInternal(inflater, R.layout.activity_play_sound, null, false, null);
	}
}

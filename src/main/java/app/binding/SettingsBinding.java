package app.binding;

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

/**
 * Holds the settings views. The constructor order differs from the field order; itemList, for
 * example, is the eighth view parameter. A subclass must pass the views in constructor order.
 */
public abstract class SettingsBinding extends ViewDataBinding{
	
	public final RecyclerView itemList;
	
	public final FrameLayout rootLayout;
	
	public final TextView titleText;
	
	public final ImageView closeImage;
	
	public final FrameLayout contentFrame;
	
	public final ImageView iconImage;
	
	public final LottieAnimationView loadingAnimation;
	
	public final AppCompatImageView toolbarIcon;
	
	public final LottieAnimationView bottomAnimation;
	
	public final RecyclerView secondList;
	
	public final SeekBar seekBar;
	
	public final View divider;
	
	public final Switch switchFirst;
	
	public final Switch switchSecond;
	
	public final Switch switchThird;
	
	public final AppCompatTextView actionText;
	
	public final View footerDivider;
	
	public static final int flags;
	
	static{
		flags = 0;
	}

	public SettingsBinding(Object bindingComponent, View root, FrameLayout rootLayout, TextView titleText, FrameLayout contentFrame,
			ImageView iconImage, LottieAnimationView loadingAnimation, AppCompatImageView toolbarIcon,
					LottieAnimationView bottomAnimation, RecyclerView itemList, RecyclerView secondList, SeekBar seekBar, View divider,
						Switch switchFirst, Switch switchSecond, Switch switchThird, ImageView closeImage,
						AppCompatTextView actionText, View footerDivider) {
		// flags is passed to ViewDataBinding as the local field count. It is zero, so no
		// observable fields are tracked and no field-change callbacks arrive.
		super(bindingComponent, root, flags);
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.contentFrame = contentFrame;
		this.iconImage = iconImage;
		this.loadingAnimation = loadingAnimation;
		this.toolbarIcon = toolbarIcon;
		this.bottomAnimation = bottomAnimation;
		this.itemList = itemList;
		this.secondList = secondList;
		this.seekBar = seekBar;
		this.divider = divider;
		this.switchFirst = switchFirst;
		this.switchSecond = switchSecond;
		this.switchThird = switchThird;
		this.closeImage = closeImage;
		this.actionText = actionText;
		this.footerDivider = footerDivider;
		
		
		
	}

	
}

/*
 * Declares the view holder for the main screen layout: thirteen public final view references that
 * a binding subclass fills through the constructor, plus a static inflate entry point. The
 * constructor forwards the component and root to ViewDataBinding with LOCAL_FIELD_COUNT, which is
 * zero, so no observable fields are tracked. It then stores each view, and callers reach the
 * screen's views through these fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public abstract class HomeContentBinding extends ViewDataBinding{

	public final FrameLayout banner;
	public final ImageView imgDefault;
	public final LottieAnimationView imvAvatar;
	public final AppCompatImageView imvHelp;

	public final AppCompatImageView imvSetting;

	public final View lineSecondary;

	public final LinearLayoutCompat llMore;

	public final RecyclerView soundList;

	public final View shimmerView;

	public final AppCompatTextView tvActive;

	public final View bottomView;

	public final View viewDisable;
	public final View effectView;
	
	/**
	 * Parameters come in a different order and under different names from the fields. For example,
	 * disableOverlay is stored as viewDisable and moreLayout as llMore, so a subclass must pass
	 * views in this parameter order.
	 */
	public HomeContentBinding(Object bindingComponent, View root, FrameLayout banner, ImageView defaultImage, LottieAnimationView avatar,
			AppCompatImageView helpButton, AppCompatImageView settingButton, View lineSecondary, LinearLayoutCompat moreLayout, RecyclerView soundList, View shimmerView,
			AppCompatTextView activeLabel, View bottomView, View disableOverlay,View effectView) {
		super(bindingComponent, root, LOCAL_FIELD_COUNT);
		this.banner = banner;
		this.imgDefault = defaultImage;
		this.imvAvatar = avatar;
		this.imvHelp = helpButton;
		this.imvSetting = settingButton;
		this.lineSecondary = lineSecondary;
		this.llMore = moreLayout;
		this.soundList = soundList;
		this.shimmerView = shimmerView;
		this.tvActive = activeLabel;
		this.bottomView = bottomView;
		this.viewDisable = disableOverlay;
		this.effectView = effectView;
	}

	public static final int LOCAL_FIELD_COUNT;
	static{
		LOCAL_FIELD_COUNT = 0;
	}

	/** Inflates activity_main with no parent and builds its binding. */
	public static HomeContentBinding inflate(LayoutInflater inflater) {
		return inflateInternal(inflater, R.layout.activity_main, null, false, null);
	}
}

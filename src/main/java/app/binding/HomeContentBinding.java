package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of the home content layout. A subclass must pass the views in constructor order,
 * which is not the order the fields are declared in.
 */
public abstract class HomeContentBinding extends ViewDataBinding{

	public final FrameLayout frame;
	public final ImageView defaultImage;
	public final LottieAnimationView avatar;
	public final AppCompatImageView helpButton;

	public final AppCompatImageView settingButton;

	public final View lineSecondary;

	public final LinearLayoutCompat moreLayout;

	public final RecyclerView soundList;

	public final View shimmerView;

	public final AppCompatTextView activeLabel;

	public final View bottomView;

	public final View disableOverlay;
	public final View effectView;
	
	public HomeContentBinding(Object bindingComponent, View root, FrameLayout frame, ImageView defaultImage, LottieAnimationView avatar,
			AppCompatImageView helpButton, AppCompatImageView settingButton, View lineSecondary, LinearLayoutCompat moreLayout, RecyclerView soundList, View shimmerView,
			AppCompatTextView activeLabel, View bottomView, View disableOverlay,View effectView) {
		// ViewDataBinding takes the third argument as its count of observed local fields.
		super(bindingComponent, root, flags);
		this.frame = frame;
		this.defaultImage = defaultImage;
		this.avatar = avatar;
		this.helpButton = helpButton;
		this.settingButton = settingButton;
		this.lineSecondary = lineSecondary;
		this.moreLayout = moreLayout;
		this.soundList = soundList;
		this.shimmerView = shimmerView;
		this.activeLabel = activeLabel;
		this.bottomView = bottomView;
		this.disableOverlay = disableOverlay;
		this.effectView = effectView;
	}

	/**
	 * 0 means no observable fields are tracked, so onFieldChange has nothing to report.
	 */
	public static final int flags;
	static{
		flags = 0;
	}
}

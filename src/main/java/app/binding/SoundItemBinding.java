package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of the sound item layout. flags is passed to ViewDataBinding as a local field
 * count of zero.
 */
public abstract class SoundItemBinding extends ViewDataBinding{
	
	public final ImageView defaultImage;
	public final LottieAnimationView avatar;
	public final ConstraintLayout rootLayout;

	public SoundItemBinding(Object bindingComponent, View root, ImageView defaultImage, LottieAnimationView avatar,
			ConstraintLayout rootLayout) {
		super(bindingComponent, root, flags);
		this.defaultImage = defaultImage;
		this.avatar = avatar;
		this.rootLayout = rootLayout;
	}

	public static final int flags;
	static{
		flags = 0;
	}
}

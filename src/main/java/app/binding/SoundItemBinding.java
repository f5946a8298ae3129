package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

/**
 * Holds the views of the sound item layout. ViewDataBinding is given a local field count of
 * zero.
 */
public abstract class SoundItemBinding extends ViewDataBinding{
	
	public final ImageView imgDefault;
	public final LottieAnimationView imvAvatar;
	public final ConstraintLayout llItem;

	public SoundItemBinding(Object bindingComponent, View root, ImageView defaultImage, LottieAnimationView avatar,
			ConstraintLayout rootLayout) {
		super(bindingComponent, root, LOCAL_FIELD_COUNT);
		this.imgDefault = defaultImage;
		this.imvAvatar = avatar;
		this.llItem = rootLayout;
	}

	public static final int LOCAL_FIELD_COUNT;
	static{
		LOCAL_FIELD_COUNT = 0;
	}

	/** Inflates item_sound into parent (attached or not) and builds its binding. */
	public static SoundItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return inflateInternal(inflater, R.layout.item_sound, parent, attachToParent, null);
	}
}

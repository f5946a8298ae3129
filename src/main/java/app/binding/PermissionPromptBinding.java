package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

/**
 * Holds the permission prompt views. A subclass must pass the views in constructor order, which
 * differs from the order the fields are declared in. LOCAL_FIELD_COUNT, zero, is passed as the
 * local field count.
 */
public abstract class PermissionPromptBinding extends ViewDataBinding{
	
	public final ImageView pNotification;
	
	public final ImageView pOverlay;
	
	public final FrameLayout frNativeAds;
	
	public final TextView tvContinue;
	
	public final TextView tvGo;
	
	public final RelativeLayout reNotification;

	public PermissionPromptBinding(Object bindingComponent, View root, FrameLayout frNativeAds, ImageView pNotification, ImageView pOverlay,
			RelativeLayout reNotification, TextView tvContinue, TextView tvGo) {
		super(bindingComponent, root, LOCAL_FIELD_COUNT);
		this.frNativeAds = frNativeAds;
		this.pNotification = pNotification;
		this.pOverlay = pOverlay;
		this.reNotification = reNotification;
		this.tvContinue = tvContinue;
		this.tvGo = tvGo;
	}

	public static final int LOCAL_FIELD_COUNT;
	static{
		LOCAL_FIELD_COUNT = 0;
	}

	/** Inflates activity_permission with no parent and builds its binding. */
	public static PermissionPromptBinding inflate(LayoutInflater inflater) {
		return inflateInternal(inflater, R.layout.activity_permission, null, false, null);
	}
}

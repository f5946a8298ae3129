package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the permission prompt views. A subclass must pass the views in constructor order, which
 * differs from the order the fields are declared in. flags is passed as a local field count of
 * zero.
 */
public abstract class PermissionPromptBinding extends ViewDataBinding{
	
	public final ImageView notificationIcon;
	
	public final ImageView overlayImage;
	
	public final FrameLayout rootFrame;
	
	public final TextView continueText;
	
	public final TextView goText;
	
	public final RelativeLayout notificationLayout;

	public PermissionPromptBinding(Object bindingComponent, View root, FrameLayout rootFrame, ImageView notificationIcon, ImageView overlayImage,
			RelativeLayout notificationLayout, TextView continueText, TextView goText) {
		super(bindingComponent, root, flags);
		this.rootFrame = rootFrame;
		this.notificationIcon = notificationIcon;
		this.overlayImage = overlayImage;
		this.notificationLayout = notificationLayout;
		this.continueText = continueText;
		this.goText = goText;
	}

	public static final int flags;
	static{
		flags = 0;
	}
}

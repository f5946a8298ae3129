/*
 * Stores typed references to the close icon, native ad frame, accessibility row and text views of
 * the overlay permission layout. It has no inflate method, so instances come from a subclass such
 * as OverlayPermissionBindingImpl built on an existing view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OverlayPermissionBindingBase extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final ImageView imgClose;
    public final FrameLayout nativeAds;
    public final RelativeLayout accessibilityLayout;
    public final TextView getPermisText;
    public final TextView tvManageOverlay;
    public final TextView tvManageOverlay2;
    public final TextView tvNotification;

    /**
     * The three trailing TextView parameters compile in any order, so callers must keep them
     * matched to the right views. OverlayPermissionBindingImpl passes mapped slots 6, 8 and 7
     * here.
     */
    public OverlayPermissionBindingBase(Object bindingComponent, View view, ImageView imgClose, FrameLayout frameContainer, RelativeLayout accessibilityLayout, TextView getPermisText, TextView manageOverlayText, TextView manageOverlayText2, TextView notificationText) {
        super(bindingComponent, view, 0);
        this.imgClose = imgClose;
        this.nativeAds = frameContainer;
        this.accessibilityLayout = accessibilityLayout;
        this.getPermisText = getPermisText;
        this.tvManageOverlay = manageOverlayText;
        this.tvManageOverlay2 = manageOverlayText2;
        this.tvNotification = notificationText;
    }

}

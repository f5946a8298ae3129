/*
 * Checks that a native ad layout contains each required child view. bind looks up seven ids in a
 * fixed order and records the current id before each lookup. The first missing view breaks out of
 * the labeled block, and the code after the block turns that id into a resource name for the
 * exception message. When every view is found, the root must also be a ShimmerFrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

public abstract class NativeAdViewBinding implements ViewBinding {

    // Checks that every required ad view is present under the root.
    public static void bind(View view) {
        int id;
        missingId: {
            // id is updated before each lookup, so a missing ad_body, for example, yields a
            // message ending in ad_body's full resource name.
            id = R.id.ad_advertiser;
            TextView advertiser = ViewBindings.findChildViewById(view, id);
            if (advertiser == null) {
                break missingId;
            }
            id = R.id.ad_app_icon;
            ImageView appIcon = ViewBindings.findChildViewById(view, id);
            if (appIcon == null) {
                break missingId;
            }
            id = R.id.ad_body;
            TextView body = ViewBindings.findChildViewById(view, id);
            if (body == null) {
                break missingId;
            }
            id = R.id.ad_call_to_action;
            Button callToAction = ViewBindings.findChildViewById(view, id);
            if (callToAction == null) {
                break missingId;
            }
            id = R.id.ad_headline;
            TextView headline = ViewBindings.findChildViewById(view, id);
            if (headline == null) {
                break missingId;
            }
            id = R.id.ad_media;
            MediaView media = ViewBindings.findChildViewById(view, id);
            if (media == null) {
                break missingId;
            }
            id = R.id.ad_unit_content;
            RelativeLayout unitContent = ViewBindings.findChildViewById(view, id);
            if (unitContent == null) {
                break missingId;
            }
            // A root that is not a ShimmerFrameLayout fails here with a ClassCastException instead
            // of the missing-view error.
            ShimmerFrameLayout rootView = (ShimmerFrameLayout) view;
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

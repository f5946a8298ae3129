// Stands in for the ad library's banner callbacks (shrunk into ads.DefaultCallbacks): the banner
// layout whose paid events are logged. No banner is served.
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class DefaultCallbacks {
    public AdLayout adLayout;

    /** The banner's layout: the context it lives in and its ad view. */
    public static class AdLayout {
        public Context context;
        public AdView adView;
    }
}

// Stand-in for androidx.viewbinding.ViewBinding (androidx viewbinding library, not served here):
// the one method a generated view binding offers.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

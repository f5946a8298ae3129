package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

/**
 * Binds a language list screen. When an ad layout is included, all its ad views are checked.
 */
public final class NativeScreenBindingImpl extends NativeScreenBindingBase {

    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    public long pendingUpdates = -1;

    static {
        // Slots 0 to 2 are the root, the frame and the included ad layout. Indices must stay below
        // 9.
        VIEW_INDICES.put(R.id.view_header, 3);
        VIEW_INDICES.put(R.id.imv_back, 4);
        VIEW_INDICES.put(R.id.tv_title, 5);
        VIEW_INDICES.put(R.id.imv_selected, 6);
        VIEW_INDICES.put(R.id.rcv_language, 7);
        VIEW_INDICES.put(R.id.layout_native, 8);
    }

    public NativeScreenBindingImpl(final View view, final DataBindingComponent bindingComponent) {
        // 9 slots, indices 0 to 8.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 9, null, VIEW_INDICES));
    }

    private NativeScreenBindingImpl(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // The header at slot 3 is passed as plain View, so its concrete type is not checked.
        super(
            bindingComponent,
            view,
            (FrameLayout) bindings[1],
            (AppCompatImageView) bindings[4],
            (AppCompatImageView) bindings[6],
            (RecyclerView) bindings[7],
            (View) bindings[3]
        );
        RelativeLayout layoutNative = (RelativeLayout) bindings[8];
        AppCompatTextView title = (AppCompatTextView) bindings[5];

        // Clears the tags used to find the frame and the root.
        this.contentFrame.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        final Object includedLayout = bindings[2];
        // Without an included layout, the checks below are skipped.
        if (includedLayout != null) {
            // The included ad layout must contain every ad view
            final View rootView = (View) includedLayout;
            // lookedUpId always holds the ID being looked up, so after a failed lookup it
            // names the first missing view. The order is advertiser, app icon, body, call to
            // action, headline, media, unit content. For example, if body and media are both
            // missing, only ad_body is reported.
            int lookedUpId = R.id.ad_advertiser;
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.ad_advertiser) != null) {
                lookedUpId = R.id.ad_app_icon;
                if ((ImageView) ViewBindings.findChildViewById(rootView, R.id.ad_app_icon) != null) {
                    lookedUpId = R.id.ad_body;
                    if ((TextView) ViewBindings.findChildViewById(rootView, R.id.ad_body) != null) {
                        lookedUpId = R.id.ad_call_to_action;
                        if ((Button) ViewBindings.findChildViewById(rootView, R.id.ad_call_to_action) != null) {
                            lookedUpId = R.id.ad_headline;
                            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.ad_headline) != null) {
                                lookedUpId = R.id.ad_media;
                                if ((MediaView) ViewBindings.findChildViewById(rootView, R.id.ad_media) != null) {
                                    lookedUpId = R.id.ad_unit_content;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ad_unit_content) != null) {
                                        // The included root must be a ShimmerFrameLayout, or this
                                        // cast throws ClassCastException.
                                        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;
                                        this.setRootTag(view);
                                        invalidateAll();
                                        // Returning here keeps the success path away from the
                                        // throw below.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The full resource name, in package:type/entry form, goes into the message.
            final String missingName = rootView.getResources().getResourceName(lookedUpId);
            // The constructor fails, so no binding is returned to the caller.
            throw new NullPointerException("Missing required view with ID: ".concat(missingName));
        }
        // Reached only when slot 2 is null.
        this.setRootTag(view);
        invalidateAll();
    }

    /**
     * Invalidates all the binding variables so that
     * the view will be rebound.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any nonzero value means pending, and executeBindings resets it to 0.
            pendingUpdates = 1;
        }
        requestRebind();
    }

    /**
     * Checks if any updates are pending.
     *
     * @return true if there are pending updates, false otherwise
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 counts as pending.
            if (pendingUpdates != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a variable value.
     *
     * @param variableId the ID of the variable to set
     * @param value the new value for the variable
     * @return true if the variable was set successfully
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Nothing is stored, and the result is true for every id.
        return true;
    }

    /**
     * Responds to a change in a bound field.
     *
     * @param localFieldId the local ID of the bound field that changed
     * @param object the object being observed
     * @param fieldId the bindable field identifier
     * @return true if the change was handled, false otherwise
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Applies no view values; it only clears the pending flag.
     */
    @Override
    public final void executeBindings() {
        // Reset the pending updates flag
        synchronized (this) {
            pendingUpdates = 0;
        }
    }
}

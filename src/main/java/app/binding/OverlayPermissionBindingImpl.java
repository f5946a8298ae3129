package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

/**
 * Data binding implementation for the overlay permission layout.
 */
public final class OverlayPermissionBindingImpl extends OverlayPermissionBindingBase {

    // Maps view IDs to their indices in the bindings array
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    // Pending binding flags
    public long pendingUpdates = -1;

    // Static initialization block to map view indices
    static {
        // Map view IDs to binding indices
        VIEW_INDICES.put(R.id.tvName, 3);
        // Slots 0 to 2 are not listed because they are the root, the frame and the included
        // layout. Every index here must stay below 14, the array size passed to mapBindings.
        VIEW_INDICES.put(R.id.imgClose, 4);
        VIEW_INDICES.put(R.id.llType, 5);
        VIEW_INDICES.put(R.id.tvManageOverlay, 6);
        VIEW_INDICES.put(R.id.tvNotification, 7);
        VIEW_INDICES.put(R.id.tvManageOverlay2, 8);
        VIEW_INDICES.put(R.id.imgPer, 9);
        VIEW_INDICES.put(R.id.tvPermis, 10);
        VIEW_INDICES.put(R.id.rlAccessibilityAndStore, 11);
        VIEW_INDICES.put(R.id.tvGetPermis, 12);
        VIEW_INDICES.put(R.id.iv_switch_1, 13);
    }

    /**
     * Constructor for OverlayPermissionBindingImpl.
     * Initializes all view bindings and sets up the binding structure for the layout.
     *
     * @param view The root view of the layout
     * @param bindingComponent The data binding component instance
     */
    public OverlayPermissionBindingImpl(final View view, final DataBindingComponent bindingComponent) {
        // 14 is the bindings array length, so there are slots 0 to 13. Adding an index of 14 or
        // more needs this size raised too.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 14, null, VIEW_INDICES));
    }

    /**
     * Each cast must match the view type at that index. A different type throws ClassCastException
     * while the binding is being built.
     */
    private OverlayPermissionBindingImpl(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        super(
            bindingComponent,
            view,
            (ImageView) bindings[4],       // imgClose
            (FrameLayout) bindings[1],
            (RelativeLayout) bindings[11], // rlAccessibilityAndStore
            (TextView) bindings[12],       // tvGetPermis
            (TextView) bindings[6],        // tvManageOverlay
            (TextView) bindings[8],        // tvManageOverlay2
            (TextView) bindings[7]         // tvNotification
        );
        // Views with IDs that have no binding field
        ImageView imgPer = (ImageView) bindings[9];
        ImageView ivSwitch1 = (ImageView) bindings[13];
        LinearLayout llType = (LinearLayout) bindings[5];
        TextView tvName = (TextView) bindings[3];
        TextView tvPermis = (TextView) bindings[10];

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 2 may be null, and the included layout is bound only when present.
        final Object includedLayout = bindings[2];
        if (includedLayout != null) {
            NativeAdViewBinding.bind((View) includedLayout);
        }
        // The tags used to find slots 0 and 1 are cleared once those views are held.
        this.nativeAds.setTag(null);

        // Set initial state of the layout
        setRootTag(view);

        // Initialize all bindings and UI updates
        invalidateAll();
    }

    /**
     * Invalidates all binding variables so that the view will be rebound.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // pendingUpdates starts at -1 and any nonzero value counts as pending. This write
            // takes the same lock as the read and the reset.
            pendingUpdates = 1;
        }
        // Request rebind of UI components that depend on this binding
        this.requestRebind();
    }

    /**
     * Checks if there are pending binding updates.
     *
     * @return true if there are pending updates that need to be processed, false otherwise
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The initial -1 also reports true, so a new binding is pending until executeBindings
            // runs.
            if (pendingUpdates != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored, and the result is true for every id and value.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    /**
     * With a local field count of 0 nothing is observed, so every change is reported as not
     * handled.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * No view values are applied here. The only effect is clearing the flag, so hasPendingBindings
     * turns false.
     */
    @Override
    public final void executeBindings() {
        // Reset the pending updates flag
        synchronized(this) {
            pendingUpdates = 0;
        }
    }
}

package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

/**
 * Binds the recycler screen layout, whose header is a ConstraintLayout.
 */
public final class RecyclerScreenBindingImpl extends RecyclerScreenBindingBase {

    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    public long pendingUpdates = -1;

    static {
        // Slots 0 to 2 are the root, the frame and the included layout. Indices here must stay
        // below 10.
        VIEW_INDICES.put(R.id.header, 3);
        VIEW_INDICES.put(R.id.imvBack, 4);
        VIEW_INDICES.put(R.id.tvTitle, 5);
        VIEW_INDICES.put(R.id.imSelect, 6);
        VIEW_INDICES.put(R.id.layoutRecycler, 7);
        VIEW_INDICES.put(R.id.rcv_item, 8);
        VIEW_INDICES.put(R.id.rl_native, 9);
    }

    public RecyclerScreenBindingImpl(final View view, final DataBindingComponent bindingComponent) {
        // 10 slots, indices 0 to 9.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 10, null, VIEW_INDICES));
    }

    private RecyclerScreenBindingImpl(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // Order follows the base constructor: frame (1), select image (6), back button (4), list
        // (8).
        super(
            bindingComponent,
            view,
            (FrameLayout) bindings[1],
            (ImageView) bindings[6],
            (AppCompatImageView) bindings[4],
            (RecyclerView) bindings[8]
        );
        ConstraintLayout headerConstraint = (ConstraintLayout) bindings[3];
        ConstraintLayout layoutRecyclerConstraint = (ConstraintLayout) bindings[7];
        RelativeLayout rlNativeRelative = (RelativeLayout) bindings[9];
        AppCompatTextView title = (AppCompatTextView) bindings[5];

        // Clears the tags used to find the frame and the root once both are held.
        this.frNativeAds.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 2 is null when the included layout is absent, and then nothing is bound.
        final Object includedLayout = bindings[2];
        if (includedLayout != null) {
            NativeAdViewBinding.bind((View) includedLayout);
        }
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
            // Any nonzero value means pending. requestRebind then schedules executeBindings, which
            // resets it to 0.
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
        // The initial -1 counts as pending too.
        synchronized(this) {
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

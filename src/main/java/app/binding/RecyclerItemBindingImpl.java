package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

/**
 * Binds the recycler item layout, whose header is a RelativeLayout.
 */
public final class RecyclerItemBindingImpl extends RecyclerItemBindingBase {

    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    public long pendingUpdates = -1;

    static {
        // Slots 0 to 2 are the root, the frame and the included layout. Indices must stay below 9.
        VIEW_INDICES.put(R.id.header, 3);
        VIEW_INDICES.put(R.id.tv_title, 4);
        VIEW_INDICES.put(R.id.imSelect, 5);
        VIEW_INDICES.put(R.id.layoutRecycler, 6);
        VIEW_INDICES.put(R.id.rcv_item, 7);
        VIEW_INDICES.put(R.id.rl_native, 8);
    }

    public RecyclerItemBindingImpl(final View view, final DataBindingComponent bindingComponent) {
        // 9 slots, indices 0 to 8.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 9, null, VIEW_INDICES));
    }

    private RecyclerItemBindingImpl(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // Order follows the base constructor: frame (1), select image (5), list (7).
        super(
            bindingComponent,
            view,
            (FrameLayout) bindings[1],
            (ImageView) bindings[5],
            (RecyclerView) bindings[7]
        );
        // The header cast here is RelativeLayout, while RecyclerScreenBindingImpl casts its header
        // as ConstraintLayout. Each cast must match the layout this class is inflated from.
        RelativeLayout headerRelative = (RelativeLayout) bindings[3];
        ConstraintLayout layoutRecyclerConstraint = (ConstraintLayout) bindings[6];
        RelativeLayout rlNativeRelative = (RelativeLayout) bindings[8];
        AppCompatTextView title = (AppCompatTextView) bindings[4];

        // Clears the tags used to find the frame and the root.
        this.contentFrame.setTag(null);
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

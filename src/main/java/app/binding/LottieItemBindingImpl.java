package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

/**
 * Binds a Lottie row with no frame or included layout, so its indices start at 1.
 */
public final class LottieItemBindingImpl extends LottieItemBindingBase {

    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    public long pendingUpdates = -1;

    static {
        // Slot 0 is the root, found without an ID. Indices here must stay below 5.
        VIEW_INDICES.put(R.id.ctrSound, 1);
        VIEW_INDICES.put(R.id.imv_avatar, 2);
        VIEW_INDICES.put(R.id.imgDefault, 3);
        VIEW_INDICES.put(R.id.tv_name, 4);
    }

    public LottieItemBindingImpl(final View view, final DataBindingComponent bindingComponent) {
        // 5 slots, indices 0 to 4.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 5, null, VIEW_INDICES));
    }

    private LottieItemBindingImpl(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // soundControl receives the root (0), while ctrSound at slot 1 is kept only in a local.
        super(
            bindingComponent,
            view,
            (ConstraintLayout) bindings[0],
            (ImageView) bindings[3],
            (LottieAnimationView) bindings[2],
            (AppCompatTextView) bindings[4]
        );
        ConstraintLayout ctrSound = (ConstraintLayout) bindings[1];

        // Clears the root's tag once the view is held.
        this.soundControl.setTag(null);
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
            // The initial -1 also reports true.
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

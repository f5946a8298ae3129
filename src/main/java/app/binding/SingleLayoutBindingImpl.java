package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

/**
 * Binds a single row whose root is the LinearLayoutCompat.
 */
public final class SingleLayoutBindingImpl extends SingleLayoutBindingBase {

    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    public long pendingUpdates = -1;

    static {
        // Slot 0 is the root, found without an ID. Indices must stay below 3.
        VIEW_INDICES.put(R.id.imv_avatar, 1);
        VIEW_INDICES.put(R.id.tv_name, 2);
    }

    public SingleLayoutBindingImpl(final View view, final DataBindingComponent bindingComponent) {
        // 3 slots, indices 0 to 2.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 3, null, VIEW_INDICES));
    }

    private SingleLayoutBindingImpl(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // The root must stay a LinearLayoutCompat, or this cast throws ClassCastException.
        super(
            bindingComponent,
            view,
            (LinearLayoutCompat) bindings[0]
        );
        AppCompatImageView imgAvatar = (AppCompatImageView) bindings[1];
        AppCompatTextView name = (AppCompatTextView) bindings[2];

        // Clears the root's tag once the view is held.
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on view so DataBindingUtil.getBinding can return it.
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

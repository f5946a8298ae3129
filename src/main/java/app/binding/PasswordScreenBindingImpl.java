package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public final class PasswordScreenBindingImpl extends PasswordBindingBase {

    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    public long pendingUpdates = -1;

    static {
        // Slot 0 is the root, found without an ID. Indices must stay below 5.
        VIEW_INDICES.put(R.id.imv_back, 1);
        VIEW_INDICES.put(R.id.line, 2);
        VIEW_INDICES.put(R.id.tv_title, 3);
        VIEW_INDICES.put(R.id.edt_password, 4);
    }

    public PasswordScreenBindingImpl(final View view, final DataBindingComponent bindingComponent) {
        // 5 slots, indices 0 to 4.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 5, null, VIEW_INDICES));
    }

    private PasswordScreenBindingImpl(final View view, final DataBindingComponent bindingComponent, final Object[] bindings) {
        // Input (4) comes before back button (1), following the base parameter order.
        super(
            bindingComponent,
            view,
            (AppCompatEditText) bindings[4],
            (AppCompatImageView) bindings[1]
        );
        // The view with id line must stay a Guideline, or this cast throws ClassCastException.
        Guideline line = (Guideline) bindings[2];
        AppCompatTextView title = (AppCompatTextView) bindings[3];

        ((ConstraintLayout) bindings[0]).setTag(null);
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

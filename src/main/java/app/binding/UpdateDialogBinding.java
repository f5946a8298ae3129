/*
 * Binds a four-view dialog layout whose slot 0 ConstraintLayout becomes the superclass's
 * rootLayout. The guideline, title and button found by id are type-checked and then dropped. The
 * private constructor clears the root's binding tag, registers the binding on the root and calls
 * invalidateAll, after which executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public final class UpdateDialogBinding extends RootConstraintBinding {

    /**
     * Slots 1 to 3 come from these ids, and slot 0 comes from the root's binding tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.line, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.btn_update, 3);
    }

    public long dirtyFlags = -1L;

    public UpdateDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindings) {
        // The 4 slots are index 0 plus the three ids.
        this(bindings, root,
                ViewDataBinding.mapBindings(bindings, root, 4, null, viewIds)
        );
    }

    private UpdateDialogBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, (ConstraintLayout) views[0]);
        // Type checks on the bound views that are not kept as fields
        AppCompatButton updateButton = (AppCompatButton) views[3];
        // These casts throw ClassCastException when the layout holds a different widget type under
        // the id.
        Guideline guideline = (Guideline) views[1];
        AppCompatTextView titleView = (AppCompatTextView) views[2];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a rebind is still owed; only 0 counts as clean.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing it.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

/*
 * Binds a three-view row whose slot 0 LinearLayoutCompat becomes the superclass's rootLayout. The
 * title text (slot 1) and the switch (slot 2) are only type-checked and are not kept. The public
 * constructor maps the tree, and the private one passes slot 0 up, clears its binding tag and
 * schedules a first rebind. The row has no variables, so dirtyFlags alone records pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public final class PermissionItemBinding extends SingleLayoutBindingBase {

    /**
     * Only the title and switch are found by id; slot 0 comes from its binding tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tv_title, 1);
        viewIds.put(R.id.switch_permission, 2);
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets 1, then holds 0 after each
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public PermissionItemBinding(@NonNull View root, @Nullable DataBindingComponent bindings) {
        // The 3 slots are the tagged view at 0 plus the two ids.
        this(bindings, root,
                ViewDataBinding.mapBindings(bindings, root, 3, null, viewIds)
        );
    }

    private PermissionItemBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, (LinearLayoutCompat) views[0], 0);
        // Type checks on the bound views that are not kept as fields
        Switch permissionSwitch = (Switch) views[2];
        // Failed casts here throw ClassCastException during construction, before any tag is
        // cleared.
        AppCompatTextView titleText = (AppCompatTextView) views[1];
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
        // Every variable id is accepted and ignored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this always returns false.
        return false;
    }

}

/*
 * Binds the countdown dialog layout to its container and RecyclerView, with no data variables and
 * no observed fields. The public constructor collects the tagged views into a two-slot array
 * through mapBindings, and the private one casts them into the base fields. dirtyFlags marks a
 * pending rebind: invalidateAll sets it to 1 and executeBindings clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public final class CountdownBinding extends BaseRecyclerBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slot 0 is the root container, so rcv_countdown takes slot 1 and the array size passed to
        // mapBindings is 2.
        VIEW_IDS.put(R.id.rcv_countdown, 1);
    }

    public CountdownBinding(final View root, final DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 2, null, VIEW_IDS));
    }

    // Views are indexed by their binding position in the layout.
    private CountdownBinding(final View root, final DataBindingComponent component, final Object[] views) {
        super(component, root, (LinearLayoutCompat) views[0], (RecyclerView) views[1]);
        this.linearLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}

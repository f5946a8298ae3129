/*
 * Binds the alarm-screen row layout (a title, an icon and a switch) to typed view fields, with no
 * data variables. The public constructor has mapBindings gather the tagged views into a four-slot
 * array, and the private one casts each slot into a base-class field. dirtyFlags tracks a pending
 * rebind: invalidateAll sets it to 1 and executeBindings clears it to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public final class AlarmScreenBinding extends SwitchRowBaseBinding {

    /**
     * Slot numbers for mapBindings. Slot 0 is the root item layout, so tv_title fills views[1],
     * imv_icon views[2] and s_screen views[3].
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.tv_title, 1);
        VIEW_IDS.put(R.id.imv_icon, 2);
        VIEW_IDS.put(R.id.s_screen, 3);
    }

    public AlarmScreenBinding(final View root, final DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 4, null, VIEW_IDS));
    }

    // Views are indexed by their binding position in the layout.
    private AlarmScreenBinding(final View root, final DataBindingComponent component, final Object[] views) {
        // Each cast must match its slot in VIEW_IDS, or construction fails with a
        // ClassCastException.
        super(component, root, (AppCompatImageView) views[2], (LinearLayoutCompat) views[0], (Switch) views[3],
                (AppCompatTextView) views[1]);
        this.llItem.setTag(null);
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

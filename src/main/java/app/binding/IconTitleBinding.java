/*
 * Binds an icon-and-title row to the views declared in BaseLinearBinding, with no data variables
 * or observed fields. The public constructor gathers the tagged views into a three-slot array
 * through mapBindings, and the private one casts them into llItem, imageView and titleView.
 * dirtyFlags goes to 1 on invalidateAll and back to 0 on executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public final class IconTitleBinding extends BaseLinearBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Unlike AlarmScreenBinding, the icon takes slot 1 and the title slot 2, so views[1] is
        // the image here.
        VIEW_IDS.put(R.id.imv_icon, 1);
        VIEW_IDS.put(R.id.tv_title, 2);
    }

    public IconTitleBinding(final View root, final DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 3, null, VIEW_IDS));
    }

    // Views are indexed by their binding position in the layout.
    private IconTitleBinding(final View root, final DataBindingComponent component, final Object[] views) {
        super(component, root, (AppCompatImageView) views[1], (LinearLayoutCompat) views[0], (AppCompatTextView) views[2]);
        // Clears the tag mapBindings read on the root item. setRootTag then links this binding to
        // root, and invalidateAll queues the first bind.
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

/*
 * Binds a header layout with a root LinearLayoutCompat plus header, back-image and title views,
 * with no data variables. mapBindings fills a four-slot array from VIEW_IDS, and the private
 * constructor hands the back image to BaseImageBinding. dirtyFlags follows the same cycle as the
 * other bindings here: 1 after invalidateAll, 0 after executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public final class HeaderBinding extends BaseImageBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slots start at 1 because slot 0 is the root, so header is 1, imvBack 2 and tvTitle 3.
        VIEW_IDS.put(R.id.header, 1);
        VIEW_IDS.put(R.id.imvBack, 2);
        VIEW_IDS.put(R.id.tvTitle, 3);
    }

    public HeaderBinding(final View root, final DataBindingComponent component) {
        this(root, component, ViewDataBinding.mapBindings(component, root, 4, null, VIEW_IDS));
    }

    // Views are indexed by their binding position in the layout.
    private HeaderBinding(final View root, final DataBindingComponent component, final Object[] views) {
        // views[2] is imvBack, which becomes the inherited imageView field.
        super(component, root, (AppCompatImageView) views[2]);
        final ConstraintLayout header = (ConstraintLayout) views[1];
        final AppCompatTextView title = (AppCompatTextView) views[3];
        ((LinearLayoutCompat) views[0]).setTag(null);
        this.setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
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

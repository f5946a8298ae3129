/*
 * Binds an eleven-view dialog layout into LayoutRatingDialogBinding. Slot 0 is a FrameLayout found
 * by its binding tag, and ten id-mapped views follow: an icon, a title, a message, five image
 * views, a button and a close text. The private constructor passes these in the superclass's
 * parameter order, clears the FrameLayout's tag and requests a first rebind, and executeBindings
 * then only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public final class RateDialogBinding extends LayoutRatingDialogBinding {

    /**
     * The five image ids take the consecutive slots 4 to 8, and the constructor passes them on in
     * that same order.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.imv_icon, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.tv_message, 3);
        viewIds.put(R.id.imv_1, 4);
        viewIds.put(R.id.imv_2, 5);
        viewIds.put(R.id.imv_3, 6);
        viewIds.put(R.id.imv_4, 7);
        viewIds.put(R.id.imv_5, 8);
        viewIds.put(R.id.btn_rate, 9);
        viewIds.put(R.id.tv_close, 10);
    }

    public long dirtyFlags = -1L;

    public RateDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindings) {
        // The 11 slots are index 0 plus the highest id slot, 10.
        this(bindings, root,
                ViewDataBinding.mapBindings(bindings, root, 11, null, viewIds)
        );
    }

    private RateDialogBinding(DataBindingComponent bindings, View root, Object[] views) {
        // The superclass takes the button (slot 9) first and the texts last in reverse slot order,
        // close (10), message (3), then title (2), so this call, not the slot numbers, decides
        // each field.
        super(bindings, root, (AppCompatButton) views[9], (AppCompatImageView) views[4], (AppCompatImageView) views[5], (AppCompatImageView) views[6], (AppCompatImageView) views[7], (AppCompatImageView) views[8], (AppCompatImageView) views[1], (FrameLayout) views[0], (AppCompatTextView) views[10], (AppCompatTextView) views[3], (AppCompatTextView) views[2]);
        // containerRate receives slot 0, so its binding tag is the one cleared.
        this.containerRate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so executing only resets the flag under the lock.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means the rebind requested by invalidateAll has not run yet.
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
        // Returns true for any id while storing nothing.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

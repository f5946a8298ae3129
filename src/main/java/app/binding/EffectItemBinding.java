/*
 * Concrete binding for a four-view layout. The public constructor maps the tree into four slots,
 * and the private one passes slot 1 to AnimationBaseBinding as the animation view and type-checks
 * the two text views. With no layout variables, dirtyFlags becomes 1 after invalidateAll and 0
 * after executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public final class EffectItemBinding extends AnimationBaseBinding {

    /**
     * Slots 1 to 3 come from these ids, while slot 0, the ConstraintLayout, comes from its binding
     * tag.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.imv_effect, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.tv_press, 3);
    }

    public long dirtyFlags = -1L;

    public EffectItemBinding(@NonNull View root, @Nullable DataBindingComponent bindings) {
        // The count of 4 covers slot 0 plus the three ids, so any id index above 3 would need a
        // larger count.
        this(bindings, root,
                ViewDataBinding.mapBindings(bindings, root, 4, null, viewIds)
        );
    }

    private EffectItemBinding(DataBindingComponent bindings, View root, Object[] views) {
        super(bindings, root, (LottieAnimationView) views[1]);
        // Type checks on the bound views that are not kept as fields
        AppCompatTextView pressText = (AppCompatTextView) views[3];
        AppCompatTextView titleText = (AppCompatTextView) views[2];
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        // Leaves a rebind pending, so hasPendingBindings returns true until the first
        // executeBindings.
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
            // Nonzero means a rebind is still owed.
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
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

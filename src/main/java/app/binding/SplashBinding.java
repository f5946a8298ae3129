/*
 * Maps a five-view layout: slot 0 is a ConstraintLayout found by its binding tag, and a guideline,
 * a logo image, a text and the seek bar view follow by id. Only slot 4 is kept, as splashView.
 * Construction clears the ConstraintLayout's tag, registers this binding on the root and schedules
 * a rebind, whose executeBindings only resets dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.customview.SeekbarSplashView;

public final class SplashBinding extends SplashBaseBinding {

    /**
     * Only sb at slot 4 becomes a field; the other ids are mapped so the constructor can check
     * their types.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.line, 1);
        viewIds.put(R.id.imv_logo, 2);
        viewIds.put(R.id.tv_ads, 3);
        viewIds.put(R.id.sb, 4);
    }

    public long dirtyFlags = -1L;

    public SplashBinding(@NonNull View root, @Nullable DataBindingComponent bindings) {
        // The 5 slots cover indexes 0 through 4.
        this(bindings, root,
                ViewDataBinding.mapBindings(bindings, root, 5, null, viewIds)
        );
    }

    private SplashBinding(DataBindingComponent bindings, View root, Object[] views) {
        // A layout without an sb view would leave slot 4 null, which still passes the cast, so
        // splashView would break its non-null annotation.
        super(bindings, root, (SeekbarSplashView) views[4]);
        // Type checks on the bound views that are not kept as fields
        AppCompatImageView logoView = (AppCompatImageView) views[2];
        Guideline guideline = (Guideline) views[1];
        // A mismatched widget type under any of these ids throws ClassCastException during
        // construction.
        AppCompatTextView adsText = (AppCompatTextView) views[3];
        ((ConstraintLayout) views[0]).setTag(null);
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
            // True until executeBindings has run once after invalidateAll.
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
        // Any variable id returns true and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

}

/*
 * Maps a four-view row into LanguageBaseBinding. Slot 0, the container, is found by its binding
 * tag, and slots 1 to 3 (icon, title and selection mark) are found by id. Construction ends with
 * invalidateAll, and the empty binding cycle only switches dirtyFlags between 1 and 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LanguageItemBinding extends app.binding.LanguageBaseBinding {

    /**
     * Each index must match the cast at the same slot in the constructor; for example,
     * imv_selected maps to 3 and becomes selectedIcon.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.imv_language, 1);
        viewIds.put(R.id.tv_lv_language, 2);
        viewIds.put(R.id.imv_selected, 3);
    }

    public long dirtyFlags = -1L;

    public LanguageItemBinding(@NonNull View root, @Nullable DataBindingComponent bindings) {
        // The 4 slots cover index 0 plus the highest id slot, 3.
        this(bindings, root,
                ViewDataBinding.mapBindings(bindings, root, 4, null, viewIds)
        );
    }

    private LanguageItemBinding(DataBindingComponent bindings, View root, Object[] views) {
        // Slot 3 is passed before slots 0 and 2 because the superclass takes the selection mark
        // second, so the parameter position decides each field.
        super(bindings, root, (CircleImageView) views[1], (AppCompatImageView) views[3], (LinearLayoutCompat) views[0], (AppCompatTextView) views[2]);
        // The container holds slot 0, the tagged view, so its binding tag is cleared here.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Only marks the binding clean; no view is updated.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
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
        // Any variable id returns true and nothing is kept.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

}

/*
 * Fills SoundItemBinding from the sound item layout in three slots and keeps no variables.
 * invalidateAll marks it dirty and requests a rebind, and executeBindings only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

/**
 * Binds the sound item layout. The root itself fills slot 0 and is exposed as llItem.
 */
public final class SoundItemBindingImpl extends SoundItemBinding{
	public static final SparseIntArray sViewsWithIds;
	static {
    	sViewsWithIds = new SparseIntArray();
    	// imv_avatar takes slot 1 and imgDefault slot 2. The constructor passes them in the
    	// reverse order, bindings[2] then bindings[1], to match the parent's parameters.
    	sViewsWithIds.put(R.id.imv_avatar, 1);
    	sViewsWithIds.put(R.id.imgDefault, 2);    
    }
	
    /**
     * -1 keeps hasPendingBindings true from field initialization until invalidateAll sets it to 1
     * and executeBindings clears it.
     */
    public long mDirtyFlags = -1;
	public SoundItemBindingImpl(View root,DataBindingComponent bindingComponent) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
	}

	private SoundItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (ImageView) bindings[2], (LottieAnimationView) bindings[1],
				(ConstraintLayout) bindings[0]);
			    	
			    	// llItem is the root view, so clearing its tag clears the root's tag
			    	// before setRootTag stores this binding on it.
			    	llItem.setTag(null);
			       
			    	setRootTag(root);
			        invalidateAll();
	}
	@Override
	public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
            return mDirtyFlags != 0;
        }
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so no change is ever handled.
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		return true;
	}

}

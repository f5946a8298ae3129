/*
 * Binds a sound row with a name label onto LottieRowBindingBase, mapping its layout into five
 * slots: the root at 0, and ctrSound, imv_avatar, imgDefault and tv_name at 1 to 4. The
 * constructor passes slots 0, 3, 2 and 4 to the base, clears the tag on clItem and attaches itself
 * to the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public final class SoundNameItemBindingImpl extends LottieRowBindingBase{
	public static final SparseIntArray sViewsWithIds;
	static {
    	sViewsWithIds = new SparseIntArray();
    	sViewsWithIds.put(R.id.ctrSound, 1);
    	sViewsWithIds.put(R.id.imv_avatar, 2);
    	sViewsWithIds.put(R.id.imgDefault, 3);    
    	sViewsWithIds.put(R.id.tv_name, 4);
    }
	
    public long mDirtyFlags = -1;
    
    public SoundNameItemBindingImpl(View root, DataBindingComponent bindingComponent) {
    	this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SoundNameItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    	super(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[3],
    			(LottieAnimationView) bindings[2], (AppCompatTextView) bindings[4]);
    
    	this.clItem.setTag(null);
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
			// True from construction until the first executeBindings clears the flag.
			return (mDirtyFlags != 0);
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
		// Nothing is observed, so any field change is ignored.
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
	}

	
}

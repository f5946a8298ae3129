/*
 * Fills OnboardingBinding from the onboarding layout. mapBindings walks the root into 11 slots,
 * with ids from sViewsWithIds at slots 3 to 10 and the frame and an included layout at slots 1 and
 * 2. The private constructor then casts the slots into the parent's fields. It holds no variables,
 * so executeBindings only clears mDirtyFlags, which invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public final class OnboardingBindingImpl extends OnboardingBinding{
	
	public static final SparseIntArray sViewsWithIds;
	static {
    	sViewsWithIds = new SparseIntArray();
    	sViewsWithIds.put(R.id.vp_tab, 3);
    	sViewsWithIds.put(R.id.ctr_1, 4);
    	sViewsWithIds.put(R.id.idicator, 5);
    	sViewsWithIds.put(R.id.dot_one, 6);
    	sViewsWithIds.put(R.id.dot_two, 7);
    	sViewsWithIds.put(R.id.dot_three, 8);
    	sViewsWithIds.put(R.id.tv_next, 9);
    	sViewsWithIds.put(R.id.rl_native, 10);
    	
    }
	public long mDirtyFlags = -1;

	public OnboardingBindingImpl(View root, DataBindingComponent bindingComponent) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
	}

	private OnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The dots are passed from slots 6, 8 and 7, so dot_one goes to dotOne, dot_three to
		// dotThree and dot_two to dotTwo.
		super(bindingComponent, root, (AppCompatImageView) bindings[6] ,
				(AppCompatImageView) bindings[8] , 
				(AppCompatImageView) bindings[7],
				(FrameLayout) bindings[1], 
				(AppCompatTextView) bindings[9], 
				(ViewPager2) bindings[3]);
		final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
    	
    	frame.setTag(null);
    	rootLayout.setTag(null);
		// Slot 2 is null when the layout has no matching included view, and the bind step is then
		// skipped. The result of bind is not kept.
		Object includedView = bindings[2];
		if (includedView != null) {
			NativeAdViewBinding.bind((View) includedView);
		}
       
    	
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
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		return true;
	}

}

/*
 * Fills PermissionPromptBinding from the permission prompt layout in nine slots and keeps no
 * variables. The public constructor runs mapBindings with sViewsWithIds. The private one casts the
 * slots into the parent's fields, clears the tags on the frame and the root, binds the included
 * view if present and attaches itself to the root. mDirtyFlags is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, each under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

/**
 * Binds the permission prompt layout. Slot 1 (frNativeAds) and slot 2 (the included layout) are
 * filled from tags, not from ids.
 */
public final class PermissionPromptBindingImpl extends PermissionPromptBinding{
	
	public static final SparseIntArray sViewsWithIds;
	static {
    	sViewsWithIds = new SparseIntArray();
    	sViewsWithIds.put(R.id.tvTitle, 3);
    	sViewsWithIds.put(R.id.p_overlay, 4);
    	sViewsWithIds.put(R.id.re_notification, 5);
    	sViewsWithIds.put(R.id.p_notification, 6);
    	sViewsWithIds.put(R.id.tvContinue, 7);
    	sViewsWithIds.put(R.id.tvGo, 8);
    	
    }
	public long mDirtyFlags = -1;

	public PermissionPromptBindingImpl(View root, DataBindingComponent bindingComponent) {
		// Nine slots: 0 holds the root, 1 and 2 are filled from tags, and 3 to 8 come from the ids
		// in sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
	}

	private PermissionPromptBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// pNotification takes slot 6 (p_notification), pOverlay takes slot 4 (p_overlay)
		// and reNotification takes slot 5 (re_notification).
		super(bindingComponent, root, (FrameLayout) bindings[1],
				(ImageView) bindings[6],
				(ImageView) bindings[4],
				(RelativeLayout) bindings[5],
				(TextView) bindings[7],
				(TextView) bindings[8]
				);
		
		final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
    	
    	frNativeAds.setTag(null);
    	rootLayout.setTag(null);
		// The included-layout bind runs only when slot 2 was filled, and its return value is
		// dropped.
		Object includedView = bindings[2];
		if (includedView != null) {
			NativeAdViewBinding.bind((View) includedView);
		}
       
    	
    	setRootTag(root);
        
        // Sets mDirtyFlags to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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

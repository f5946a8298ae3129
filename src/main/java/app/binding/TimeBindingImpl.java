/*
 * Fills TimeBinding from the time delay item in two slots, the LinearLayoutCompat from slot 0 and
 * tv_time at slot 1, with no variables to bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public final class TimeBindingImpl extends TimeBinding{
	
	public static final SparseIntArray sViewsWithIds;
	static {
    	sViewsWithIds = new SparseIntArray();
    	sViewsWithIds.put(R.id.tv_time, 1); 
    }
	
	public long mDirtyFlags = -1;

	public TimeBindingImpl(View root, DataBindingComponent bindingComponent) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
	}

	private TimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (LinearLayoutCompat) bindings[0] ,
				(AppCompatTextView) bindings[1]);
		
		// Clears the tag on the layout from slot 0 before setRootTag attaches this binding to the
		// root.
		rootLayout.setTag(null);
	       
	    	setRootTag(root);
	        // Sets mDirtyFlags to 1 and requests a rebind; executeBindings then only resets the
	        // flag to 0.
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
		// Read under the same lock that invalidateAll and executeBindings use to write the flag.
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

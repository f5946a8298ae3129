/*
 * Binds the main screen layout to HomeContentBinding without any variables or expressions. The
 * public constructor has mapBindings walk the root into an 18-slot array, placing views whose ids
 * appear in sViewsWithIds at their mapped slots. The private constructor casts the slots into the
 * parent's fields, clears the tags and attaches the binding to the root. mDirtyFlags is the only
 * state: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports whether
 * it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public final class HomeContentBindingImpl extends HomeContentBinding{
	/**
	 * Maps view ids to binding slots. Slots 0 and 1 are absent because the root and the banner are
	 * filled from their tags.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
    	sViewsWithIds = new SparseIntArray();
    	sViewsWithIds.put(R.id.shimmer, 2);
    	sViewsWithIds.put(R.id.line, 3);
    	sViewsWithIds.put(R.id.imv_setting, 4);
    	sViewsWithIds.put(R.id.imv_help, 5);
    	sViewsWithIds.put(R.id.tv_active, 6);
    	sViewsWithIds.put(R.id.view_effect, 7);
    	sViewsWithIds.put(R.id.imv_avatar, 8);    
    	sViewsWithIds.put(R.id.imgDefault, 9);  
    	sViewsWithIds.put(R.id.view_bottom, 10);
    	sViewsWithIds.put(R.id.tv_select, 11);
    	sViewsWithIds.put(R.id.ll_more, 12);
    	sViewsWithIds.put(R.id.scrollView_1, 13);
    	sViewsWithIds.put(R.id.rcv_sound, 14);
    	sViewsWithIds.put(R.id.view_disable, 15);
    	sViewsWithIds.put(R.id.line_2, 16);
    	sViewsWithIds.put(R.id.rl_native, 17);
    }
    /**
     * Starting at -1, with all bits set, makes hasPendingBindings true from construction.
     */
    public long mDirtyFlags = -1;
	public HomeContentBindingImpl(View root, DataBindingComponent bindingComponent) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
	}

	private HomeContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot numbers come from sViewsWithIds: R.id.imv_help maps to 5, so bindings[5] becomes
		// helpButton and is stored in imvHelp. lineSecondary takes slot 16 (line_2).
		super(bindingComponent, root, (FrameLayout) bindings[1], (ImageView) bindings[9],
				(LottieAnimationView) bindings[8], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4],
				(View) bindings[16], (LinearLayoutCompat) bindings[12], (RecyclerView) bindings[14],
				(View) bindings[2], (AppCompatTextView) bindings[6], (View) bindings[10],
				(View) bindings[15], (View) bindings[7]);
		
	    	final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
	    	
	    	banner.setTag(null);
	    	rootLayout.setTag(null);
	       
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

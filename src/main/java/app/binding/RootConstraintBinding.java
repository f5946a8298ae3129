/*
 * Base binding that holds only a ConstraintLayout root and passes zero local fields straight to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootConstraintBinding extends ViewDataBinding{
	
	public final ConstraintLayout rootLayout;
	
	public RootConstraintBinding(Object bindingComponent, View root , ConstraintLayout rootLayout) {
		super(bindingComponent, root, 0);
		this.rootLayout = rootLayout;
	}

}

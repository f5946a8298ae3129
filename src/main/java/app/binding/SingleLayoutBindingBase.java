/*
 * Exposes the root LinearLayoutCompat of a single-view binding. SingleLayoutBindingImpl passes its
 * mapped slot 0 as rootLayout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SingleLayoutBindingBase extends ViewDataBinding {
    public final LinearLayoutCompat rootLayout;

    /**
     * The 0 passed up means the binding observes no fields.
     */
    public SingleLayoutBindingBase(Object bindingComponent, View view, LinearLayoutCompat rootLayout) {
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
    }

    public SingleLayoutBindingBase(Object bindingComponent, View view, LinearLayoutCompat rootLayout, int variant) {
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
    }

}

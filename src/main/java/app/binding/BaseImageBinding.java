/*
 * Base binding that exposes one image view from its layout and registers no observable local
 * fields, so it passes zero to the ViewDataBinding constructor. Its inflate helper creates the
 * activity_using layout detached from any parent, with no binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public abstract class BaseImageBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final AppCompatImageView imageView;

    public BaseImageBinding(final Object bindingComponent, final View root, final AppCompatImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }

    /** Inflates activity_using with no parent and builds its binding. */
    public static BaseImageBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_using, null, false, null);
    }
}

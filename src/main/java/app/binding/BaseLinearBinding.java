/*
 * Base binding for an icon-and-title row: a LinearLayoutCompat item container, an image and a text
 * view, with no observable local fields. Subclasses pass in the views they located, and inflate
 * builds the view_title_function layout for a caller-chosen parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public abstract class BaseLinearBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final LinearLayoutCompat llItem;
    public final AppCompatImageView imageView;
    public final AppCompatTextView titleView;

    public BaseLinearBinding(final Object bindingComponent, final View root, final AppCompatImageView imageView, final LinearLayoutCompat linearLayout, final AppCompatTextView titleView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.llItem = linearLayout;
        this.titleView = titleView;
    }

    /** Inflates view_title_function into parent (attached or not) and builds its binding. */
    public static BaseLinearBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.view_title_function, parent, attachToParent, null);
    }
}

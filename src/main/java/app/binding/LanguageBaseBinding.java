/*
 * Base binding for the layout_item_language row. It holds the row's icon, selection mark,
 * container and title as final fields, each set once by the constructor. Subclasses map the row's
 * views and pass them here in this order, and inflate builds the concrete binding through
 * inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public abstract class LanguageBaseBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;


    @NonNull
    public final CircleImageView languageIcon;

    @NonNull
    public final AppCompatImageView selectedIcon;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Stores the arguments as given. The 0 tells ViewDataBinding that no observable fields are
     * tracked.
     */
    public LanguageBaseBinding(Object bindingComponent, View view, @NonNull CircleImageView languageIcon, @NonNull AppCompatImageView selectedIcon, @NonNull LinearLayoutCompat container, @NonNull AppCompatTextView titleView) {
        super(bindingComponent, view, 0);
        this.languageIcon = languageIcon;
        this.selectedIcon = selectedIcon;
        this.container = container;
        this.titleView = titleView;
    }

    /** Inflates layout_item_language into parent (attached or not) and builds its binding. */
    public static LanguageBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the parent only supplies layout params and the root is not
        // added to it.
        return inflateInternal(inflater, R.layout.layout_item_language, parent, attachToParent, null);
    }
}

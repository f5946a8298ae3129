package app.binding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * All four row views are required non-null and set once in the constructor.
 */
public abstract class SwitchRowBaseBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;


    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final LinearLayoutCompat container;

    @NonNull
    public final Switch switchView;

    @NonNull
    public final AppCompatTextView titleView;

    public SwitchRowBaseBinding(Object bindingComponent, View view, @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat container, @NonNull Switch switchView, @NonNull AppCompatTextView titleView) {
        // 0 matches LOCAL_FIELD_COUNT, so no observable fields are tracked.
        super(bindingComponent, view, 0);
        this.icon = icon;
        this.container = container;
        this.switchView = switchView;
        this.titleView = titleView;
    }
}

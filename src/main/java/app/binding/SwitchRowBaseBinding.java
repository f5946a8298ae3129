/*
 * Base binding for layout_setting_view rows that keeps the icon, row container, switch and title
 * as final fields. Subclasses pass the four views in that order, and inflate builds the concrete
 * binding into an optional parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public abstract class SwitchRowBaseBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;


    @NonNull
    public final AppCompatImageView imvIcon;

    @NonNull
    public final LinearLayoutCompat llItem;

    @NonNull
    public final Switch sScreen;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Parameter names differ from field names: icon becomes imvIcon, container becomes llItem, and
     * switchView becomes sScreen.
     */
    public SwitchRowBaseBinding(Object bindingComponent, View view, @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat container, @NonNull Switch switchView, @NonNull AppCompatTextView titleView) {
        super(bindingComponent, view, 0);
        this.imvIcon = icon;
        this.llItem = container;
        this.sScreen = switchView;
        this.titleView = titleView;
    }

    /** Inflates layout_setting_view into parent (attached or not) and builds its binding. */
    public static SwitchRowBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, the row root is added to parent during inflation.
        return inflateInternal(inflater, R.layout.layout_setting_view, parent, attachToParent, null);
    }
}

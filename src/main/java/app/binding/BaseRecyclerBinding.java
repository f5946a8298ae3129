/*
 * Base binding for a list dialog that holds a LinearLayoutCompat container and a RecyclerView,
 * with no observable local fields. Subclasses supply both views from their own lookup. inflate
 * creates the dialog_countdown layout with no parent, which leaves attaching it to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;
    public final LinearLayoutCompat linearLayout;
    public final RecyclerView recyclerView;

    public BaseRecyclerBinding(final Object bindingComponent, final View root, final LinearLayoutCompat linearLayout, final RecyclerView recyclerView) {
        super(bindingComponent, root, 0);
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
    }

    /** Inflates dialog_countdown with no parent and builds its binding. */
    public static BaseRecyclerBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.dialog_countdown, null, false, null);
    }
}

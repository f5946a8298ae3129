/*
 * Holds the native ad frame, item list and select image of the activity_favorite_sound screen and
 * inflates that screen with no parent. RecyclerItemBindingImpl takes these views from mapped slots
 * 1, 7 and 5 and also binds any included native ad layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public abstract class RecyclerItemBindingBase extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final FrameLayout contentFrame;
    public final RecyclerView itemList;
    public final ImageView selectImage;

    /**
     * selectImage comes before itemList here, unlike the field order.
     */
    public RecyclerItemBindingBase(Object bindingComponent, View view, FrameLayout contentFrame, ImageView selectImage, RecyclerView itemList) {
        super(bindingComponent, view, 0);
        this.contentFrame = contentFrame;
        this.selectImage = selectImage;
        this.itemList = itemList;
    }

    /** Inflates activity_favorite_sound with no parent and builds its binding. */
    public static RecyclerItemBindingBase inflate(LayoutInflater inflater) {
        // The returned root is detached, so the caller must attach it, for example as the activity
        // content.
        return inflateInternal(inflater, R.layout.activity_favorite_sound, null, false, null);
    }
}

/*
 * Provides the native ad frame, back button, item list and select image of the activity_choice
 * screen, plus an inflate method that returns a detached root. RecyclerScreenBindingImpl fills the
 * fields from its mapped views and binds any included native ad layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public abstract class RecyclerScreenBindingBase extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final FrameLayout frNativeAds;
    public final AppCompatImageView imvBack;
    public final RecyclerView itemList;

    public final ImageView imSelect;

    /**
     * Parameter order differs from field order: RecyclerScreenBindingImpl passes the select image,
     * slot 6, before the back button, slot 4.
     */
    public RecyclerScreenBindingBase(Object bindingComponent, View view, FrameLayout contentFrame, ImageView selectImage, AppCompatImageView backButton, RecyclerView itemList) {
        super(bindingComponent, view, 0);
        this.frNativeAds = contentFrame;
        this.imvBack = backButton;
        this.imSelect = selectImage;
        this.itemList = itemList;
    }

    /** Inflates activity_choice with no parent and builds its binding. */
    public static RecyclerScreenBindingBase inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_choice, null, false, null);
    }
}

package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a screen's frame, back button, select image and item list.
 */
public abstract class RecyclerScreenBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final FrameLayout contentFrame;
    public final AppCompatImageView backButton;
    public final RecyclerView itemList;

    public final ImageView selectImage;

    /**
     * selectImage comes before backButton here, unlike the field order. Callers must pass them in
     * this parameter order.
     */
    public RecyclerScreenBindingBase(Object bindingComponent, View view, FrameLayout contentFrame, ImageView selectImage, AppCompatImageView backButton, RecyclerView itemList) {
        super(bindingComponent, view, 0);
        this.contentFrame = contentFrame;
        this.backButton = backButton;
        this.selectImage = selectImage;
        this.itemList = itemList;
    }

}

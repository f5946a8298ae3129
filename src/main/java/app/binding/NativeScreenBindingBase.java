/*
 * Exposes the views of the activity_language screen: the native ad frame, the back and select
 * buttons, the language list and the header. NativeScreenBindingImpl fills them from its mapped
 * views. It throws NullPointerException during construction when an included ad layout lacks a
 * required ad view, so inflate can fail on such a layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public abstract class NativeScreenBindingBase extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final FrameLayout contentFrame;
    public final AppCompatImageView backButton;
    public final AppCompatImageView selectButton;
    public final RecyclerView languageList;
    public final View headerView;

    public NativeScreenBindingBase(Object bindingComponent, View view, FrameLayout contentFrame, AppCompatImageView backButton, AppCompatImageView selectButton, RecyclerView languageList, View headerView) {
        super(bindingComponent, view, 0);
        this.contentFrame = contentFrame;
        this.backButton = backButton;
        this.selectButton = selectButton;
        this.languageList = languageList;
        this.headerView = headerView;
    }

    /** The frame that holds the screen's native ad, under the name the language flow uses. */
    public FrameLayout getFrAds() {
        return contentFrame;
    }

    /** Inflates activity_language with no parent and builds its binding. */
    public static NativeScreenBindingBase inflate(LayoutInflater inflater) {
        // With no parent and attachToParent false, the root comes back detached, so the caller
        // must set it as content or add it to a parent itself.
        return inflateInternal(inflater, R.layout.activity_language, null, false, null);
    }
}

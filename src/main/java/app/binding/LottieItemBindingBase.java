/*
 * Holds typed references to the four views of the item_choice layout that a row binding exposes,
 * and inflates that layout. Subclasses such as LottieItemBindingImpl find the views in the
 * inflated tree and hand them to the constructor, which only stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public abstract class LottieItemBindingBase extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final ConstraintLayout soundControl;
    public final ImageView defaultImage;
    public final LottieAnimationView avatarAnimation;
    public final AppCompatTextView nameText;

    /**
     * Passes 0 as the local field count because this binding tracks no observable fields.
     * LottieItemBindingImpl passes the layout's root ConstraintLayout, its mapped slot 0, as
     * soundControl.
     */
    public LottieItemBindingBase(Object bindingComponent, View view, ConstraintLayout soundControl, ImageView defaultImage, LottieAnimationView avatarAnimation, AppCompatTextView nameText) {
        super(bindingComponent, view, 0);
        this.soundControl = soundControl;
        this.defaultImage = defaultImage;
        this.avatarAnimation = avatarAnimation;
        this.nameText = nameText;
    }

    /** Inflates item_choice into parent (attached or not) and builds its binding. */
    public static LottieItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.item_choice, parent, attachToParent, null);
    }
}

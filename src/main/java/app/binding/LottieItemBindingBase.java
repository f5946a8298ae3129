package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds a row with a sound control, a default image, a Lottie avatar and a name.
 */
public abstract class LottieItemBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final ConstraintLayout soundControl;
    public final ImageView defaultImage;
    public final LottieAnimationView avatarAnimation;
    public final AppCompatTextView nameText;

    /**
     * LottieItemBindingImpl passes slot 0, the root, as soundControl, not the view with id
     * ctrSound.
     */
    public LottieItemBindingBase(Object bindingComponent, View view, ConstraintLayout soundControl, ImageView defaultImage, LottieAnimationView avatarAnimation, AppCompatTextView nameText) {
        super(bindingComponent, view, 0);
        this.soundControl = soundControl;
        this.defaultImage = defaultImage;
        this.avatarAnimation = avatarAnimation;
        this.nameText = nameText;
    }

}

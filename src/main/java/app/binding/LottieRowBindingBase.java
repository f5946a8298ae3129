package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds a status row made of an image, a Lottie animation and a text.
 */
public abstract class LottieRowBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final ConstraintLayout rootLayout;
    public final ImageView statusImage;
    public final LottieAnimationView statusAnimation;
    public final AppCompatTextView statusText;

    /**
     * Fields are stored exactly as passed, and nothing checks that they sit under view.
     */
    public LottieRowBindingBase(Object bindingComponent, View view, ConstraintLayout rootLayout, ImageView statusImage, LottieAnimationView statusAnimation, AppCompatTextView statusText) {
        super(bindingComponent, view, 0);
        this.rootLayout = rootLayout;
        this.statusImage = statusImage;
        this.statusAnimation = statusAnimation;
        this.statusText = statusText;
    }

}

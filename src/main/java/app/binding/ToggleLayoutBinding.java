/*
 * Wraps one of two layouts behind one ViewBinding: a LinearLayoutCompat root (variant 0) or a
 * ConstraintLayout root (variant 1), chosen by the constructor that is called. Loosely typed
 * fields let both shapes fit, and variant tells getRoot which cast applies.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ToggleLayoutBinding implements ViewBinding {

    public final int variant;
    public final ViewGroup rootContainer;
    public final ViewGroup secondContainer;
    public final View firstChild;
    public final View thirdChild;

    public ToggleLayoutBinding(LinearLayoutCompat root, AppCompatImageView lottieAnimation, LinearLayoutCompat native2, AppCompatTextView progressText) {
        this.variant = 0;
        this.rootContainer = root;
        this.firstChild = lottieAnimation;
        this.secondContainer = native2;
        this.thirdChild = progressText;
    }

    /**
     * Here the second argument fills secondContainer and the third fills firstChild, the reverse
     * of the variant 0 constructor.
     */
    public ToggleLayoutBinding(ConstraintLayout root, ConstraintLayout lottieAnimation, FrameLayout native2, RelativeLayout progressText) {
        this.variant = 1;
        this.rootContainer = root;
        this.secondContainer = lottieAnimation;
        this.firstChild = native2;
        this.thirdChild = progressText;
    }

    @Override
    public final View getRoot() {
        // Both branches return rootContainer. A binding made by the ConstraintLayout constructor
        // has variant 1 and takes the default branch.
        switch (variant) {
            case 0:
                return (LinearLayoutCompat) rootContainer;
            default:
                return (ConstraintLayout) rootContainer;
        }
    }
}

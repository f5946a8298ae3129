/*
 * Base binding that keeps one LottieAnimationView from the activity_screen layout as its only
 * field and tracks no observable fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public abstract class AnimationBaseBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;


    @NonNull
    public final LottieAnimationView effectView;

    public AnimationBaseBinding(Object bindingComponent, View view, @NonNull LottieAnimationView effectView) {
        super(bindingComponent, view, 0);
        // Subclasses pass the view cast from their mapped array, and the field is set only here.
        this.effectView = effectView;
    }

    /** Inflates activity_screen with no parent and builds its binding. */
    public static AnimationBaseBinding inflate(LayoutInflater inflater) {
        // The null parent and false flag return a root that is not attached to any view group.
        return inflateInternal(inflater, R.layout.activity_screen, null, false, null);
    }
}

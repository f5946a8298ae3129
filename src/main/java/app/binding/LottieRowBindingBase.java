/*
 * Gives typed access to the root, default image, Lottie animation and name text of the
 * item_favorite_sound layout, and inflates that layout into a given parent. The constructor only
 * stores the views it is handed and tracks no observable fields, matching LOCAL_FIELD_COUNT of 0.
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

public abstract class LottieRowBindingBase extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final ConstraintLayout clItem;
    public final ImageView imgDefault;
    public final LottieAnimationView imvAvatar;
    public final AppCompatTextView tvName;

    /**
     * Parameter names differ from the fields: rootLayout goes to clItem, defaultImage to
     * imgDefault and avatarAnimation to imvAvatar.
     */
    public LottieRowBindingBase(Object bindingComponent, View view, ConstraintLayout rootLayout, ImageView defaultImage, LottieAnimationView avatarAnimation, AppCompatTextView tvName) {
        super(bindingComponent, view, 0);
        this.clItem = rootLayout;
        this.imgDefault = defaultImage;
        this.imvAvatar = avatarAnimation;
        this.tvName = tvName;
    }

    /** Inflates item_favorite_sound into parent (attached or not) and builds its binding. */
    public static LottieRowBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.item_favorite_sound, parent, attachToParent, null);
    }
}

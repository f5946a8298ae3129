/*
 * Base binding that keeps the splash layout's SeekbarSplashView as its only field and inflates
 * activity_splash through DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.customview.SeekbarSplashView;

public abstract class SplashBaseBinding extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT = 0;


    @NonNull
    public final SeekbarSplashView splashView;

    public SplashBaseBinding(Object bindingComponent, View view, @NonNull SeekbarSplashView splashView) {
        super(bindingComponent, view, 0);
        // Set once; subclasses pass the view cast from their mapped slot.
        this.splashView = splashView;
    }

    @NonNull
    public static SplashBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // DataBindingUtil.inflate creates the binding class for this layout and returns it typed
        // as this base. With a null parent, the root is not attached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false);
    }
}

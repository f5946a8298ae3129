/*
 * Binds the password input and back button of the activity_lock_screen layout and inflates that
 * layout without a parent. The constructor stores the views as given, and
 * PasswordScreenBindingImpl supplies them from mapped slots 4 and 1.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public abstract class PasswordBindingBase extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final AppCompatEditText passwordInput;
    public final AppCompatImageView backButton;

    /**
     * The 0 passed up is the observed-field count, matching LOCAL_FIELD_COUNT.
     */
    public PasswordBindingBase(Object bindingComponent, View view, AppCompatEditText passwordInput, AppCompatImageView backButton) {
        super(bindingComponent, view, 0);
        this.passwordInput = passwordInput;
        this.backButton = backButton;
    }

    /** Inflates activity_lock_screen with no parent and builds its binding. */
    public static PasswordBindingBase inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.activity_lock_screen, null, false, null);
    }
}

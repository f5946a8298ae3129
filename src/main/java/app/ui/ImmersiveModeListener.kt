/*
 * When the system UI reports fully visible, schedules a_2, built from the activity and 9, to run
 * three seconds later on the current thread's looper.
 */
package app.ui

import android.os.Handler
import android.view.View
import androidx.constraintlayout.helper.widget.a_2

class ImmersiveModeListener(private val activity: BaseBindingActivity<*>) :
    View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
        if (visibility == View.SYSTEM_UI_FLAG_VISIBLE) {
            val handler = Handler()
            val runnable = a_2(activity, 9)
            handler.postDelayed(runnable, 3000)
        }
    }
}

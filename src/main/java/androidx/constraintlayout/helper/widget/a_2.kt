package androidx.constraintlayout.helper.widget

import android.app.Activity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * The app's merged callbacks, picked by kind. 9: hides the navigation bars and gestures again after
 * the user brought them back (immersive mode).
 */
class a_2(private val host: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            9 -> {
                val activity = host as Activity
                WindowInsetsControllerCompat(activity.window, activity.window.decorView).let {
                    it.hide(WindowInsetsCompat.Type.navigationBars())
                    it.hide(WindowInsetsCompat.Type.systemGestures())
                }
            }
        }
    }
}

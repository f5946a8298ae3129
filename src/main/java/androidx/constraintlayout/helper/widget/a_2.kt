package androidx.constraintlayout.helper.widget

import android.app.Activity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.main.MainInitJob
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import kotlinx.coroutines.launch

/**
 * The app's merged callbacks, picked by kind. 9: hides the navigation bars and gestures again after
 * the user brought them back (immersive mode). 10: home's consent is settled, so its first ad load
 * and sound list refresh run (MainInitJob).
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
            10 -> {
                val activity = host as MainAct
                activity.lifecycleScope.launch { MainInitJob(activity).run(this) }
            }
        }
    }
}

package android.support.v4.media

import android.app.Activity
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.b_2

/**
 * The app's merged runnables, picked by kind. 1: back on the splash, shows the splash interstitial
 * that is waiting, with the callback that goes on to the next screen.
 */
class i_2(
    private val adManager: b_2,
    private val kind: Int,
    private val activity: Activity,
    private val callback: AdCallback?
) : Runnable {
    override fun run() {
        when (kind) {
            1 -> callback?.let { adManager.o(activity, null, it) }
        }
    }
}

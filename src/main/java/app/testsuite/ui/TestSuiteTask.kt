/*
 * Runnable that performs one of two actions on a test-suite activity, chosen by mode: 0 swaps
 * views in its container, and any other value finishes the activity.
 */
package app.testsuite.ui

import android.widget.RelativeLayout
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity

class TestSuiteTask internal constructor(
    private val activity: TestSuiteActivity,
    private val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            // attach the web view to the container if it has no parent yet
            0 -> if (activity.mWebViewWrapper.c.getParent() == null) {
                activity.mContainer.removeView(activity.mWebViewWrapper.b)
                // Passing -1 for both sizes is MATCH_PARENT, so the added view fills the
                // container.
                activity.mContainer.addView(
                    activity.mWebViewWrapper.c,
                    RelativeLayout.LayoutParams(-1, -1),
                )
                activity.mWebViewWrapper.a()
            }

            else -> {
                activity.finish()
            }
        }
    }
}

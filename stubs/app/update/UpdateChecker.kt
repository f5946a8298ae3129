// Stand-in for an immediate in-app update helper of another library (not served here): the Play
// update manager and where to report that no update is available.
package app.update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManager

class UpdateChecker(
    val activity: Activity,
    val requestCode: Int,
    val updateManager: AppUpdateManager,
    val listener: Listener
) {
    interface Listener {
        fun onUpdateUnavailable()
    }
}

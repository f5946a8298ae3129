/*
 * Watches the install progress of an in-app update. Once the update has finished downloading, it
 * asks the activity's AppUpdateManager to complete it, which installs the update and restarts the
 * app. Every other status is ignored.
 */
package app.main

import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

public class InstallStateListener(
    public val activity: MainAct,
) : InstallStateUpdatedListener {
    public override fun onStateUpdate(installState: InstallState) {
        when (installState.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                activity.appUpdateManager?.completeUpdate()
            }
            else -> { /* Do nothing */ }
        }
    }
}

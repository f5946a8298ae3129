package app.ads.nativead

import android.annotation.SuppressLint
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import update.InstallUpdatedListener

/**
 * Checks Play for a flexible update. The listener is called when no update is offered, once a
 * download finishes, or at once from the constructor when checkUpdate is false.
 */
class AppUpdateListener(
    @field:SuppressLint("StaticFieldLeak") private val activity: AppCompatActivity,
    checkUpdate: Boolean, installUpdatedListener: InstallUpdatedListener
) : InstallStateUpdatedListener {
    private val appUpdateManager: AppUpdateManager
    private val retryDelay = 500
    val listener: InstallUpdatedListener

    init {
        this.listener = installUpdatedListener

        appUpdateManager = AppUpdateManagerFactory.create(activity)
        if (checkUpdate) {
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener { appUpdateInfo: AppUpdateInfo? ->
                    checkForAppUpdateAvailability(
                        appUpdateInfo!!
                    )
                }
            // On failure the check is retried every 500 ms with no limit. Each retry registers
            // this listener again.
            appUpdateManager.appUpdateInfo
                .addOnFailureListener { this.retryAppUpdateCheck(retryDelay) }
            appUpdateManager.registerListener(this)
        } else {
            installUpdatedListener.onInstallUpdated()
        }
    }

    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            listener.onInstallUpdated()
        }
    }

    private fun retryAppUpdateCheck(delay: Int) {
        val handler = Handler()
        handler.postDelayed({
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener { appUpdateInfo: AppUpdateInfo? ->
                    checkForAppUpdateAvailability(
                        appUpdateInfo!!
                    )
                }
            appUpdateManager.appUpdateInfo.addOnFailureListener { e: Exception? ->
                retryAppUpdateCheck(
                    retryDelay
                )
            }
            appUpdateManager.registerListener(this)
        }, delay.toLong())
    }

    private fun checkForAppUpdateAvailability(appUpdateInfo: AppUpdateInfo) {
        // The flow starts only when an update is available and FLEXIBLE is allowed. If starting it
        // throws, the listener is never called.
        appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            .also {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && it
                ) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo, AppUpdateType.FLEXIBLE,
                            activity, RC_APP_UPDATE
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    listener.onInstallUpdated()
                }
            }
    }

    companion object {
        /**
         * Request code passed to startUpdateFlowForResult. The activity gets the flow's result
         * under this code.
         */
        const val RC_APP_UPDATE = 1312
    }
}

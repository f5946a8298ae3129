package app.ads.nativead

import android.annotation.SuppressLint
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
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
 * Checks Play for a flexible update. The listener is called when no update is offered or its flow
 * cannot start, once a download finishes, or at once from the constructor when checkUpdate is false.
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
            // One request: it either checks the update or, on failure, retries every 500 ms.
            appUpdateManager.appUpdateInfo
                .addOnSuccessListener { appUpdateInfo: AppUpdateInfo? ->
                    checkForAppUpdateAvailability(
                        appUpdateInfo!!
                    )
                }
                .addOnFailureListener { this.retryAppUpdateCheck(retryDelay) }
            appUpdateManager.registerListener(this)
            // The manager would otherwise keep this listener, and through it the activity.
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) appUpdateManager.unregisterListener(this)
            })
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
                .addOnFailureListener { e: Exception? ->
                    retryAppUpdateCheck(
                        retryDelay
                    )
                }
        }, delay.toLong())
    }

    private fun checkForAppUpdateAvailability(appUpdateInfo: AppUpdateInfo) {
        // The flow starts only when an update is available and FLEXIBLE is allowed. If starting it
        // throws, the listener is called as when no update is offered.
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
                        listener.onInstallUpdated()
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

/*
 * Routes main-screen callbacks by a fixed actionId. Id 0 handles in-app update info, id 2 marks
 * the alarm running when a true flag arrives, and every other id treats the value as a clicked
 * View. A click with id 3 drives the arm button: it opens a step dialog without overlay
 * permission, stops a running alarm, or otherwise starts the sensor service and a countdown. Id 4
 * opens settings through the activity's launcher, id 5 opens the usage screen and any other id
 * opens the choice screen.
 */
package app.main

import android.content.Intent
import android.view.View
import app.permission.dialog.SelectStepDialog
import com.bumptech.glide.AppUtils
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.services.FTouchSensorService
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.choice.ChoiceAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.setting.SettingAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.using.UsingAct
import kotlin.jvm.internal.Ref
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

public class MainActionHandler(
    public val activity: MainAct,
    public val actionId: Int,
) : (Any?) -> Unit {
    public fun onClick(view: View) {
        when (actionId) {
            3 -> {
                // Permission is checked before the running state, so without overlay permission a
                // tap always opens the dialog, even while the alarm runs.
                if (!activity.overlayPermissionGranted) {
                    val dialog = SelectStepDialog(activity)
                    // The dialog is stored on the activity first; the listener and show call then
                    // go through that field.
                    activity.selectStepActivateDialog = dialog
                    dialog.refreshState()
                    activity.selectStepActivateDialog.stepListener = OverlayPermissionHelper(activity)
                    activity.selectStepActivateDialog.show()
                } else if (activity.alarmRunning) {
                    activity.stopAlarm()
                } else {
                    // Arms after SHARE_PREF_COUNTDOWN_ACTIVE seconds (default 3); the timer's first
                    // tick shows that number. The service starts now, so that its first readings
                    // fall in the countdown, while SHARE_PREF_ACTIVE is still false.
                    AppUtils.startService(activity, Intent(activity, FTouchSensorService::class.java))
                    val seconds = activity.preferenceStore.preferences?.getInt("SHARE_PREF_COUNTDOWN_ACTIVE", 3) ?: 3
                    // Any earlier countdown is cancelled first, so repeated taps do not leave two
                    // timers updating the label and arming.
                    activity.alarmTimer?.cancel()
                    // The counter is seconds plus one because onTick decrements before it
                    // displays; for example, 3 gives 4, which becomes 3 at the first tick of a
                    // 3000 ms timer.
                    activity.alarmTimer = MainCountdownTimer(Ref.IntRef().apply { element = seconds + 1 }, activity, seconds * 1000L).also { it.start() }
                }
            }
            4 -> {
                val intent = Intent(activity, SettingAct::class.java)
                activity.notificationLauncher.launch(intent)
            }
            5 -> {
                AppUtils.startActivity(activity, Intent(activity, UsingAct::class.java))
            }
            else -> {
                AppUtils.startActivity(activity, Intent(activity, ChoiceAct::class.java))
            }
        }
    }

    /**
     * With id 0, an immediate update starts only when one is available and that type is allowed.
     * With any other id, an immediate update that is already in progress is resumed.
     */
    public fun onUpdateInfo(info: AppUpdateInfo) {
        when (actionId) {
            0 -> {
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    activity.appUpdateManager?.startUpdateFlowForResult(
                        info,
                        AppUpdateType.IMMEDIATE,
                        activity,
                        activity.UPDATE_REQUEST_CODE,
                    )
                }
            }
            else -> {
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    activity.appUpdateManager?.startUpdateFlowForResult(
                        info,
                        AppUpdateType.IMMEDIATE,
                        activity,
                        activity.UPDATE_REQUEST_CODE,
                    )
                }
            }
        }
    }

    public override fun invoke(value: Any?) {
        when (actionId) {
            // The cast relies on id 0 being invoked only with an AppUpdateInfo.
            0 -> onUpdateInfo(value as AppUpdateInfo)
            2 -> {
                val isActive = value as Boolean?
                if (isActive!!) {
                    activity.alarmRunning = true
                    activity.binding.imvAvatar.setAlpha(1f)
                    activity.binding.imgDefault.setAlpha(1f)
                    // Only setting the label is wrapped, so a failure there prints a stack trace
                    // after the state and opacity are already set.
                    activity.runCatching {
                        activity.binding.tvActive.setText(getString(R.string.str_tap_to_deactivate))
                    }.onFailure { exception ->
                        exception.printStackTrace()
                    }
                }
            }
            3 -> {
                onClick(value as View)
            }
            4 -> {
                onClick(value as View)
            }
            5 -> {
                onClick(value as View)
            }
            else -> {
                onClick(value as View)
            }
        }
    }
}

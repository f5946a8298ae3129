/*
 * Handles taps on the permission step dialog's buttons, one listener per button, with action
 * choosing the behaviour. The overlay actions highlight the overlay step and call
 * ensureOverlayPermission on the dialog's stepListener. The notification action highlights the
 * notification step and asks the activity for POST_NOTIFICATIONS. The dismiss action closes the
 * dialog, and the accessibility row only shows a hint toast. After a request, the immersive flags
 * are applied again and the ad area is made invisible.
 */
package app.permission.dialog

import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.nlbn.ads.util.b_2

/**
 * Any code not listed here, such as the 4 used for tvManageOverlay2, takes the else branch.
 */
private const val ACTION_ACCESSIBILITY = 0
private const val ACTION_OVERLAY_PRIMARY = 1
private const val ACTION_NOTIFICATION = 2
private const val ACTION_DISMISS = 3

class StepClickListener(
    val dialog: SelectStepDialog,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            ACTION_ACCESSIBILITY ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Toast.makeText(
                        dialog.hostContext,
                        dialog.hostContext.getString(R.string.click_button_step_to_grant_permission),
                        Toast.LENGTH_SHORT,
                    ).show()
                } else {
                    Toast.makeText(
                        dialog.hostContext,
                        dialog.hostContext.getString(R.string.click_button_manager_overlay_to_grant_permission),
                        Toast.LENGTH_SHORT,
                    ).show()
                }

            ACTION_OVERLAY_PRIMARY ->
                if (!Settings.canDrawOverlays(dialog.hostContext)) {
                    dialog.overlaySelected = true
                    dialog.highlightSelection()
                    dialog.stepListener?.ensureOverlayPermission()
                    SelectStepDialog.setImmersive(dialog)
                    // INVISIBLE, unlike GONE, keeps the ad area's space in the layout, so the
                    // sheet does not change size.
                    dialog.binding.nativeAds.visibility = View.INVISIBLE
                }

            ACTION_NOTIFICATION ->
                if (!dialog.hasNotificationPermission()) {
                    dialog.overlaySelected = false
                    dialog.highlightSelection()
                    val listener = dialog.stepListener
                    if (listener != null) {
                        val activity = listener.activity
                        // The request is sent only when AppUtils.canPostNotifications reports
                        // false for the activity.
                        if (!com.bumptech.glide.AppUtils.canPostNotifications(activity)) {
                            // Keep the app-open ad from showing when returning from the permission prompt
                            b_2.d().b(MainAct::class.java)
                            // The outcome arrives in the activity's onRequestPermissionsResult
                            // under request code 10002.
                            ActivityCompat.requestPermissions(
                                activity,
                                arrayOf("android.permission.POST_NOTIFICATIONS"),
                                10002,
                            )
                        }
                    }
                    SelectStepDialog.setImmersive(dialog)
                    dialog.binding.nativeAds.visibility = View.INVISIBLE
                }

            ACTION_DISMISS -> {
                val listener = dialog.stepListener
                if (listener != null) {
                    com.bumptech.glide.DeviceUtils.isNetworkConnected(listener.activity)
                }
                // The dialog is dismissed whether or not stepListener is set.
                dialog.dismiss()
            }

            else ->
                if (!Settings.canDrawOverlays(dialog.hostContext)) {
                    dialog.overlaySelected = true
                    dialog.highlightSelection()
                    dialog.stepListener?.ensureOverlayPermission()
                    SelectStepDialog.setImmersive(dialog)
                    dialog.binding.nativeAds.visibility = View.INVISIBLE
                }
        }
    }
}

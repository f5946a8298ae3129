/*
 * Checks whether the app may draw over other apps. If it may, the activation-step dialog is
 * closed; otherwise the system overlay settings screen for this package opens through the
 * activity's result launcher.
 */
package app.main

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct

class OverlayPermissionHelper(val activity: MainAct) {

    fun ensureOverlayPermission() {
        if (Settings.canDrawOverlays(activity)) {
            activity.selectStepActivateDialog.dismiss()
        } else {
            com.nlbn.ads.util.b.d().b(MainAct::class.java)
            val intent =
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).setData(Uri.parse("package:${activity.packageName}"))
            activity.resultLauncher.launch(intent)
        }
    }
}

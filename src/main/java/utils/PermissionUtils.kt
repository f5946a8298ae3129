package utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.valdevio.antitheftalarm.alarm.phonesecurity.R

object PermissionUtils {

    /**
     * Called after a runtime permission was denied. When the system will not ask again
     * (shouldShowRationale false), a dialog explains it and offers the app's settings screen.
     */
    @JvmStatic
    fun showRationale(activity: Activity, shouldShowRationale: Boolean) {
        if (shouldShowRationale) return
        AlertDialog.Builder(activity)
            .setTitle(R.string.str_permission_denied_title)
            .setMessage(R.string.str_permission_denied_message)
            .setPositiveButton(R.string.str_open_settings) { dialog, _ ->
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.parse("package:${activity.packageName}"))
                activity.startActivity(intent)
            }
            .setNegativeButton(R.string.str_not_now) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}

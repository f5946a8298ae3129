package permission

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import com.bumptech.glide.AppUtils
import com.nlbn.ads.util.b_2
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.permission.PermissionAct

/**
 * A tap on a permission switch: index 0 asks for the notification permission (Android 13 and up,
 * request code 10002), any other index opens the overlay settings screen for this package.
 */
class SwitchClickListener(
    private val activity: PermissionAct,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (index == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !AppUtils.canPostNotifications(activity)) {
                // Keep the app-open ad from showing when returning from the permission prompt
                b_2.d().b(PermissionAct::class.java)
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf("android.permission.POST_NOTIFICATIONS"),
                    10002
                )
            }
        } else {
            if (!Settings.canDrawOverlays(activity)) {
                b_2.d().b(PermissionAct::class.java)
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                    .setData(Uri.parse("package:${activity.packageName}"))
                activity.settingsLauncher.launch(intent)
            }
        }
    }
}

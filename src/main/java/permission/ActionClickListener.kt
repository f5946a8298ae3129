package permission

import android.content.Intent
import android.view.View
import com.bumptech.glide.AppUtils
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.belviria.BelviRiaAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.permission.PermissionAct

/**
 * Go (index 0) and continue (index 1) both leave the permission screen: to home once a favourite
 * sound is chosen, else to the favourite sound screen.
 */
class ActionClickListener(
    private val activity: PermissionAct,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val prefs = activity.preferenceStore.preferences
        val intent = if (prefs != null && prefs.getBoolean("IS_CHOOSE_FAVORITE", false)) {
            Intent(activity, MainAct::class.java)
        } else {
            Intent(activity, BelviRiaAct::class.java)
        }
        AppUtils.startActivity(activity, intent)
        activity.finish()
    }
}

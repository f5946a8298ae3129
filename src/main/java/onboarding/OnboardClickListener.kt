package onboarding

import android.content.Intent
import android.view.View
import com.bumptech.glide.AppUtils
import com.bumptech.glide.DeviceUtils
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.belviria.BelviRiaAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.onboard.OnboardingAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.permission.PermissionAct
import com.nlbn.ads.util.b_2
import com.nlbn.ads.util.j_2
import config.AppConfig
import app.prefs.PreferenceStore

/**
 * Index chooses the action: 0 advances one page, 1 and 2 jump back to pages 0 and 1, and any other
 * index jumps to page 2.
 */
class OnboardClickListener(
    private val activity: OnboardingAct,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                // currentPage is incremented before the bounds check, so a click on the last page
                // leaves it equal to layoutIds.size. With 3 layouts, a click on page 2 gives 3 and
                // onboarding ends.
                activity.currentPage++
                activity.binding.pager.setCurrentItem(activity.currentPage, true)
                activity.updateIndicators()
                val nav = activity.navigator
                // The first-open flag is cleared on every forward click, not only when onboarding
                // ends.
                nav.preferences?.let { PreferenceStore.putBoolean(it, "SHARE_PREF_OPEN_FIRST_APP", false) }

                val layoutIds = activity.layoutIds
                // Past the last page: show the intro interstitial if allowed, otherwise leave onboarding directly
                if (activity.currentPage >= layoutIds.size) {
                    val adManager = b_2.e()
                    // If any one check fails, the ad path is skipped and navigation happens at
                    // once.
                    if (!adManager.j() || !DeviceUtils.isNetworkConnected(activity) || !AppConfig.isLoadInterIntro || !j_2.f(activity).c()) {
                        val nav2 = activity.navigator
                        // This routing is repeated in OnboardCompleteAction kind 0, so change both
                        // together: first install goes to permissions, a chosen favorite goes to
                        // main, and anything else goes to the favorite sound picker.
                        if (nav2.isFirstInstall()) {
                            val intent = Intent(activity, PermissionAct::class.java)
                            AppUtils.startActivity(activity, intent)
                        } else {
                            val nav3 = activity.navigator
                            val prefs = nav3.preferences
                            if (prefs != null && prefs.getBoolean("IS_CHOOSE_FAVORITE", false)) {
                                val nav4 = activity.navigator
                                nav4.preferences?.let { PreferenceStore.putBoolean(it, "SHARE_PREF_OPEN_FIRST_APP", false) }
                                val intent2 = Intent(activity, MainAct::class.java)
                                AppUtils.startActivity(activity, intent2)
                            } else {
                                val intent3 = Intent(activity, BelviRiaAct::class.java)
                                AppUtils.startActivity(activity, intent3)
                            }
                        }
                        // Only the direct path finishes here. On the ad path,
                        // OnboardCompleteAction finishes the activity.
                        activity.finish()
                    } else {
                        val action = OnboardCompleteAction(activity, 0)
                        b_2.e().o(activity, AppConfig.interIntroAd as InterstitialAd?, action)
                    }
                    return
                }
                // Before the last page, only the pager and indicators move.
                return
            }
            1 -> {
                activity.binding.pager.setCurrentItem(0, true)
                activity.updateIndicators()
                return
            }
            2 -> {
                activity.binding.pager.setCurrentItem(1, true)
                activity.updateIndicators()
                return
            }
            else -> {
                activity.binding.pager.setCurrentItem(2, true)
                activity.updateIndicators()
                return
            }
        }
    }
}

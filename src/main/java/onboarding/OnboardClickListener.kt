/*
 * Handles clicks on the onboarding screen, with each listener bound to one fixed index. Index 0
 * moves to the next page. Once currentPage passes the last layout, it either leaves onboarding at
 * once or passes an OnboardCompleteAction of kind 0, which carries the same routing, to the b_2
 * manager with the intro interstitial. Every other index moves the pager back to a fixed page.
 * Each branch calls updateIndicators after moving the pager.
 */
package onboarding

import android.content.Intent
import android.view.View
import com.bumptech.glide.AppUtils
import com.bumptech.glide.DeviceUtils
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.belviria.BelviRiaAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.onboard.OnboardingAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.permission.PermissionAct
import com.nlbn.ads.util.b_2
import com.nlbn.ads.util.j_2
import config.AppConfig
import app.prefs.PreferenceStore

/**
 * index 1 goes to page 0, index 2 goes to page 1, and any other value except 0 goes to page 2,
 * including negatives and values above 3.
 */
class OnboardClickListener(
    private val activity: OnboardingAct,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                // currentPage grows before the pager moves. With three layouts, a click on page 2
                // sets it to 3, which meets the end check below.
                activity.currentPage++
                activity.binding.pager.setCurrentItem(activity.currentPage, true)
                activity.updateIndicators()
                // The first-open flag is cleared on every next click, not only on the last page.
                activity.preferenceStore.preferences?.let { PreferenceStore.putBoolean(it, "SHARE_PREF_OPEN_FIRST_APP", false) }

                // Past the last page: show the intro interstitial if allowed, otherwise leave onboarding directly
                if (activity.currentPage >= activity.layoutIds.size) {
                    val adManager = b_2.e()
                    // Any one of these four checks failing is enough to skip the interstitial
                    // path.
                    if (!adManager.j() || !DeviceUtils.isNetworkConnected(activity) || !AppConfig.isLoadInterIntro || !j_2.f(activity).c()) {
                        // A first install goes to PermissionAct. Later runs go to MainAct if a
                        // favorite was chosen, and to BelviRiaAct otherwise.
                        if (activity.preferenceStore.isFirstInstall()) {
                            val intent = Intent(activity, PermissionAct::class.java)
                            AppUtils.startActivity(activity, intent)
                        } else {
                            val prefs = activity.preferenceStore.preferences
                            if (prefs != null && prefs.getBoolean("IS_CHOOSE_FAVORITE", false)) {
                                activity.preferenceStore.preferences?.let { PreferenceStore.putBoolean(it, "SHARE_PREF_OPEN_FIRST_APP", false) }
                                val intent = Intent(activity, MainAct::class.java)
                                AppUtils.startActivity(activity, intent)
                            } else {
                                val intent = Intent(activity, BelviRiaAct::class.java)
                                AppUtils.startActivity(activity, intent)
                            }
                        }
                        // finish runs after each of the three destinations has been started.
                        activity.finish()
                    } else {
                        // There is no finish on this path. The kind 0 action finishes the activity
                        // when it runs.
                        val action = OnboardCompleteAction(activity, 0)
                        b_2.e().o(activity, AppConfig.interIntroAd, action)
                    }
                    return
                }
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

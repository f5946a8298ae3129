package navigation

import com.nlbn.ads.util.b_2
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.splash.SplashAct
import onboarding.OnboardCompleteAction
import update.InstallUpdatedListener

/**
 * Goes on from the splash once the update check lets the app start: the splash interstitial's
 * callback (OnboardCompleteAction kind 2) leads to SplashAct.proceedToNextScreen.
 */
class SplashNavigator(private val activity: SplashAct) : InstallUpdatedListener {
    override fun onInstallUpdated() {
        val action = OnboardCompleteAction(activity, 2)
        activity.onboardAction = action
        b_2.e().o(activity, null, action)
    }
}

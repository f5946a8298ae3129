package onboarding

import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.isNetworkConnected
import com.nlbn.ads.util.j_2
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.onboard.OnboardingAct
import config.AppConfig

/**
 * Follows the pager: the selected page becomes the current one, the dots and label are redrawn,
 * and the page's native ad is requested when its remote flag is on.
 */
class PageChangeListener(
    private val activity: OnboardingAct
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        activity.currentPage = position
        activity.updateIndicators()
        val enabled = when (position) {
            0 -> AppConfig.isLoadNativeIntro1
            1 -> AppConfig.isLoadNativeIntro2
            else -> AppConfig.isLoadNativeIntro3
        }
        activity.loadNativeAd(position, enabled && isNetworkConnected(activity) && j_2.f(activity).c())
    }
}

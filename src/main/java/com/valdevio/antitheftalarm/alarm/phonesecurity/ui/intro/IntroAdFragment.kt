/*
 * The page's position comes from its arguments. Each resume requests the ad until one has been
 * placed. A loaded ad replaces whatever the content frame holds, and a failure hands that position
 * to the pager through the bus so it can skip this page.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.intro

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.b_2
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.eventbus.ActionEvent
import com.valdevio.antitheftalarm.alarm.phonesecurity.eventbus.NextIntroEvent
import org.greenrobot.eventbus.EventBus

/**
 * An intro page holding a full-screen native ad, loaded when the page shows; when none loads, it
 * posts NextIntroEvent so the pager moves past it. Next posts "actionNext".
 */
class IntroAdFragment : Fragment(R.layout.fragment_intro) {
    /**
     * This is set only once an ad view is placed in the frame, so later resumes make no new
     * request. After a failure it stays false, so coming back to the page tries again.
     */
    private var adLoaded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.requireViewById<View>(view, R.id.tv_next).setOnClickListener {
            EventBus.getDefault().post(ActionEvent("actionNext"))
        }
    }

    override fun onResume() {
        super.onResume()
        if (adLoaded) return
        // This is the pager position given to newInstance, for example 1 for the ad page after the
        // first content page in flow 0. The failure callback posts it so the pager moves past
        // exactly this page.
        val position = requireArguments().getInt(KEY_POSITION)
        b_2.e().m(requireContext(), object : NativeCallback() {
            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                // The ad can arrive after the view is gone. The ad is then dropped and adLoaded
                // stays false, so the next resume asks again.
                val frame = view?.findViewById<FrameLayout>(R.id.fr_intro_content) ?: return
                adLoaded = true
                val adView = layoutInflater.inflate(R.layout.ads_native_lang_full, frame, false) as NativeAdView
                frame.removeAllViews()
                frame.addView(adView)
                b_2.e().n(nativeAd, adView)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Only a resumed page moves the pager on. A failure that arrives after the user
                // has swiped elsewhere or left does nothing.
                if (isResumed) EventBus.getDefault().post(NextIntroEvent(position))
            }
        }, getString(R.string.native_full_all))
    }

    companion object {
        private const val KEY_POSITION = "KEY_POSITION"

        /**
         * The position is stored in the arguments, which are kept when the fragment is recreated,
         * so onResume reads it back from there.
         */
        fun newInstance(position: Int) = IntroAdFragment().apply { arguments = Bundle().apply { putInt(KEY_POSITION, position) } }
    }
}

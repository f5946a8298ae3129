/*
 * Runs a three-page onboarding pager with dot indicators, a next/start label and an ad frame below
 * it. initViews fills introTexts, attaches the pager adapter and registers PageChangeListener.
 * initObservers sends every label and dot click to OnboardClickListener, tagged with an index.
 * updateIndicators and loadNativeAd take the current page position, and loadNativeAd reads
 * introTexts, so it depends on initViews having run first. On the first app open, initListeners
 * raises the music stream to its maximum volume and saves that level.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.onboard

import adapter.OnboardingPagerAdapter
import app.permission.dialog.NativeAdLoadCallback
import android.media.AudioManager
import android.util.Log
import app.ui.BaseBindingActivity
import ads.AdCallbackFactory
import com.bumptech.glide.visible
import com.bumptech.glide.isNetworkConnected
import com.bumptech.glide.gone
import com.bumptech.glide.invisible
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.nlbn.ads.util.b_2
import com.nlbn.ads.util.j_2
import config.AppConfig
import app.binding.OnboardingBinding
import onboarding.OnboardClickListener
import onboarding.OnboardingInflater
import onboarding.PageChangeListener

class OnboardingAct : BaseBindingActivity<OnboardingBinding>(OnboardingInflater) {

    /**
     * Set on the first load request and never cleared here, so each activity instance requests a
     * native ad at most once.
     */
    var nativeAdLoaded = false

    var currentPage = INITIAL_PAGE
    /**
     * Holds one string per page, in page order, so loadNativeAd expects positions 0 to 2.
     */
    val introTexts = ArrayList<String>()
    /**
     * This list sets the page order, and the dot views and introTexts follow the same order.
     */
    val layoutIds = arrayListOf(
        R.layout.layout_onboarding_1,
        R.layout.layout_onboarding_2,
        R.layout.layout_onboarding_3
    )

    override fun initObservers() {
        // Index 0 means the next/start label, and 1 to 3 mean the dots in page order.
        binding.nextLabel.setOnClickListener(OnboardClickListener(this, 0))
        binding.dotOne.setOnClickListener(OnboardClickListener(this, 1))
        binding.dotTwo.setOnClickListener(OnboardClickListener(this, 2))
        binding.dotThree.setOnClickListener(OnboardClickListener(this, 3))
    }

    override fun initListeners() {
        // Runs only on the first open. For example, if the maximum is 15, the stream is set to 15
        // with no flags (0) and 15 is stored.
        if (preferenceStore.isOpenFirstApp()) {
            val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                0
            )

            preferenceStore.setVolumeLevel(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
        }
    }

    override fun initViews() {
        if (isNetworkConnected(this)) {
            binding.frame.visible()
        } else {
            binding.frame.gone()
        }
        // The interstitial is requested only when all of these hold: b_2.e().j() is true, no
        // AppConfig.interIntroAd is held yet, the device is online, j_2.f(this).c() is true and
        // AppConfig.isLoadInterIntro is set.
        if (b_2.e().j()) {
            if (AppConfig.interIntroAd == null) {
                if (isNetworkConnected(this) && j_2.f(this).c()) if (AppConfig.isLoadInterIntro) {
                    b_2.e().l(this, getString(R.string.inter_intro), AdCallbackFactory(4))
                }
            }
        }
        // hide the navigation bar and lay the content out full screen
        window.decorView.systemUiVisibility = 1542
        introTexts.add(getString(R.string.native_intro1))
        introTexts.add(getString(R.string.native_intro2))
        introTexts.add(getString(R.string.native_intro3))
        val adapter = OnboardingPagerAdapter(this, layoutIds)
        with(binding.pager) {
            this.adapter = adapter
            registerOnPageChangeCallback(PageChangeListener(this@OnboardingAct))
        }
    }

    fun updateIndicators() {
        // Each branch highlights only the current page's dot, and page 2 swaps the label to the
        // start text. Any other position leaves the views unchanged.
        when (binding.pager.currentItem) {
            0 -> {
                with(binding) {
                    dotOne.setImageResource(R.drawable.ic_current_dot_page)
                    dotTwo.setImageResource(R.drawable.ic_dot_page)
                    dotThree.setImageResource(R.drawable.ic_dot_page)
                    nextLabel.text = (getString(R.string.str_next))
                }
            }

            1 -> {
                with(binding) {
                    dotOne.setImageResource(R.drawable.ic_dot_page)
                    dotTwo.setImageResource(R.drawable.ic_current_dot_page)
                    dotThree.setImageResource(R.drawable.ic_dot_page)
                    nextLabel.text = (getString(R.string.str_next))
                }
            }

            2 -> {
                with(binding) {
                    dotOne.setImageResource(R.drawable.ic_dot_page)
                    dotTwo.setImageResource(R.drawable.ic_dot_page)
                    dotThree.setImageResource(R.drawable.ic_current_dot_page)
                    nextLabel.text = (getString(R.string.str_start))
                }
            }
        }
    }

    fun loadNativeAd(position: Int, load: Boolean) {
        if (load) {
            Log.e("TAG", "loadNative1: $nativeAdLoaded")
            // Repeated page changes are ignored after the first request.
            if (nativeAdLoaded) return
            nativeAdLoaded = true
            binding.frame.visible()
            Log.e("TAG", "loadNative: $position")
            b_2.e().m(this, NativeAdLoadCallback(this, 2), introTexts[position])
        } else {
            // Only hides the frame and leaves nativeAdLoaded as it is, so a later call with load
            // set to true still does not request again.
            binding.frame.invisible()
        }

    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}

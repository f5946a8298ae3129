/*
 * Screen where the user picks a sound from a list, with interstitial and native ads around the
 * choice. initListeners marks the stored selection in the stored list, feeds the list to the
 * adapter and builds a looping MediaPlayer. initObservers wires the back button, list items and
 * select button to ChoiceClickAction with indexes 0, 1 and 2. The player field is shared across
 * lifecycle calls: onPause stops and resets it, onStop releases it and sets it to null, and
 * onResume builds a new one when the field is null. The back press may show an interstitial before
 * leaving.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.choice

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.Log
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import ads.AdCallbackFactory
import ads.BackAdCallback
import ads.BindingFactories
import ads.ChoiceClickAction
import ads.NativeAdLoader
import app.binding.RecyclerScreenBindingBase
import config.AppConfig
import model.SoundItem
import app.ui.BaseBindingActivity
import adapters.ChoiceAdapter
import utils.CoroutineUtils
import com.bumptech.glide.AppUtils
import com.bumptech.glide.DeviceUtils
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.b_2
import com.nlbn.ads.util.j_2

class ChoiceAct : BaseBindingActivity<RecyclerScreenBindingBase>(BindingFactories.CHOICE) {

    /**
     * Built lazily on first access, so either setData or the RecyclerView binding in initViews
     * creates it, whichever runs first.
     */
    val adapter by lazy { ChoiceAdapter(this) }
    var selectedItem : SoundItem?=null
    var mediaPlayer: MediaPlayer? = null
    companion object{
        /**
         * Passed to BackAdCallback when the back press shows an interstitial.
         */
        const val CHOICE_CODE =0
    }

    override fun initListeners() {
        selectedItem = preferenceStore.selectedSound
        val soundList = preferenceStore.soundList
        // Each item's flag is rebuilt by matching ids against the stored selection, which is
        // re-read for every item. With no stored sound, no item is marked.
        soundList?.forEach {
            val selectedSound: SoundItem? = preferenceStore.selectedSound
            it.isSelected = selectedSound != null && it.id == selectedSound.id
        }

        soundList?.let { adapter.setData(it) }

        // No data source is set here, so the player starts idle.
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            isLooping = true // Loop the media if you want it to replay continuously
        }
    }

    override fun initObservers() {
        AppUtils.onClick(binding.imvBack, ChoiceClickAction(this,0))
        adapter.onItemClick = ChoiceClickAction(this,1)
        AppUtils.onClick(binding.imSelect, ChoiceClickAction(this,2))
    }

    override fun initViews() {
        // Each interstitial load also checks for a connection and skips loading while AppConfig
        // already holds that ad.
        if (j_2.f(this).c()){
            loadInterstitialChoicesOne()
        }
        if (j_2.f(this).c()){
            loadInterstitialChoicesTwo()
        }
        if (DeviceUtils.isNetworkConnected(this)) {
            loadNativeAd()
        } else {
            // Offline, the native slot is emptied and hidden, and no load is tried.
            binding.frNativeAds.removeAllViews()
            AppUtils.gone(binding.frNativeAds)
        }
        binding.itemList.setHasFixedSize(true)
        binding.itemList.adapter = adapter
    }

    fun loadInterstitialChoicesOne (){
        if (DeviceUtils.isNetworkConnected(this) && AppConfig.interstitialChoiceOne==null) {
            Log.d("ttn","chay vo day ")
            b_2.e().l(this,
                 getString(R.string.inter_choices_1), AdCallbackFactory(0))
        }
    }

    fun loadInterstitialChoicesTwo (){
        if (DeviceUtils.isNetworkConnected(this) && AppConfig.interstitialChoiceTwo==null) {
            Log.d("ttn","chay vo day 2 ")
            b_2.e().l(
                this,
                 getString(R.string.inter_choices_2), AdCallbackFactory(1))
        }
    }

    fun loadNativeAd(){
        // A shimmer placeholder goes in first. A cached AppConfig.nativeAd replaces it at once
        // with a layout_native_small_media view handed to b_2.e().n. Otherwise the placeholder
        // stays while NativeAdLoader runs in lifecycleScope.
        if (DeviceUtils.isNetworkConnected(this) && j_2.f(this).c() && AppConfig.isLoadNativeChoices) {
            AppUtils.visible(binding.frNativeAds)
            val shimmer = LayoutInflater.from(this)
                .inflate(R.layout.layout_native_small_media_shimer, null)
            binding.frNativeAds.removeAllViews()
            binding.frNativeAds.addView(shimmer)
            if (AppConfig.nativeAd!=null){
                val adView = LayoutInflater.from(this)
                    .inflate(R.layout.layout_native_small_media, null) as NativeAdView
                binding.frNativeAds.removeAllViews()
                binding.frNativeAds.addView(adView)
                b_2.e().n(AppConfig.nativeAd as NativeAd, adView)
            }else{
                CoroutineUtils.launch(this.lifecycleScope, callback = NativeAdLoader(this))
            }
        } else {
            AppUtils.gone(binding.frNativeAds)
            binding.frNativeAds.removeAllViews()
        }
    }

    override fun onBackPressed() {
        // Seconds since AppConfig.startTime. Exactly 0 is turned into 20 so it passes the
        // 15-second check below; for example, a startTime equal to now gives 20 > 15.
        var elapsed = (DeviceUtils.nowSeconds() - AppConfig.startTime)
        if (elapsed == 0L){
            elapsed = 20L
        }
        Log.d("ttn",elapsed.toString())
        Log.d("ttn","15")
        // On this path super.onBackPressed is not called here, so leaving the screen is left to
        // BackAdCallback.
        if (DeviceUtils.isNetworkConnected(this) && AppConfig.isLoadInterChoices1 && elapsed>15L){
            b_2.e().o(this,AppConfig.interstitialChoiceOne,BackAdCallback(this, CHOICE_CODE))
        }else{
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.let {
            // Stop then reset leaves the player idle; onStop releases it.
            it.stop()
            it.reset()
        }
    }

    override fun onResume() {
        super.onResume()
        // After a stop, the native slot is reloaded once and the flag is cleared so later resumes
        // skip the reload.
        if (isStopped){
            isStopped = false
            loadNativeAd()
        }
        // The let block yields Unit whether or not the player is playing, so the run branch only
        // runs for a null field. A player that is still playing is released and left null with no
        // replacement. A paused-and-reset player is kept as it is.
        mediaPlayer?.let {
            if (it.isPlaying){
                it.stop()
                it.release()
                mediaPlayer = null
            }
        }?:run {
            mediaPlayer = MediaPlayer().apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                isLooping = true // Loop the media if you want it to replay continuously
            }
        }
        // This only sets visibility; loading the ad is handled above.
        if (DeviceUtils.isNetworkConnected(this) && AppConfig.isLoadNativeChoices) {
            AppUtils.visible(binding.frNativeAds)
        } else {
            AppUtils.gone(binding.frNativeAds)
        }
    }

    override fun onStop() {
        super.onStop()
        // Released whether or not it still plays (onPause has already stopped it); onResume
        // makes a new one.
        mediaPlayer?.let {
            if (it.isPlaying){
                it.stop()
            }
            it.release()
            mediaPlayer = null
        }
    }

}

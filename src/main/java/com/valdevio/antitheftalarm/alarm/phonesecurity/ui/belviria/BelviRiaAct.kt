/*
 * Shows a list of sounds from SdkHelper.defaultSounds in a RecyclerView, optionally fills
 * contentFrame with a native ad, and keeps a looping music MediaPlayer tied to the activity
 * lifecycle. initViews builds the player, the ad area and the adapter, which initListeners and
 * initObservers then use. onPause stops and resets the player, onStop releases it and sets it to
 * null, and onResume builds a new one when it finds null.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.belviria

import app.ui.adapters.BelviRiaAdapter
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.binding.RecyclerItemBindingBase
import com.bumptech.glide.onClick
import com.bumptech.glide.visible
import com.bumptech.glide.isNetworkConnected
import com.bumptech.glide.gone
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.b_2
import com.nlbn.ads.util.j_2
import config.AppConfig
import app.core.SdkHelper
import coroutine.Tag
import coroutine.launch
import coroutine.loadAndShowAdmobNative
import app.belviria.ui.BelviRiaBindingInflater
import app.belviria.ui.BelviRiaClickHandler
import app.ui.BaseBindingActivity
import model.SoundItem

class BelviRiaAct :
    BaseBindingActivity<RecyclerItemBindingBase>(BelviRiaBindingInflater) {
    /**
     * Starts empty and is replaced in initViews; initListeners pushes it to the adapter only when
     * non-null.
     */
    var favoriteSounds: ArrayList<SoundItem>? = arrayListOf()

    var mediaPlayer: MediaPlayer? = null

    var adapter: BelviRiaAdapter? = null

    override fun initViews() {
        favoriteSounds = SdkHelper.defaultSounds(this)

        // The player gets music attributes and looping before any sound is loaded, so whatever it
        // plays repeats until stopped.
        mediaPlayer = MediaPlayer()
        mediaPlayer!!.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        )

        mediaPlayer?.isLooping = true

        // The ad area is shown only when the device is online, j_2.f(this).c() is true and the
        // favourite flag is on; otherwise it is hidden and emptied.
        if (isNetworkConnected(this) && j_2.f(this).c() && AppConfig.isLoadNativeFavourite) {
            binding.contentFrame.visible()
            val placeholder = LayoutInflater.from(this)
                .inflate(R.layout.layout_native_small_media_shimer, null)
            binding.contentFrame.removeAllViews()
            binding.contentFrame.addView(placeholder)
            // A cached AppConfig.nativeAdSmall replaces the shimmer at once and is bound through
            // b_2.e().n with no network load.
            if (AppConfig.nativeAdSmall != null) {
                val adView = LayoutInflater.from(this)
                    .inflate(R.layout.layout_native_small_media, null) as NativeAdView
                binding.contentFrame.removeAllViews()
                binding.contentFrame.addView(adView)
                b_2.e().n(AppConfig.nativeAdSmall as NativeAd, adView)
            } else {
                lifecycleScope.launch {
                    // The flag is read again when the coroutine runs, so clearing it in between
                    // skips the load.
                    if (AppConfig.isLoadNativeFavourite) {
                        loadAndShowAdmobNative(
                            Tag.BelviRia,
                            AppConfig.NATIVE_BELVIRIA
                        )
                    }
                }
            }
        } else {
            binding.contentFrame.gone()
            binding.contentFrame.removeAllViews()
        }

        adapter = BelviRiaAdapter(this)

        binding.itemList.setHasFixedSize(true)
        binding.itemList.setAdapter(adapter)
    }

    override fun initListeners() {
        // Replaces the adapter's items and redraws the whole list; if initViews has not set the
        // adapter, nothing changes.
        favoriteSounds?.let { sounds ->
            adapter?.let {
                it.items.clear()
                it.items.addAll(sounds)
                it.notifyDataSetChanged()
            }
        }
    }

    override fun initObservers() {
        // Both listeners are BelviRiaClickHandler with this activity, 0 for list items and 1 for
        // the select image.
        adapter?.onItemClick = BelviRiaClickHandler(this, 0)

        binding.selectImage.onClick(BelviRiaClickHandler(this, 1))
    }

    override fun onResume() {
        super.onResume()
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
                mediaPlayer = null
            }
        } else {
            // A null player means onStop released it; it is rebuilt with the settings initViews
            // used.
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )

            mediaPlayer?.isLooping = true
        }
        // Only visibility is recomputed here, from network and flag alone; the frame keeps
        // whatever content initViews gave it.
        if (isNetworkConnected(this) && AppConfig.isLoadNativeFavourite) {
            binding.contentFrame.visible()
        } else {
            binding.contentFrame.gone()
        }
    }

    override fun onStop() {
        super.onStop()
        // The player is released whether or not it still plays (onPause has already stopped it);
        // onResume makes a new one.
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.stop()
            }
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    override fun onPause() {
        super.onPause()
        if (mediaPlayer != null) {
            // Reset returns the player to its idle state without releasing it; onStop does the
            // release.
            mediaPlayer!!.stop()
            mediaPlayer!!.reset()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

/*
 * Drives a mixed list of sound rows and native-ad rows, where each item's isAd flag picks view
 * type 1 (AdViewHolder) or 0 (SoundViewHolder). Ad rows read and write cached ads and per-slot
 * flags in AppConfig, so ad state outlives the adapter and is shared with other users of
 * AppConfig. Ad content is bound only at positions 1, 7, 13 and 19. Sound rows draw from each
 * SoundItem's isSelected and the shared playing flag, and pass taps to SoundItemClickListener,
 * which changes that state and asks this adapter to rebind.
 */
package app.ui.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.b_2
import com.nlbn.ads.util.j_2
import app.ads.nativead.NativeAdSlotCallback
import app.binding.ItemSoundAdsBinding
import app.binding.SoundHomeItemBinding
import model.SoundItem
import config.AppConfig
import util.SoundAdapterListener

class SoundAdapter(
    val context: Context,
    var sounds: List<SoundItem>,
    sound: SoundItem,
    val clickCallback: SoundAdapterListener,

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Shared by all rows. In this code only the play-button path of SoundItemClickListener sets
     * it, to true. It decides which of two looks a selected row gets.
     */
    var playing: Boolean = false

    /**
     * Type 1 marks an ad row and 0 a sound row. onCreateViewHolder and onBindViewHolder both
     * branch on these values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!sounds[position].isAd) {
            0
        } else {
            1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val viewHolder = AdViewHolder(this, ItemSoundAdsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            viewHolder

        } else
            SoundViewHolder(this, SoundHomeItemBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

    override fun getItemCount(): Int {
        return sounds.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 1) {
// Bind the slot's cached native ad, or request one when none is cached
            val adHolder = holder as AdViewHolder

            // This j_2.f(context).c() check gates the whole ad branch and is checked again before
            // each request and in bindNativeAd. When it fails here, the final else empties and
            // hides the frame.
            if (j_2.f(context).c()) {
                when (position) {
                    // Positions 1, 7, 13 and 19 map to slots 1 to 4. Each slot has its own cached
                    // ad (nativeHomeN), enable flag (isLoadNativeHomeN) and ad unit string
                    // (native_homeN).
                    1 -> {
                        // Slot 1: a cached ad is bound directly. With no ad cached, a request is
                        // made only if the slot is enabled, the device is online and the gate
                        // still passes.
                        val nativeAd = AppConfig.nativeHome1
                        if (nativeAd == null) {
                            val adFrame = adHolder.itemAdsBinding.frNativeAds
                            if (AppConfig.isLoadNativeHome1 && com.bumptech.glide.DeviceUtils.isNetworkConnected(context) && j_2.f(context).c()) {
                                // The frame and slot number 1 go to NativeAdSlotCallback, which
                                // receives the outcome of this request. The bind returns without
                                // waiting for it.
                                b_2.e().m(
                                    context,
                                    NativeAdSlotCallback(true, context, adFrame, 1),
                                    context.getString(R.string.native_home1)
                                )
                            } else {
                                // Emptying and hiding the frame means a recycled holder shows no
                                // leftover ad and takes no space.
                                AppConfig.nativeHome1 = null
                                adFrame.removeAllViews()
                                com.bumptech.glide.AppUtils.gone(adFrame)
                            }
                        } else {
                            // The slot flag is passed so that bindNativeAd still hides a cached ad
                            // if the slot has since been disabled.
                            bindNativeAd(adHolder.itemAdsBinding, nativeAd, AppConfig.isLoadNativeHome1)
                        }
                    }

                    // Same flow as slot 1, using the slot-2 cache, flag, ad unit and slot number.
                    7 -> {
                        val nativeAd = AppConfig.nativeHome2
                        if (nativeAd == null) {
                            val adFrame = adHolder.itemAdsBinding.frNativeAds
                            if (AppConfig.isLoadNativeHome2 && com.bumptech.glide.DeviceUtils.isNetworkConnected(context) && j_2.f(context).c()) {
                                b_2.e().m(
                                    context,
                                    NativeAdSlotCallback(true, context, adFrame, 2),
                                    context.getString(R.string.native_home2)
                                )
                            } else {
                                AppConfig.nativeHome2 = null
                                adFrame.removeAllViews()
                                com.bumptech.glide.AppUtils.gone(adFrame)
                            }
                        } else {
                            bindNativeAd(adHolder.itemAdsBinding, nativeAd, AppConfig.isLoadNativeHome2)
                        }
                    }

                    // Same flow as slot 1, using the slot-3 cache, flag, ad unit and slot number.
                    13 -> {
                        val nativeAd = AppConfig.nativeHome3
                        if (nativeAd == null) {
                            val adFrame = adHolder.itemAdsBinding.frNativeAds
                            if (AppConfig.isLoadNativeHome3 && com.bumptech.glide.DeviceUtils.isNetworkConnected(context) && j_2.f(context).c()) {
                                b_2.e().m(
                                    context,
                                    NativeAdSlotCallback(true, context, adFrame, 3),
                                    context.getString(R.string.native_home3)
                                )
                            } else {
                                AppConfig.nativeHome3 = null
                                adFrame.removeAllViews()
                                com.bumptech.glide.AppUtils.gone(adFrame)
                            }
                        } else {
                            bindNativeAd(adHolder.itemAdsBinding, nativeAd, AppConfig.isLoadNativeHome3)
                        }
                    }

                    // Same flow as slot 1, using the slot-4 cache, flag, ad unit and slot number.
                    19 -> {
                        val nativeAd = AppConfig.nativeHome4
                        if (nativeAd == null) {
                            val adFrame = adHolder.itemAdsBinding.frNativeAds
                            if (AppConfig.isLoadNativeHome4 && com.bumptech.glide.DeviceUtils.isNetworkConnected(context) && j_2.f(context).c()) {
                                b_2.e().m(
                                    context,
                                    NativeAdSlotCallback(true, context, adFrame, 4),
                                    context.getString(R.string.native_home4)
                                )
                            } else {
                                AppConfig.nativeHome4 = null
                                adFrame.removeAllViews()
                                com.bumptech.glide.AppUtils.gone(adFrame)
                            }
                        } else {
                            bindNativeAd(adHolder.itemAdsBinding, nativeAd, AppConfig.isLoadNativeHome4)
                        }
                    }
                }


            } else {
                // Gate failed: the frame is emptied and hidden for every ad position, including
                // positions outside the four slots.
                adHolder.itemAdsBinding.frNativeAds.removeAllViews()
                com.bumptech.glide.AppUtils.gone(adHolder.itemAdsBinding.frNativeAds)
                Log.d("mira", "bind: $position Bind")


            }
        } else {
            val soundHolder = holder as SoundViewHolder

            val item = sounds[position]



            // A selected row gets img_play and a started animation when playing is true, otherwise
            // img_pause. An unselected row gets img_pause, with the static image shown and the
            // animation stopped.
            if (item.isSelected) {
                if (soundHolder.adapter.playing) {
                    soundHolder.binding.nextButton.setImageResource(R.drawable.img_play)

                    com.bumptech.glide.AppUtils.gone(soundHolder.binding.imgDefault)
                    com.bumptech.glide.AppUtils.visible(soundHolder.binding.imgSound)
                    soundHolder.binding.imgSound.playAnimation()
                } else {
                    soundHolder.binding.nextButton.setImageResource(R.drawable.img_pause)


                }
            } else {
                soundHolder.binding.nextButton.setImageResource(R.drawable.img_pause)

                com.bumptech.glide.AppUtils.visible(soundHolder.binding.imgDefault)
                com.bumptech.glide.AppUtils.invisible(soundHolder.binding.imgSound)
                soundHolder.binding.imgSound.cancelAnimation()
            }
            // The static image is set on every bind, even while hidden, so switching back only
            // needs visibility changes.
            com.bumptech.glide.AppUtils.showImage(soundHolder.binding.imgDefault, item.imageRes)


            val soundImage = soundHolder.binding.imgSound
            val nameText = soundHolder.binding.soundName
            val rowLayout = soundHolder.binding.ctr1
            val animation = item.animation
            // Position 0 always gets the selected background, whatever its isSelected. Every other
            // row gets the plain background.
            when (position) {
                0 -> {
                    com.bumptech.glide.AppUtils.visible(rowLayout)
                    nameText.text = item.name
                    soundImage.setAnimation(animation)
                    rowLayout.setBackgroundResource(R.drawable.bg_item_sound_selected)
                    nameText.setTextColor(soundHolder.adapter.context.getColor(R.color.black))
                }

                else -> {
                    com.bumptech.glide.AppUtils.visible(rowLayout)
                    rowLayout.setBackgroundResource(R.drawable.bg_item_sound)
                    nameText.text = item.name
                    soundImage.setAnimation(animation)
                    nameText.setTextColor(soundHolder.adapter.context.getColor(R.color.black))
                }
            }

            // Both listeners capture the bound position. actionType 0 opens the sound's detail
            // flow, and 1 toggles playback.
            soundHolder.binding.rootView.setOnClickListener(SoundItemClickListener(soundHolder.adapter, position, 0))


            soundHolder.binding.nextButton.setOnClickListener(
                SoundItemClickListener(
                    soundHolder.adapter,
                    position,
                    1
                )
            )
        }
    }

    /**
     * Shows a cached ad in the row. It checks the slot flag, network and gate again, inflates a
     * new NativeAdView, makes it the frame's only child and passes it with the ad to b_2.e().n. ad
     * is typed Any and cast to NativeAd, so any other type throws ClassCastException. When a check
     * fails, the frame is hidden but the ad stays cached in AppConfig.
     */
    fun bindNativeAd(itemAdsBinding: ItemSoundAdsBinding, ad: Any, shouldLoadNativeHome: Boolean) {
        if (shouldLoadNativeHome && com.bumptech.glide.DeviceUtils.isNetworkConnected(context) && j_2.f(context).c()) {
            with(itemAdsBinding) {
                com.bumptech.glide.AppUtils.visible(frNativeAds)
                // Inflated with a null parent, so the layout root's layout params are not applied.
                // The view is attached through addView below.
                val adView = LayoutInflater.from(context).inflate(R.layout.layout_native_small_media, null) as NativeAdView

                // Clearing first leaves only one ad view in the frame when a recycled holder is
                // bound again.
                frNativeAds.removeAllViews()
                frNativeAds.addView(adView)
                // Populate the ad data
                b_2.e().n(ad as NativeAd, adView)

            }
        } else {
            itemAdsBinding.frNativeAds.removeAllViews()
            com.bumptech.glide.AppUtils.gone(itemAdsBinding.frNativeAds)
        }
    }
}

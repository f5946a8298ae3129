/*
 * Lets the user pick one of five app languages from a list built here, with a native ad in
 * contentFrame whose layout and flag depend on whether preferenceStore reports a first app open.
 * On a first open the select button starts disabled and faded and no item is selected. Otherwise
 * the back button replaces it and the saved language's item is marked. initViews attaches the
 * adapter, initListeners fills it and initObservers wires LanguageClickHandler instances and the
 * back button, all through languageAdapterLazy.value.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.language

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import arrays.ArrayUtils
import app.binding.NativeScreenBindingBase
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
import coroutine.Tag
import coroutine.launch
import coroutine.loadAndShowAdmobNative
import factory.LanguageAdapterFactory
import java.util.Locale
import languageflow.BindingInflater
import languageflow.LanguageClickHandler
import lazyinit.LazyFactory
import model.LanguageItem
import app.ui.BaseBindingActivity

class LanguageAct : BaseBindingActivity<NativeScreenBindingBase>(BindingInflater) {

    /**
     * The adapter comes from LazyFactory.create, and all three init methods reach it only through
     * this value.
     */
    private val languageAdapterLazy = LazyFactory.create(LanguageAdapterFactory.INSTANCE)

    var isFirstRun: Boolean = true

    override fun initViews() {
        binding.languageList.setAdapter(languageAdapterLazy.value)
    }

    override fun initListeners() {
        ArrayList<Any>()
        // Both branches fill the list; only a saved language marks an item selected.
        var languages: ArrayList<LanguageItem>? = null
        // First-open branch: the select button starts disabled and drawn at 10% opacity.
        if (preferenceStore.isOpenFirstApp()) {
            binding.selectButton.isEnabled = false
            binding.selectButton.setAlpha(0.1f)
            // The ad area needs a network connection, j_2.f(this).c() returning true and
            // isLoadNativeLanguage; otherwise it is hidden and emptied.
            if (isNetworkConnected(this) && j_2.f(this).c() && AppConfig.isLoadNativeLanguage) {
                binding.contentFrame.visible()
                // b_2.e().j() picks the full or the regular layout, both for the shimmer
                // placeholder and for the ad view below.
                val placeholder = if (b_2.e().j()) {
                    LayoutInflater.from(this)
                        .inflate(R.layout.layout_shimer_native_language_full, null)
                } else {
                    LayoutInflater.from(this)
                        .inflate(R.layout.layout_shimer_native_language, null)
                }
                binding.contentFrame.removeAllViews()
                binding.contentFrame.addView(placeholder)
                // A cached AppConfig.nativeAdLanguage is bound straight away; otherwise a
                // coroutine loads NATIVE_FULL_LANGUAGE, checking the flag again when it runs.
                if (AppConfig.nativeAdLanguage != null) {
                    val adView = if (b_2.e().j()) {
                        LayoutInflater.from(this)
                            .inflate(R.layout.ads_native_lang_full, null) as NativeAdView
                    } else {
                        LayoutInflater.from(this)
                            .inflate(R.layout.ads_native_intro, null) as NativeAdView
                    }
                    binding.contentFrame.removeAllViews()
                    binding.contentFrame.addView(adView)
                    b_2.e().n(AppConfig.nativeAdLanguage as NativeAd, adView)
                } else {
                    lifecycleScope.launch {
                        if (AppConfig.isLoadNativeLanguage) {
                            loadAndShowAdmobNative(
                                Tag.NativeLanguage,
                                AppConfig.NATIVE_FULL_LANGUAGE
                            )
                        }
                    }
                }
            } else {
                binding.contentFrame.gone()
                binding.contentFrame.removeAllViews()
            }
            // Ids 0 to 4 are what the selection match in the other branch compares; here every
            // item stays unselected.
            languages = ArrayUtils.toArrayList(
                LanguageItem(0, "English", "file:///android_asset/icon_language/ic_english.webp", Locale.ENGLISH, false),
                LanguageItem(1, "French", "file:///android_asset/icon_language/ic_french.webp", Locale.FRANCE, false),
                LanguageItem(2, "Hindi", "file:///android_asset/icon_language/ic_hindi.webp", Locale("hi", "IN"), false),
                LanguageItem(3, "Portuguese", "file:///android_asset/icon_language/ic_portuguese.webp", Locale("pt", "PT"), false),
                LanguageItem(4, "Spanish", "file:///android_asset/icon_language/ic_spanish.webp", Locale("es", "ES"), false)
            )
        } else {

            // On later opens the back button is shown and the select button hidden, so leaving
            // goes through back.
            binding.backButton.visible()
            binding.selectButton.gone()

            // Load Native Ads

            if (isNetworkConnected(this) && AppConfig.isLoadNativeLanguageSetting && j_2.f(this).c()) {
                // This path uses isLoadNativeLanguageSetting, the small layouts and the same
                // cached AppConfig.nativeAdSmall that BelviRiaAct uses, falling back to a
                // coroutine load of NATIVE_SMALL_LANGUAGE.
                binding.contentFrame.visible()
                val placeholder = LayoutInflater.from(this)
                    .inflate(R.layout.layout_native_small_media_shimer, null)
                binding.contentFrame.removeAllViews()
                binding.contentFrame.addView(placeholder)
                if (AppConfig.nativeAdSmall != null) {
                    val adView = LayoutInflater.from(this)
                        .inflate(R.layout.layout_native_small_media, null) as NativeAdView

                    binding.contentFrame.removeAllViews()
                    binding.contentFrame.addView(adView)
                    b_2.e().n(AppConfig.nativeAdSmall as NativeAd, adView)
                } else {
                    lifecycleScope.launch {
                        if (AppConfig.isLoadNativeLanguageSetting) {
                            loadAndShowAdmobNative(
                                Tag.NativeLanguage,
                                AppConfig.NATIVE_SMALL_LANGUAGE
                            )
                        }
                    }
                }
            } else {
                binding.contentFrame.gone()
                binding.contentFrame.removeAllViews()
            }
            // The saved language is matched by id only, so its name and Locale play no part in the
            // selection.
            val language = preferenceStore.getLanguage()
            languages = ArrayUtils.toArrayList(
                LanguageItem(0, "English", "file:///android_asset/icon_language/ic_english.webp", Locale.ENGLISH, false),
                LanguageItem(1, "French", "file:///android_asset/icon_language/ic_french.webp", Locale.FRANCE, false),
                LanguageItem(2, "Hindi", "file:///android_asset/icon_language/ic_hindi.webp", Locale("hi", "IN"), false),
                LanguageItem(3, "Portuguese", "file:///android_asset/icon_language/ic_portuguese.webp", Locale("pt", "PT"), false),
                LanguageItem(4, "Spanish", "file:///android_asset/icon_language/ic_spanish.webp", Locale("es", "ES"), false)
            )
            // Show previous selected language
            if (language != null) {
                for (item in languages) {
                    // Example: a saved id of 2 selects Hindi and clears the other four; an id
                    // outside 0 to 4 leaves all five unselected.
                    item.isSelected = item.id == language.id
                }
            }
        }

        // Push to adapter
        languageAdapterLazy.value.let {
            // Both branches assign the list, so it is non-null here; the adapter's list is
            // replaced whole and every row redrawn.
            it.languages = languages!!
            it.notifyDataSetChanged()
        }
    }

    override fun initObservers() {
        languageAdapterLazy.value.let {
            // Item clicks get LanguageClickHandler with argument 0, the select button the same
            // class with argument 1.
            it.onLanguageClick = LanguageClickHandler(this@LanguageAct, 0)
        }

        binding.selectButton.onClick(LanguageClickHandler(this@LanguageAct, 1))
        binding.backButton.setOnClickListener {
            // Back only finishes the activity; nothing is saved here.
            finish()
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }

}

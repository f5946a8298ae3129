package coroutine

import android.app.Activity
import app.belviria.ui.LoadNativeAdCoroutine
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.belviria.BelviRiaAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.language.LanguageAct
import config.AppConfig
import languageflow.loadLanguageBanner
import languageflow.loadLanguageNativeAd

/**
 * Loads the native ad of the screen that tag names into its ad frame. On the language screen key
 * picks the ad: the small one on a later visit, the full one on the first run.
 */
fun Activity.loadAndShowAdmobNative(tag: Tag, key: String) {
    when (tag) {
        Tag.NativeLanguage -> if (key == AppConfig.NATIVE_SMALL_LANGUAGE) {
            (this as LanguageAct).loadLanguageBanner()
        } else {
            (this as LanguageAct).loadLanguageNativeAd()
        }

        Tag.BelviRia -> LoadNativeAdCoroutine(this as BelviRiaAct).loadNativeAd()
    }
}

package ads

import com.google.android.gms.ads.LoadAdError
import config.AppConfig

/**
 * The interstitial load callback of one ad holder, picked by kind: 0 interstitialChoiceOne,
 * 1 interstitialChoiceTwo, 2 interAd (home), 3 interstitialAd (sound detail), any other
 * interIntroAd. A failed load leaves the holder empty, so the screen asks again next time.
 */
class AdCallbackFactory(private val kind: Int) : com.nlbn.ads.callback.AdCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        when (kind) {
            0 -> AppConfig.interstitialChoiceOne = null
            1 -> AppConfig.interstitialChoiceTwo = null
            2 -> AppConfig.interAd = null
            3 -> AppConfig.interstitialAd = null
            else -> AppConfig.interIntroAd = null
        }
    }
}

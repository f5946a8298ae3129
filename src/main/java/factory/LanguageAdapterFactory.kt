package factory

import android.media.MediaPlayer
import app.ui.adapters.LanguageAdapter

/**
 * Builds the language screen's adapter (LanguageAct creates it lazily through INSTANCE), and holds
 * the completion callback of the favourite sound previews.
 */
class LanguageAdapterFactory private constructor() : () -> LanguageAdapter {

    override fun invoke(): LanguageAdapter = LanguageAdapter()

    companion object {
        @JvmField
        val INSTANCE = LanguageAdapterFactory()

        /** The previews loop, so a completed preview needs nothing done. */
        @JvmField
        val playCallback = MediaPlayer.OnCompletionListener { }
    }
}

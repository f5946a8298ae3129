package com.applovin.mediation.nativeAds

import android.view.View
import app.main.MainActionHandler
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.playsound.PlaySoundAct

/**
 * The app's merged click callbacks, picked by kind. 2: home's effect view, which arms or disarms as
 * the active button does. 3: the sound detail's play image, which starts or stops the preview.
 */
class a_2(private val host: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> MainActionHandler(host as MainAct, 3).onClick(view)
            3 -> (host as PlaySoundAct).togglePlayback()
        }
    }
}

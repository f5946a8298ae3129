package com.bumptech.glide

import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.playsound.PlaySoundAct

/**
 * The app's merged runnables, picked by kind. 2: the detail screen's preview has played its chosen
 * duration, so the sound, vibration and torch stop.
 */
class m_2(private val host: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            2 -> {
                val activity = host as PlaySoundAct
                activity.stopPlayback()
                activity.turnOffTorch()
            }
        }
    }
}

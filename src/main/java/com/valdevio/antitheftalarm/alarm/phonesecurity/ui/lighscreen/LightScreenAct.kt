/*
 * Wakes the screen and plays the effect animation on start, and sends each tap on that animation
 * view to DispatchingFunction with code 3.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.lighscreen

import app.ui.BaseBindingActivity
import app.binding.AnimationBaseBinding
import app.ui2.DispatchingFunction
import app.ads.nativead.AlarmHelper

class LightScreenAct : BaseBindingActivity<AnimationBaseBinding>(AnimationBaseBinding::inflate) {
    override fun initListeners() {

    }

    override fun initViews() {
        AlarmHelper.wakeScreen(this)
        // If the animation fails to start, the error is only printed, so the activity still opens
        // with the screen woken.
        runCatching {
            binding.effectView.playAnimation()
        }.onFailure {
            it.printStackTrace()
        }

    }

    override fun initObservers() {
        com.bumptech.glide.AppUtils.onClick(binding.effectView) {
            DispatchingFunction(this, 3).invoke(it)
        }

    }

}

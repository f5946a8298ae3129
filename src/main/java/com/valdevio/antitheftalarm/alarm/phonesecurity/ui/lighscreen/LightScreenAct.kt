package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.lighscreen

import app.ui.BaseBindingActivity
import databinding.ActivityLightScreenBinding
import app.ads.nativead.AlarmHelper

class LightScreenAct : BaseBindingActivity<ActivityLightScreenBinding>(ActivityLightScreenBinding::inflate) {
    override fun initListeners() {

    }

    override fun initViews() {
        AlarmHelper.wakeScreen(this)
        // Failures here are only logged, so the screen still opens.
        runCatching {
            binding.imvEffect.c()
        }.onFailure {
            it.printStackTrace()
        }

    }

    override fun initObservers() {
        com.bumptech.glide.c.A(binding.imvEffect) {

        }

    }

}

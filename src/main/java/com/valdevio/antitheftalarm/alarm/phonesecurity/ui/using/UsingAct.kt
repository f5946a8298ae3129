package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.using

import app.binding.BaseImageBinding
import app.ui.BaseBindingActivity

/** The help page (activity_using): how to use the app, with a back arrow that closes it. */
class UsingAct : BaseBindingActivity<BaseImageBinding>(BaseImageBinding::inflate) {
    override fun initViews() {
    }

    override fun initListeners() {
        // imageView is the header's back arrow (imvBack).
        com.bumptech.glide.AppUtils.onClick(binding.imageView) { finish() }
    }

    override fun initObservers() {
    }
}

package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.lockscreen

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.ui.BaseBindingActivity
import databinding.ActivityLockScreenBinding
import app.lockscreen.LockScreenEditorListener
import app.prefs.PreferenceStore
import app.ads.nativead.AlarmHelper

class LockScreenAct : BaseBindingActivity<ActivityLockScreenBinding>(ActivityLockScreenBinding::inflate) {
    /**
     * Set from the KEY_SET_PASSWORD extra; stays false when the activity starts without extras.
     */
    private var passwordMode = false
    override fun initListeners() {
        if (intent.extras != null) {
            passwordMode = intent.extras!!.getBoolean("KEY_SET_PASSWORD")
            if (passwordMode) {
                com.bumptech.glide.c.H(binding.imvBack)
            } else {
                com.bumptech.glide.c.o(binding.imvBack)
            }
        }
    }

    override fun initObservers() {
        com.bumptech.glide.c.A(binding.imvBack) {
            onBackPressed()
        }
        binding.edtPassword.setOnEditorActionListener(LockScreenEditorListener(this))

    }

    override fun initViews() {
        AlarmHelper.wakeScreen(this)
        // The keyboard is forced open before the password field takes focus, so typing goes
        // straight into it.
        val l = binding.edtPassword.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        l.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        binding.edtPassword.requestFocus()
    }

    override fun onBackPressed() {

        (navigator as PreferenceStore).preferences?.let {
            PreferenceStore.putBoolean(it, "SHARE_PREF_SHOW_PASSWORD_SCREEN", false)
        }

        super.onBackPressed()
    }
}

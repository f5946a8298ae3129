/*
 * Shows a password entry screen that wakes the device, opens the soft keyboard and gives the input
 * field focus, with editor actions handled by LockScreenEditorListener. The KEY_SET_PASSWORD extra
 * turns on password mode, which shows a back button. Leaving by back clears the stored flag for
 * showing this screen.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.lockscreen

import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.ui.BaseBindingActivity
import app.binding.PasswordBindingBase
import app.lockscreen.LockScreenBindingInflater
import app.lockscreen.LockScreenEditorListener
import app.prefs.PreferenceStore
import app.ads.nativead.AlarmHelper

class LockScreenAct : BaseBindingActivity<PasswordBindingBase>(LockScreenBindingInflater) {
    /**
     * Stays false when the intent has no extras, and the back button then keeps the visibility set
     * in its layout.
     */
    var passwordMode = false
    override fun initListeners() {
        if (intent.extras != null) {
            passwordMode = intent.extras!!.getBoolean("KEY_SET_PASSWORD")
            if (passwordMode) {
                com.bumptech.glide.AppUtils.visible(binding.backButton)
            } else {
                com.bumptech.glide.AppUtils.gone(binding.backButton)
            }
        }
    }

    override fun initObservers() {
        com.bumptech.glide.AppUtils.onClick(binding.backButton) {
            onBackPressed()
        }
        binding.passwordInput.setOnEditorActionListener(LockScreenEditorListener(this))

    }

    override fun initViews() {
        AlarmHelper.wakeScreen(this)
        val inputMethodManager = binding.passwordInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        binding.passwordInput.requestFocus()
    }

    /**
     * If there is no preferences object, the write is skipped but the back action still runs.
     */
    override fun onBackPressed() {

        preferenceStore.preferences?.let {
            PreferenceStore.putBoolean(it, "SHARE_PREF_SHOW_PASSWORD_SCREEN", false)
        }

        super.onBackPressed()
    }
}

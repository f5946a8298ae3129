/*
 * Function object that inflates the password screen binding by delegating to
 * PasswordBindingBase.inflate.
 */
package app.lockscreen

import android.view.LayoutInflater
import app.binding.PasswordBindingBase

object LockScreenBindingInflater : (LayoutInflater) -> PasswordBindingBase {
    override fun invoke(inflater: LayoutInflater): PasswordBindingBase {
        return PasswordBindingBase.inflate(inflater)
    }
}

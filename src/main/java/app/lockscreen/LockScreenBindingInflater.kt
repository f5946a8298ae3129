package app.lockscreen

import android.view.LayoutInflater
import app.binding.PasswordBindingBase

object LockScreenBindingInflater : (LayoutInflater) -> PasswordBindingBase {
    override fun invoke(p1: LayoutInflater): PasswordBindingBase {
        return PasswordBindingBase.inflate(p1)
    }
}

package app.settings.actions

import android.view.LayoutInflater
import app.binding.SettingBaseBinding

/**
 * As a function object, it can be passed wherever a (LayoutInflater) -> SettingBaseBinding is
 * expected.
 */
object ActivitySettingInflater : Function1<LayoutInflater, SettingBaseBinding> {
    override fun invoke(p1: LayoutInflater): SettingBaseBinding = SettingBaseBinding.inflate(p1)
}

package app.settings.actions

import android.view.LayoutInflater
import app.binding.SettingsBaseBinding

/**
 * As a function object, it can be passed wherever a (LayoutInflater) -> SettingsBaseBinding is
 * expected.
 */
object ActivitySettingInflater : Function1<LayoutInflater, SettingsBaseBinding> {
    override fun invoke(inflater: LayoutInflater): SettingsBaseBinding = SettingsBaseBinding.inflate(inflater)
}

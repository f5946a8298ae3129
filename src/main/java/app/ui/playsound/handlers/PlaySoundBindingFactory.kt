package app.ui.playsound.handlers

import android.view.LayoutInflater
import app.binding.SettingsBinding

/** Inflates the detail screen's layout (activity_play_sound) and its binding. */
object PlaySoundBindingFactory : (LayoutInflater) -> SettingsBinding {
    override fun invoke(inflater: LayoutInflater): SettingsBinding = SettingsBinding.inflate(inflater)
}

package app.core

import android.content.Context
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import model.SoundItem

/** The app's built-in alarm sounds. */
object SdkHelper {
    /** The default sound list, with names in the current language. */
    @JvmStatic
    fun defaultSounds(context: Context): ArrayList<SoundItem> = arrayListOf(
        SoundItem(0, context.getString(R.string.sound_police), "police.json", R.drawable.img_sound_police, R.raw.sound_police),
        SoundItem(1, context.getString(R.string.sound_ambulance), "alarm.json", R.drawable.img_sound_ambulance, R.raw.sound_ambulance),
        SoundItem(2, context.getString(R.string.sound_fire_truck), "alarm.json", R.drawable.img_sound_fire_truck, R.raw.sound_fire_truck),
        SoundItem(3, context.getString(R.string.sound_car_alarm), "police.json", R.drawable.img_sound_car_alarm, R.raw.sound_car_alarm),
        SoundItem(4, context.getString(R.string.sound_doorbell), "alarm.json", R.drawable.img_sound_doorbell, R.raw.sound_doorbell),
        SoundItem(5, context.getString(R.string.sound_whistle), "alarm.json", R.drawable.img_sound_whistle, R.raw.sound_whistle),
        SoundItem(6, context.getString(R.string.sound_dog), "alarm.json", R.drawable.img_sound_dog, R.raw.sound_dog),
        SoundItem(7, context.getString(R.string.sound_cat), "alarm.json", R.drawable.img_sound_cat, R.raw.sound_cat),
        SoundItem(8, context.getString(R.string.sound_rooster), "alarm.json", R.drawable.img_sound_rooster, R.raw.sound_rooster),
        SoundItem(9, context.getString(R.string.sound_bell), "alarm.json", R.drawable.img_sound_bell, R.raw.sound_bell),
        SoundItem(10, context.getString(R.string.sound_horn), "police.json", R.drawable.img_sound_horn, R.raw.sound_horn),
        SoundItem(11, context.getString(R.string.sound_laser), "alarm.json", R.drawable.img_sound_laser, R.raw.sound_laser),
        SoundItem(12, context.getString(R.string.sound_buzzer), "alarm.json", R.drawable.img_sound_buzzer, R.raw.sound_buzzer),
        SoundItem(13, context.getString(R.string.sound_chime), "alarm.json", R.drawable.img_sound_chime, R.raw.sound_chime),
        SoundItem(14, context.getString(R.string.sound_alarm_clock), "alarm.json", R.drawable.img_sound_alarm_clock, R.raw.sound_alarm_clock),
        SoundItem(15, context.getString(R.string.sound_beep), "alarm.json", R.drawable.img_sound_beep, R.raw.sound_beep)
    )
}

package app.ui.playsound.handlers

import android.view.View
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.playsound.PlaySoundAct
import model.SoundItem
import model.TimeDelayItem

/**
 * The detail screen's taps, picked by state: 0 a sound row (shows that sound), 1 back, 2 apply,
 * 3 a duration row (selects that duration).
 */
class ClickHandler(private val activity: PlaySoundAct) : View.OnClickListener, (Any?) -> Unit {
    var state = 0

    override fun onClick(view: View) {
        invoke(view)
    }

    override fun invoke(value: Any?) {
        when (state) {
            0 -> {
                val item = value as SoundItem
                // A preview of the previous sound stops before the new one is shown.
                if (activity.isPlaying) {
                    activity.stopPlayback()
                    activity.turnOffTorch()
                }
                activity.selectedItem = item
                activity.binding.tvTitle.text = item.name
                activity.binding.imvAvatar.setAnimation(item.animation)
                com.bumptech.glide.AppUtils.showImage(activity.binding.imgDefault, item.imageRes)
                activity.soundAdapter.items.forEach { it.isSelected = it.id == item.id }
                activity.soundAdapter.notifyDataSetChanged()
            }

            1 -> activity.finish()

            2 -> activity.saveSettingsAndExit()

            else -> {
                val item = value as TimeDelayItem
                activity.duration = item.seconds
                activity.durationAdapter.items.forEach { it.isSelected = it.seconds == item.seconds }
                activity.durationAdapter.notifyDataSetChanged()
            }
        }
    }
}

package ads

import android.content.Intent
import android.view.View
import com.bumptech.glide.AppUtils
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.choice.ChoiceAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.playsound.PlaySoundAct
import model.SoundItem

/**
 * The choice screen's taps, picked by kind: 0 back, 1 a sound row (marks it and previews it on
 * the screen's looping player), 2 select (opens the detail of the marked sound).
 */
class ChoiceClickAction(private val activity: ChoiceAct, private val kind: Int) :
    View.OnClickListener, (SoundItem) -> Unit {

    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.onBackPressed()
            else -> {
                val intent = Intent(activity, PlaySoundAct::class.java)
                intent.putExtra("KEY_DETAIL", activity.selectedItem)
                AppUtils.startActivity(activity, intent)
            }
        }
    }

    override fun invoke(item: SoundItem) {
        activity.selectedItem = item
        activity.adapter.items.forEach { it.isSelected = it.id == item.id }
        activity.adapter.notifyDataSetChanged()
        // A sound that cannot be played is only reported; the row stays marked.
        runCatching {
            activity.mediaPlayer?.let { AppUtils.playSound(it, activity, item.soundRes, null) }
        }.exceptionOrNull()?.printStackTrace()
    }
}

package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LottieItemBindingBase
import com.bumptech.glide.AppUtils
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.choice.ChoiceAct
import model.SoundItem

/**
 * The choice screen's sound list (item_choice rows): each row shows a sound's name and picture,
 * and the marked row its animation; a row tap goes to onItemClick.
 */
class ChoiceAdapter(val activity: ChoiceAct) : RecyclerView.Adapter<ChoiceAdapter.ChoiceViewHolder>() {
    val items = ArrayList<SoundItem>()
    var onItemClick: (SoundItem) -> Unit = {}

    class ChoiceViewHolder(val binding: LottieItemBindingBase) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setData(sounds: List<SoundItem>) {
        items.clear()
        items.addAll(sounds)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder =
        ChoiceViewHolder(LottieItemBindingBase.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        val item = items[position]
        with(holder.binding) {
            nameText.text = item.name
            avatarAnimation.setAnimation(item.animation)
            AppUtils.showImage(defaultImage, item.imageRes)
            // Both branches set the background and both images, since a recycled row still shows
            // its previous sound.
            if (item.isSelected) {
                soundControl.setBackgroundResource(R.drawable.bg_item_sound_selected_round)
                AppUtils.gone(defaultImage)
                AppUtils.visible(avatarAnimation)
                avatarAnimation.playAnimation()
            } else {
                soundControl.setBackgroundResource(R.drawable.bg_item_sound_round)
                AppUtils.visible(defaultImage)
                AppUtils.invisible(avatarAnimation)
                avatarAnimation.cancelAnimation()
            }
            AppUtils.onClick(soundControl) { onItemClick(item) }
        }
    }
}

/*
 * Shows SoundItem rows in a RecyclerView and reports taps through the replaceable onItemClick
 * callback. Callers fill items. Each bind reads the item at its position, sets the row's image,
 * animation visibility, background and margin, and attaches a click listener that passes that item
 * back.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SoundItemBinding
import model.SoundItem
import com.valdevio.antitheftalarm.alarm.phonesecurity.R

class SoundListAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list read by getItemCount and onBindViewHolder; callers change it directly.
     */
    val items = arrayListOf<SoundItem>()
    var onItemClick: (SoundItem) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SoundItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).binding.apply {
            val item = items[position]
            // The animation is loaded but kept invisible while the static image is shown.
            imvAvatar.setAnimation(item.animation)
            com.bumptech.glide.AppUtils.showImage(imgDefault, item.imageRes)
            com.bumptech.glide.AppUtils.visible(imgDefault)
            com.bumptech.glide.AppUtils.invisible(imvAvatar)

            // Both branches set a background, so a recycled row never keeps the previous item's
            // selection style.
            if (item.isSelected) {
                llItem.setBackgroundResource(R.drawable.bg_item_sound_selected_round)
            } else {
                llItem.setBackgroundResource(R.drawable.bg_item_sound_round)
            }


            // Only the last row gets a bottom margin of 50, and every other row is reset to 0
            // because rows are recycled. With 4 items, only position 3 gets 50.
            if (position == items.size - 1)
                com.bumptech.glide.AppUtils.setBottomMargin(llItem, 50)
            else com.bumptech.glide.AppUtils.setBottomMargin(llItem, 0)

            // The listener captures the item bound now and is replaced on each rebind.
            com.bumptech.glide.AppUtils.onClick(llItem) {
                onItemClick.invoke(item)
            }
        }
    }
}

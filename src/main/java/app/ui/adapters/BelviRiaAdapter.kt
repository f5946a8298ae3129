/*
 * Binds SoundItem rows to LottieRowBindingBase views and shows a playing animation in place of the
 * static image on selected rows. Selection lives on each SoundItem, so it survives scrolling and
 * rebinding. onBindViewHolder redraws each row from that flag, and the click handler only flips
 * the flag and asks for a rebind.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import app.binding.LottieRowBindingBase
import model.SoundItem

/**
 * Multiple-choice list: tapping a row toggles it, and recentItems keeps the selected rows in tap
 * order. Only items is counted and bound.
 */
class BelviRiaAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Backing list for the rows. Callers fill it directly and must notify the adapter themselves.
     */
    val items = ArrayList<SoundItem>()
    /**
     * Deselecting removes the first element equal to the item.
     */
    val recentItems = ArrayList<SoundItem>()
    /**
     * Called after each toggle, once isSelected has been flipped and the row redraw has been
     * requested.
     */
    var onItemClick: (SoundItem) -> Unit = {}


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BelviRiaHolder(LottieRowBindingBase.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = items.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as BelviRiaHolder)

        val item = items[position]


        // The animation is set on every bind, even while hidden, so a later selection only has to
        // show and play it.
        viewHolder.binding.imvAvatar.setAnimation(item.animation)

        // Default look first: the static image is visible and the animation is hidden. The
        // selected branch then overrides this.
        com.bumptech.glide.AppUtils.visible(viewHolder.binding.imgDefault)
        com.bumptech.glide.AppUtils.invisible(viewHolder.binding.imvAvatar)

        viewHolder.binding.imgDefault.setImageResource(item.imageRes)
        viewHolder.binding.tvName.text = item.name


        if (item.isSelected) {
            // Gone rather than invisible, so the animation takes the static image's place.
            com.bumptech.glide.AppUtils.gone(viewHolder.binding.imgDefault)
            com.bumptech.glide.AppUtils.visible(viewHolder.binding.imvAvatar)
            viewHolder.binding.clItem.setBackgroundResource(R.drawable.bg_item_sound_selected)
            viewHolder.binding.imvAvatar.playAnimation()
        } else {
            viewHolder.binding.clItem.setBackgroundResource(R.drawable.bg_item_sound)
            com.bumptech.glide.AppUtils.visible(viewHolder.binding.imgDefault)
            com.bumptech.glide.AppUtils.invisible(viewHolder.binding.imvAvatar)
            viewHolder.binding.imvAvatar.cancelAnimation()
        }


        com.bumptech.glide.AppUtils.onClick(viewHolder.binding.clItem) {
            // The tapped row flips, and recentItems follows it. position is the index captured
            // when this row was bound.
            item.isSelected = !item.isSelected
            if (item.isSelected) recentItems.add(item) else recentItems.remove(item)
            notifyItemChanged(position)
            onItemClick.invoke(item)
        }
    }


}

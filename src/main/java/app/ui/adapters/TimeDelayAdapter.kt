/*
 * Lists TimeDelayItem entries as text in a RecyclerView and reports taps through onItemClick,
 * which does nothing until a caller assigns it. Each bind shows the item's text, styles it as
 * selected or unselected, and sets a click listener on the row root that passes that item to the
 * callback.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.TimeBinding
import model.TimeDelayItem
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.playsound.PlaySoundAct

/**
 * Accepts the play-sound screen but keeps it only as a general Context.
 */
class TimeDelayAdapter(context: PlaySoundAct) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context = context
    /**
     * Backing list read by getItemCount and onBindViewHolder; callers change it directly.
     */
    val items = arrayListOf<TimeDelayItem>()
    var onItemClick: (TimeDelayItem) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TimeDelayViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TimeDelayViewHolder).binding.apply {
            val item = items[position]
            timeText.text = item.text

            // Each branch sets both the background and the text color, so a recycled view drops
            // the previous item's styling.
            if (item.isSelected) {
                timeText.setBackgroundResource(R.drawable.bg_duration_selected)
                timeText.setTextColor(ContextCompat.getColor(timeText.context, R.color.white))
            } else {
                timeText.setBackgroundResource(R.drawable.bg_duration)
                timeText.setTextColor(ContextCompat.getColor(timeText.context, R.color.color_text_gray))
            }

            // The listener captures the item bound now and is replaced on each rebind.
            com.bumptech.glide.AppUtils.onClick(rootLayout) {
                onItemClick.invoke(item)
            }
        }
    }
}

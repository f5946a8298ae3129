/*
 * Shows the countdown choices as a list: setData replaces the whole list and redraws every row,
 * and each bind styles its row from the option's selected flag. Selection lives in the immutable
 * DelayOption items, not in the adapter, so showing a new selection takes a new option list.
 */
package app.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.TimeBinding
import app.options.DelayOption
import com.valdevio.antitheftalarm.alarm.phonesecurity.R

/**
 * Rows of the countdown dialog, one item_time_delay per DelayOption; a tap hands the option to
 * onSelected.
 */
class DelayAdapter(val context: Context) : RecyclerView.Adapter<TimeDelayViewHolder>() {
    val items = arrayListOf<DelayOption>()
    /**
     * Defaults to a no-op, so a tap before a handler is set does nothing; the returned value is
     * ignored.
     */
    var onSelected: (DelayOption) -> Any? = {}

    @SuppressLint("NotifyDataSetChanged")
    fun setData(options: List<DelayOption>) {
        // Clearing first makes repeated calls replace the list rather than append; three options
        // followed by two leave two rows.
        items.clear()
        items.addAll(options)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeDelayViewHolder =
        TimeDelayViewHolder(TimeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: TimeDelayViewHolder, position: Int) {
        val item = items[position]
        holder.binding.timeText.apply {
            text = item.label
            // The stored delay is drawn as selected, the others plain.
            setBackgroundResource(if (item.selected) R.drawable.bg_duration_selected else R.drawable.bg_duration)
            setTextColor(ContextCompat.getColor(context, if (item.selected) R.color.white else R.color.color_text_gray))
        }
        // Rebound on every bind, so a recycled row hands over its current option, not the one it
        // showed before.
        com.bumptech.glide.AppUtils.onClick(holder.itemView) {
            onSelected.invoke(item)
        }
    }
}

/*
 * Shows a single-choice language list. Each row gets an icon from item.asset, the item's name, and
 * on or off styling from isSelected. Taps go to a LanguageItemClickListener created for that row,
 * which updates every item's flag, redraws the list and then calls onLanguageClick.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import app.binding.LanguageBaseBinding
import model.LanguageItem

class LanguageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced whole by callers. Assigning it does not notify the adapter, so callers must.
     */
    var languages: List<LanguageItem> = ArrayList()
    /**
     * Receives the tapped language after the selection flags have been updated.
     */
    var onLanguageClick: (LanguageItem) -> Unit = {}
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LanguageBaseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LanguageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return if (languages.isNotEmpty()) languages.size else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as LanguageViewHolder
        val item = languages[position]
        // The icon is loaded from the item's asset on every bind, so a recycled row never keeps
        // another language's icon.
        com.bumptech.glide.AppUtils.showImage(viewHolder.binding.languageIcon, item.asset)
        viewHolder.binding.titleView.text = item.name
        if (item.isSelected) {
            viewHolder.binding.selectedIcon.setImageResource(R.drawable.ic_on_language)
            viewHolder.binding.container.setBackgroundResource(R.drawable.bg_item_language_selected)
        } else {
            viewHolder.binding.selectedIcon.setImageResource(R.drawable.ic_off)
            viewHolder.binding.container.setBackgroundResource(R.drawable.bg_item_language)
        }
        // A new listener on each bind captures this row's position and item.
        viewHolder.binding.container.setOnClickListener(LanguageItemClickListener(this, position, item))
    }
}

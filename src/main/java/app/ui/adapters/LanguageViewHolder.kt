package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutItemLanguageBinding

/**
 * Exposes the row binding so LanguageAdapter can reach its views directly.
 */
class LanguageViewHolder(val binding:LayoutItemLanguageBinding): RecyclerView.ViewHolder(binding.root) {

}

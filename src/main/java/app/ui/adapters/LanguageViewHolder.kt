/*
 * Wraps a LanguageBaseBinding, using its root as the row view.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.LanguageBaseBinding

class LanguageViewHolder(val binding:LanguageBaseBinding): RecyclerView.ViewHolder(binding.root) {

}

/*
 * Wraps a SoundItemBinding, using its root as the row view.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.SoundItemBinding

class ItemViewHolder(val binding:SoundItemBinding): RecyclerView.ViewHolder(binding.root) {

}

/*
 * Wraps a SoundHomeItemBinding rooted at rootView, plus its owning SoundAdapter.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.SoundHomeItemBinding

class SoundViewHolder(
    val adapter: SoundAdapter,
    val binding: SoundHomeItemBinding
) : RecyclerView.ViewHolder(binding.rootView)

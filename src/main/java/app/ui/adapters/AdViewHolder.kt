/*
 * Holds an ad row's ItemSoundAdsBinding, rooted at rootContainer, and the SoundAdapter that
 * created it.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSoundAdsBinding

class AdViewHolder(val adapter: SoundAdapter, val itemAdsBinding: ItemSoundAdsBinding): RecyclerView.ViewHolder(
    itemAdsBinding.rootContainer
)

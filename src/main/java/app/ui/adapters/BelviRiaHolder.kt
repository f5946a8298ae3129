package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.LottieRowBindingBase

/**
 * A favourite sound row; BelviRiaAdapter reaches its views through binding.
 */
class BelviRiaHolder(val binding: LottieRowBindingBase) : RecyclerView.ViewHolder(binding.root)

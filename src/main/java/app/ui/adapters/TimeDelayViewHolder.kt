/*
 * Keeps a row's TimeBinding and passes its root view to RecyclerView, so TimeDelayAdapter can
 * reach the row's views while binding.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import app.binding.TimeBinding

class TimeDelayViewHolder(val binding: TimeBinding) : RecyclerView.ViewHolder(binding.root)

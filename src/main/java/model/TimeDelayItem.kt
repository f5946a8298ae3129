package model

/** One alarm duration the detail screen offers: its length in seconds and its label. */
data class TimeDelayItem(
    val seconds: Int,
    val text: String,
    var isSelected: Boolean = false
)

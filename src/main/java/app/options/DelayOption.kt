package app.options

/**
 * One choice of the countdown dialog: the delay in seconds, its label ("5s") and whether it is the
 * stored one.
 */
data class DelayOption(val value: Int, val label: String, val selected: Boolean)

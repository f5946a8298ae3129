package model

import java.util.Locale

/** A language the app offers; the icon is an asset URI. */
data class LanguageItem(
    val id: Int,
    val name: String,
    val asset: String,
    val locale: Locale,
    var isSelected: Boolean = false
)

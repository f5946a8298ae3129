package model

/**
 * One alarm sound: its name, the Lottie asset and picture that show it, and its raw sound. Ad rows
 * in the home list are SoundItems with isAd true.
 */
data class SoundItem(
    val id: Int,
    var name: String,
    val animation: String,
    val imageRes: Int,
    val soundRes: Int,
    val isAd: Boolean = false,
    var isSelected: Boolean = false
) : java.io.Serializable

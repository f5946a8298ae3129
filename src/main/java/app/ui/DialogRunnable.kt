/*
 * Runs a deferred step on a bottom dialog: action 0 shows it, and any other value dismisses it.
 */
package app.ui

class DialogRunnable(
    private val dialog: BaseBottomDialog<*>,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                dialog.show()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}

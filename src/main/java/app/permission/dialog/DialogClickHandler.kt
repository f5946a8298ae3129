package app.permission.dialog

/** The settings screen's rating dialog close: dismisses the dialog (kind 2, the only one used). */
class DialogClickHandler(private val dialog: RatingDialog, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(rating: Any?) {
        dialog.dismiss()
    }
}

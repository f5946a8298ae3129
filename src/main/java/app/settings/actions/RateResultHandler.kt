package app.settings.actions

import android.widget.Toast
import app.main.ReviewCompleteListener
import app.permission.dialog.RatingDialog
import app.prefs.PreferenceStore
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.setting.SettingAct
import com.google.android.play.core.review.ReviewManagerFactory

class RateResultHandler(
    private val activity: SettingAct,
    private val dialog: RatingDialog,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * Mode 0 marks the app as rated and closes the dialog. Any other mode treats value as a star
     * rating.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                activity.preferenceStore.setRated()
                dialog.dismiss()
            }

            else -> {
                // This is outside the try, so a null or non-numeric value throws to the caller.
                // toInt() truncates: 4.9 becomes 4 and takes the thank-you branch.
                val rating = (value as Number).toInt()
                try {
                    // a five-star rating starts the in-app review flow
                    if (rating == 5) {
                        // The rated flag is not set on this path; the review completion listener
                        // handles the result.
                        val reviewManager = ReviewManagerFactory.create(activity)
                        val requestReviewFlow = reviewManager.requestReviewFlow()
                        requestReviewFlow.addOnCompleteListener(
                            ReviewCompleteListener(reviewManager, activity, dialog, 2),
                        )
                        com.bumptech.glide.AppUtils.gone(
                            activity.binding.btnRate,
                        )
                    } else {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.string_thank_for_rate),
                            Toast.LENGTH_SHORT,
                        ).show()
                        activity.preferenceStore.setRated()
                        com.bumptech.glide.AppUtils.gone(
                            activity.binding.btnRate,
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

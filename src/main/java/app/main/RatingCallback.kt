/*
 * Handles the outcome of a rating dialog on the main activity, with behavior picked by a type
 * code. Types 0 and 3 only close out the dialog; the others convert the value and pass it to
 * invoke(Int). For types 1 and 4, a score of 5 starts a Play in-app review whose completion goes
 * to ReviewCompleteListener, which calls back here with type 0 or 3. Banner visibility then
 * follows the collapse-banner flag and network state.
 */
package app.main

import android.util.Log
import android.view.View
import android.widget.Toast
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import banner.CollapseBannerConfig
import app.permission.dialog.RatingDialog

class RatingCallback(
    private val activity: MainAct,
    private val dialog: RatingDialog,
    private val type: Int
) : (Any?) -> Unit {
    /**
     * Records the rating, counts an exit, then closes the dialog; this is the whole action for
     * types 0 and 3.
     */
    fun dismissRatingDialog() {
        activity.preferenceStore.setRated()
        activity.preferenceStore.incrementExitCount()
        dialog.dismiss()
    }

    /**
     * Types 0 and 3 ignore value. Every other type needs value to be a non-null Number, or the cast
     * throws.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0, 3 -> dismissRatingDialog()
            // A Double such as 4.7 becomes 4 through toInt(), so it misses the exact 5 that starts
            // a review.
            1, 2, 4 -> invoke((value as Number).toInt())
            else -> invoke((value as Number).toInt())
        }
    }

    fun invoke(result: Int) {
        when (type) {
            1 -> {
                try {
                    // Only an exact 5 starts the review request; any other value takes the
                    // thank-you path.
                    if (result == 5) {
                        val manager: ReviewManager = ReviewManagerFactory.create(activity)
                        val task = manager.requestReviewFlow()
                        // Mode 0 makes the listener call back here with type 0 after the review
                        // flow succeeds, or record the rating itself if the request fails.
                        task.addOnCompleteListener(
                            ReviewCompleteListener(
                                manager,
                                activity,
                                dialog,
                                0
                            )
                        )
                    } else {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.string_thank_for_rate), Toast.LENGTH_SHORT
                        ).show()
                        activity.preferenceStore.setRated()
                        activity.preferenceStore.incrementExitCount()
                    }
                } catch (e: Exception) {
                    // Errors are only logged, so the banner update below still runs.
                    Log.d("vmh", "error rating")
                }

                // The banner is shown only when the flag is on and the device is online; otherwise
                // lineSecondary and the banner are both hidden.
                if (CollapseBannerConfig.enabled && com.bumptech.glide.DeviceUtils.isNetworkConnected(activity)) {
                    activity.binding.banner.visibility = View.VISIBLE
                } else {
                    activity.binding.lineSecondary.visibility = View.GONE
                    activity.binding.banner.visibility = View.GONE
                }
            }

            2 -> {
                if (CollapseBannerConfig.enabled && com.bumptech.glide.DeviceUtils.isNetworkConnected(activity)) {
                    activity.binding.banner.visibility = View.VISIBLE
                } else {
                    activity.binding.lineSecondary.visibility = View.GONE
                    activity.binding.banner.visibility = View.GONE
                }
                // Type 2 counts an exit and closes the dialog without marking the app rated.
                activity.preferenceStore.incrementExitCount()
                dialog.dismiss()
            }

            4 -> {
                try {
                    if (result == 5) {
                        val manager: ReviewManager = ReviewManagerFactory.create(activity)
                        val task = manager.requestReviewFlow()
                        task.addOnCompleteListener(
                            ReviewCompleteListener(
                                manager,
                                activity,
                                dialog,
                                1
                            )
                        )
                    } else {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.string_thank_for_rate), Toast.LENGTH_SHORT
                        ).show()
                        activity.preferenceStore.setRated()
                        activity.preferenceStore.incrementExitCount()
                    }
                } catch (e: Exception) {
                    Log.d("vmh", "error rating")
                }
                if (CollapseBannerConfig.enabled && com.bumptech.glide.DeviceUtils.isNetworkConnected(activity)) {
                    activity.binding.banner.visibility = View.VISIBLE
                } else {
                    // Here only the banner is passed to AppUtils.gone, and lineSecondary is left
                    // as it is.
                    com.bumptech.glide.AppUtils.gone(
                        activity.binding.banner
                    )
                }
            }

            else -> {
                // Any other type counts an exit and ends the activity's task stack with
                // finishAffinity before closing the dialog.
                activity.preferenceStore.incrementExitCount()
                activity.finishAffinity()
                dialog.dismiss()
            }
        }
    }
}

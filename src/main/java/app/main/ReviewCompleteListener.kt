/*
 * Reacts to the result of a Play in-app review request. On success it launches the review flow on
 * the hosting activity, and when that flow succeeds it forwards to a rating handler chosen by the
 * type code. On failure it records the rating and closes the dialog directly. Types 0 and 1 expect
 * a MainAct and route to RatingCallback with types 0 and 3; any other type expects a SettingAct
 * and routes to RateResultHandler.
 */
package app.main

import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.setting.SettingAct
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import app.permission.dialog.RatingDialog
import app.settings.actions.RateResultHandler
import app.ui.BaseBindingActivity

class ReviewCompleteListener(
    private val manager: ReviewManager,
    private val activity: BaseBindingActivity<*>,
    private val ratingDialog: RatingDialog,
    private val type: Int
) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
        when (type) {
            0 -> {
                // This cast throws ClassCastException if the listener was built with type 0 or 1
                // for a different activity.
                val act = activity as MainAct
                if (task.isSuccessful) {
                    val reviewInfo: ReviewInfo = task.result
                    val flow = manager.launchReviewFlow(act, reviewInfo)
                    // The Void? result can only be null, which RatingCallback type 0 ignores.
                    flow.addOnSuccessListener { result: Void? ->
                        RatingCallback(act, ratingDialog, 0).invoke(result)
                    }
                } else {
                    act.preferenceStore.setRated()
                    act.preferenceStore.incrementExitCount()
                    ratingDialog.dismiss()
                }
            }

            1 -> {
                val act = activity as MainAct
                if (task.isSuccessful) {
                    val reviewInfo: ReviewInfo = task.result
                    val flow = manager.launchReviewFlow(act, reviewInfo)
                    flow.addOnSuccessListener { result: Void? ->
                        RatingCallback(act, ratingDialog, 3).invoke(result)
                    }
                } else {
                    act.preferenceStore.setRated()
                    act.preferenceStore.incrementExitCount()
                    ratingDialog.dismiss()
                }
            }

            else -> {
                // Every type other than 0 and 1 lands here, so the activity must be a SettingAct
                // or the cast throws.
                val act = activity as SettingAct
                if (task.isSuccessful) {
                    val reviewInfo: ReviewInfo = task.result
                    val flow = manager.launchReviewFlow(act, reviewInfo)
                    flow.addOnSuccessListener { result: Void? ->
                        RateResultHandler(act, ratingDialog, 0).invoke(result)
                    }
                } else {
                    // Unlike the main-activity branches, this failure path does not count an exit.
                    act.preferenceStore.setRated()
                    ratingDialog.dismiss()
                }
            }
        }
    }

}

/*
 * Runs one of several settings-screen actions, chosen by the mode given at construction: sharing a
 * store link, opening the rating dialog, opening the privacy policy or saving a vibrate type. As a
 * no-argument function, an instance can be handed to a click listener and invoked any number of
 * times. The vibrate modes write into the activity's preference store and then ask the activity to
 * refresh its selection.
 */
package app.settings.actions

import android.content.Intent
import android.net.Uri
import app.permission.dialog.DialogClickHandler
import app.permission.dialog.RatingDialog
import app.prefs.PreferenceStore
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.setting.SettingAct
import com.nlbn.ads.util.b_2

/**
 * Mode 0 shares, 1 rates and 2 opens the policy; 3 and 4 store vibrate types 0 and 1, and every
 * other value, negatives included, stores type 2.
 */
class SettingClickAction(
    private val activity: SettingAct,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            // share the store link of the app
            0 -> {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setType("text/plain")
                    intent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        activity.getResources().getString(R.string.app_name),
                    )
                    // The link is built from the running package name, so it follows whatever
                    // package the app is installed under.
                    intent.putExtra(
                        Intent.EXTRA_TEXT,
                        activity.getString(R.string.app_name) + " : " + "https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                    )
                    activity.startActivity(
                        Intent.createChooser(
                            intent,
                            activity.getString(R.string.app_name),
                        ),
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // This sits outside the try, so it runs even when building or starting the chooser
                // fails.
                b_2.d().b(
                    SettingAct::class.java,
                )
            }

            // show the rating dialog
            1 -> {
                val ratingDialog =
                    RatingDialog(activity)
                // Mode 1 selects the star-rating branch of RateResultHandler, and the same dialog
                // instance is passed so that the handler can act on it.
                ratingDialog.onRate = RateResultHandler(activity, ratingDialog, 1)
                ratingDialog.onDismiss = DialogClickHandler(ratingDialog, 2)
                ratingDialog.show()
            }

            // open the privacy policy in a browser
            2 -> {
                try {
                    // Failures from startActivity, such as having no browser, are handled here, so
                    // the call below still runs; the outer try only guards that call.
                    runCatching {
                        val browserIntent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://privacy.example/policy"),
                        )
                        activity.startActivity(browserIntent)
                    }.onFailure {
                        it.printStackTrace()
                    }
                    b_2.d().b(
                        SettingAct::class.java,
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // store the selected vibrate type
            3 -> {
                // If preferences is null the write is skipped, but the flag and the refresh below
                // still run.
                activity.preferenceStore
                    .preferences
                    ?.let { PreferenceStore.putInt(it, "SHARE_PREF_TYPE_VIBRATE", 0) }
                activity.countdownEnabled = true
                activity.restoreSelection()
            }

            4 -> {
                activity.preferenceStore
                    .preferences
                    ?.let { PreferenceStore.putInt(it, "SHARE_PREF_TYPE_VIBRATE", 1) }
                activity.countdownEnabled = true
                activity.restoreSelection()
            }

            else -> {
                activity.preferenceStore
                    .preferences
                    ?.let { PreferenceStore.putInt(it, "SHARE_PREF_TYPE_VIBRATE", 2) }
                activity.countdownEnabled = true
                activity.restoreSelection()
            }
        }
    }
}

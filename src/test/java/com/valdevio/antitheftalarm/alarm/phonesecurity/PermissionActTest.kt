/*
 * Checks the permission screen, whose two switch icons show whether posting notifications and
 * drawing over other apps are granted. The on helper counts a switch as on when its drawable came
 * from ic_switch_select. Grants are changed through Robolectric shadows and become visible after a
 * pause and resume or after an activity result, so the screen re-reads them at those points. The
 * continue label offers to grant later until both are granted; continue leads to BelviRiaAct, or
 * to MainAct once a favourite is chosen. A notification denial shows a dialog only when the system
 * would not show a rationale.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.ImageView
import android.widget.TextView
import app.prefs.PreferenceStore
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.belviria.BelviRiaAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.permission.PermissionAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class PermissionActTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Reads a switch from the resource its drawable was created from, not from any checked state.
     */
    private fun on(view: ImageView) = shadowOf(view.drawable).createdFromResId == R.drawable.ic_switch_select

    @Test
    fun switchesFollowGrantsAndContinueOpensFavourites() {
        val controller = Robolectric.buildActivity(PermissionAct::class.java).setup()
        val act = controller.get()
        idle()
        // isShown requires the view and all its parents to be visible.
        assertTrue(act.binding.reNotification.isShown)
        assertFalse(on(act.binding.pNotification) || on(act.binding.pOverlay))
        assertEquals(app.getString(R.string.grant_permission_later), act.binding.tvContinue.text.toString())

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowSettings.setCanDrawOverlays(true)
        // The pause and resume make the screen pick up the new grants.
        controller.pause().resume()
        idle()
        assertTrue(on(act.binding.pNotification) && on(act.binding.pOverlay))
        // Once granted, both switches are disabled.
        assertFalse(act.binding.pNotification.isEnabled || act.binding.pOverlay.isEnabled)
        assertEquals(app.getString(R.string.tx_continue), act.binding.tvContinue.text.toString())

        act.binding.tvContinue.performClick()
        assertEquals(BelviRiaAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        assertTrue(act.isFinishing)
    }

    @Test
    fun continueGoesHomeOnceFavouriteChosen() {
        // With the favourite flag set, continue goes home even though nothing has been granted.
        PreferenceStore.putBoolean(PreferenceStore(app).preferences!!, "IS_CHOOSE_FAVORITE", true)
        val act = Robolectric.buildActivity(PermissionAct::class.java).setup().get()
        act.binding.tvContinue.performClick()
        assertEquals(MainAct::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
    }

    @Test
    fun overlaySwitchOpensSettingsAndItsResultRefreshes() {
        val act = Robolectric.buildActivity(PermissionAct::class.java).setup().get()
        act.binding.pOverlay.performClick()
        // The overlay switch starts the system overlay settings for a result, scoped to this app
        // by a package: data URI.
        val settings = shadowOf(act).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)

        ShadowSettings.setCanDrawOverlays(true)
        // The result code is CANCELED, yet the switch turns on, so the switch follows the actual
        // grant rather than the result code.
        shadowOf(act).receiveResult(settings, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(on(act.binding.pOverlay))
    }

    @Test
    fun notificationDenialShowsRationaleOnlyWhenSystemWillNotAsk() {
        val act = Robolectric.buildActivity(PermissionAct::class.java).setup().get()
        act.binding.pNotification.performClick()
        val request = shadowOf(act).lastRequestedPermission
        // The result callback below must be called with this same request code for the screen to
        // handle it.
        assertEquals(10002, request.requestCode)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())

        val denied = intArrayOf(PackageManager.PERMISSION_DENIED)
        // While the system would still show a rationale, a denial opens no dialog.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        act.onRequestPermissionsResult(10002, request.requestedPermissions, denied)
        idle()
        assertEquals(null, ShadowDialog.getLatestDialog())

        // Once the system would not show a rationale, the same denial shows the permission-denied
        // message dialog.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, false)
        act.onRequestPermissionsResult(10002, request.requestedPermissions, denied)
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.str_permission_denied_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}

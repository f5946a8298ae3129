/*
 * Shows a prompt for notification permission (Android 13 and up) and overlay permission, each with
 * a switch image, plus go/continue buttons and an optional native ad. refreshPermissionStates
 * redraws the switches and the continue label from the live permission state. It runs on every
 * resume, when the overlay settings result returns, and after a runtime request with code 10002.
 * Switch and button clicks go to SwitchClickListener and ActionClickListener, tagged with indexes.
 * On first install, PermissionCoroutine may be launched in lifecycleScope.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.permission

import app.permission.dialog.NativeAdLoadCallback
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.inputmethod.a_2
import androidx.lifecycle.lifecycleScope
import app.ui.BaseBindingActivity
import com.bumptech.glide.onClick
import com.bumptech.glide.visible
import com.bumptech.glide.canPostNotifications
import com.bumptech.glide.isNetworkConnected
import com.bumptech.glide.gone
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.nlbn.ads.util.b_2
import com.nlbn.ads.util.j_2
import config.AppConfig
import app.binding.PermissionPromptBinding
import kotlinx.coroutines.launch
import permission.ActionClickListener
import permission.PermissionCoroutine
import permission.PermissionInflater
import permission.SwitchClickListener
import utils.PermissionUtils

class PermissionAct : BaseBindingActivity<PermissionPromptBinding>(
    PermissionInflater.instance
) {
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Registered as a field so that it exists before the activity reaches STARTED, which the
     * Activity Result API requires.
     */
    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        a_2(this, 4)
    )

    override fun initViews() {
        // From API 33, notifications need a runtime permission, so the row is shown only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.reNotification.visible()
        } else {
            binding.reNotification.gone()
        }
        // Exactly one of the two buttons is visible, chosen by b_2.e().j().
        if (b_2.e().j()) {
            binding.tvGo.visible()
            binding.tvContinue.gone()
        } else {
            binding.tvContinue.visible()
            binding.tvGo.gone()
        }


        // All four conditions must hold. Otherwise the frame is emptied and hidden, so no stale ad
        // view stays.
        if (b_2.e().j() && isNetworkConnected(this) && j_2.f(this).c() && AppConfig.isLoadNativePermission) {
            binding.frNativeAds.visible()
            b_2.e()
                .m(this, NativeAdLoadCallback(this, 3), getString(R.string.native_permission))
        } else {
            binding.frNativeAds.removeAllViews()
            binding.frNativeAds.gone()
        }
    }

    override fun initObservers() {
        binding.pNotification.onClick(SwitchClickListener(this, 0))
        binding.pOverlay.onClick(SwitchClickListener(this, 1))
        binding.tvGo.setOnClickListener(ActionClickListener(this, 0))
        binding.tvContinue.setOnClickListener(ActionClickListener(this, 1))
    }

    override fun initListeners() {
        // Starts only on first install with AppConfig.runPermissionTask set. Because it runs in
        // lifecycleScope, the coroutine is cancelled when the activity is destroyed.
        if (preferenceStore.isFirstInstall()) {
            if (AppConfig.runPermissionTask) {
                lifecycleScope.launch(block = PermissionCoroutine(this))
            }
        }
    }


    fun refreshPermissionStates() {
        // Below API 33 there is no runtime notification permission, so it counts as granted.
        val notificationOk =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                canPostNotifications(this)
            } else {
                true
            }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (notificationOk) {
                binding.pNotification.setImageResource(R.drawable.ic_switch_select)
            } else {
                binding.pNotification.setImageResource(R.drawable.ic_switch_notselect)
            }
            // A switch is disabled once its permission is granted, and it is enabled again only if
            // a later refresh finds the permission revoked.
            binding.pNotification.isEnabled = !notificationOk
        }
        val overlayOk = Settings.canDrawOverlays(this)
        if (overlayOk) {
            binding.pOverlay.setImageResource(R.drawable.ic_switch_select)
        } else {
            binding.pOverlay.setImageResource(R.drawable.ic_switch_notselect)
        }
        binding.pOverlay.isEnabled = !overlayOk

        // On API 33, with notifications granted but no overlay permission, the label becomes
        // grant_permission_later. Below API 33, the overlay permission alone decides.
        val allGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            canPostNotifications(this) && Settings.canDrawOverlays(this)
        } else {
            Settings.canDrawOverlays(this)
        }

        binding.tvContinue.text = getString(
            if (allGranted) R.string.tx_continue
            else R.string.grant_permission_later
        )
    }


    /** The overlay settings screen has closed (androidx.core.view.inputmethod.a_2 case 4). */
    fun onOverlayPermissionResult() {
        refreshPermissionStates()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume picks up changes the user made in system settings while away.
        refreshPermissionStates()
        b_2.d().b(PermissionAct::class.java)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes get only the superclass handling.
        if (requestCode == 10002) {
            try {
                // If a request is interrupted, the arrays come back empty, so this throws. The
                // catch logs the error and the refresh is skipped.
                val permission = permissions[0]
                val denied = grantResults[0] == PackageManager.PERMISSION_DENIED
                if (denied) {
                    // After a denial, the rationale flag is false when the system will no longer
                    // show the prompt, and this helper receives that flag.
                    PermissionUtils.showRationale(this, shouldShowRequestPermissionRationale(permission))
                }
                refreshPermissionStates()

            } catch (t: Throwable) {
                t.printStackTrace()
            }

        }
    }


}

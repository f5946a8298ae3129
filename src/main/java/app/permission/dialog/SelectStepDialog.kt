/*
 * Builds a non-cancelable, fully expanded bottom sheet that guides the user through granting the
 * draw-over-other-apps permission and, on Android 13 and later, the notification permission.
 * refreshState reads the current grants, dims and disables buttons for permissions already held,
 * and picks the highlighted step through overlaySelected and highlightSelection. It also starts a
 * native ad load, and NativeAdLoadCallback writes the result back into binding.nativeAds. Each
 * button gets its own StepClickListener, which reads and updates overlaySelected and calls through
 * stepListener. The constructor does not call refreshState, so the caller must invoke it to bring
 * the views into line with the grants.
 */
package app.permission.dialog

import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nlbn.ads.util.b_2
import com.nlbn.ads.util.j_2
import app.binding.OverlayPermissionBindingBase
import app.main.OverlayPermissionHelper
import config.AppConfig

/**
 * Uses the SheetDialog style. The binding is inflated with no parent and is then set as the
 * sheet's content in init.
 */
class SelectStepDialog(context: Context) : BottomSheetDialog(context, R.style.SheetDialog) {
    val binding: OverlayPermissionBindingBase =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_select_step_activate, null, false)
    /**
     * Optional. When it is null, the overlay and notification taps update the highlight but
     * request nothing.
     */
    var stepListener: OverlayPermissionHelper? = null
    val hostContext: Context
    /**
     * True highlights the overlay step and false the notification step; highlightSelection reads
     * it.
     */
    var overlaySelected = true

    init {
        this.hostContext = context
        setContentView(binding.root)
        val window = window
        if (window != null) {
            // Full width and wrap-content height, centred.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // setStatusBarColor needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS in order to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.setStatusBarColor(ContextCompat.getColor(context, android.R.color.transparent))
            // The light status bar flag gives dark status icons.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            // Passing the same value as flags and mask turns FLAG_LAYOUT_NO_LIMITS on, which lets
            // the window extend past the screen decorations.
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        // Expanded, so the sheet opens fully instead of peeking.
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED)
        // Back presses and outside taps do not close the sheet; imgClose dismisses it through
        // action 3.
        setCancelable(false)
        // Applied right after the content is set. The click handlers apply it again after each
        // permission request.
        setImmersive(this)

        // These codes match StepClickListener's constants: 0 accessibility, 1 overlay, 2
        // notification, 3 dismiss. Code 4 has no constant and is handled like 1.
        binding.accessibilityLayout.setOnClickListener(StepClickListener(this, 0))
        binding.tvManageOverlay.setOnClickListener(StepClickListener(this, 1))
        binding.tvNotification.setOnClickListener(StepClickListener(this, 2))
        binding.imgClose.setOnClickListener(StepClickListener(this, 3))
        binding.tvManageOverlay2.setOnClickListener(StepClickListener(this, 4))
    }

    fun refreshState() {
        // A granted overlay permission disables the button and halves its opacity. When the
        // permission is not granted, the alpha is 1 and setEnabled is not called.
        val overlayAlpha =
            if (Settings.canDrawOverlays(hostContext)) {
                binding.tvManageOverlay.setEnabled(false)
                0.5f
            } else {
                1.0f
            }
        binding.tvManageOverlay.setAlpha(overlayAlpha)

        val notificationAlpha =
            if (hasNotificationPermission()) {
                binding.tvNotification.setEnabled(false)
                0.5f
            } else {
                1.0f
            }
        binding.tvNotification.setAlpha(notificationAlpha)

        // An ad is requested only when the network is up, AppConfig.isLoadNativeDialogPer is set
        // and j_2.f(hostContext).c() returns true. Otherwise the ad area is hidden and cleared.
        if (com.bumptech.glide.DeviceUtils.isNetworkConnected(hostContext) && AppConfig.isLoadNativeDialogPer && j_2.f(hostContext).c()) {
            com.bumptech.glide.AppUtils.visible(binding.nativeAds)
            // The shimmer layout fills the ad area until NativeAdLoadCallback replaces it with the
            // ad or removes it on failure.
            val adView = LayoutInflater.from(hostContext)
                .inflate(R.layout.layout_native_small_media_shimer, null)
            binding.nativeAds.removeAllViews()
            binding.nativeAds.addView(adView)
            // Each call to refreshState starts a new load whose callback holds this dialog.
            b_2.e().m(hostContext, NativeAdLoadCallback(this, MODE_DIALOG), hostContext.getString(R.string.native_dialog_permission))
        } else {
            com.bumptech.glide.AppUtils.gone(binding.nativeAds)
            binding.nativeAds.removeAllViews()
        }
        // The POST_NOTIFICATIONS runtime permission exists from Android 13, so only those releases
        // show both step buttons. Earlier releases show tvManageOverlay2 alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            com.bumptech.glide.AppUtils.visible(binding.tvManageOverlay)
            com.bumptech.glide.AppUtils.visible(binding.tvNotification)
            com.bumptech.glide.AppUtils.gone(binding.tvManageOverlay2)
            // The notification step is highlighted only when the overlay permission is granted and
            // notifications are not. Every other combination, including both granted, highlights
            // the overlay step.
            if (Settings.canDrawOverlays(hostContext) && !hasNotificationPermission()) {
                overlaySelected = false
                highlightSelection()
            } else if (!Settings.canDrawOverlays(hostContext) && hasNotificationPermission()) {
                overlaySelected = true
                highlightSelection()
            } else {
                overlaySelected = true
                highlightSelection()
            }
        } else {
            com.bumptech.glide.AppUtils.gone(binding.tvManageOverlay)
            com.bumptech.glide.AppUtils.gone(binding.tvNotification)
            com.bumptech.glide.AppUtils.visible(binding.tvManageOverlay2)
            overlaySelected = true
        }
    }

    /**
     * Only the selected step gets the selected background and white text, and getPermisText names
     * that step's permission.
     */
    fun highlightSelection() {
        if (overlaySelected) {
            binding.tvManageOverlay.setBackgroundDrawable(ContextCompat.getDrawable(hostContext, R.drawable.bg_permistion_selected))
            binding.tvNotification.setBackgroundDrawable(ContextCompat.getDrawable(hostContext, R.drawable.bg_permistion_unselected))
            binding.getPermisText.setText(hostContext.getString(R.string.str_manager_overlay))
            binding.tvManageOverlay.setTextColor(ContextCompat.getColor(hostContext, R.color.white))
            binding.tvNotification.setTextColor(ContextCompat.getColor(hostContext, R.color.color_414141))
        } else {
            binding.tvManageOverlay.setBackgroundDrawable(ContextCompat.getDrawable(hostContext, R.drawable.bg_permistion_unselected))
            binding.tvNotification.setBackgroundDrawable(ContextCompat.getDrawable(hostContext, R.drawable.bg_permistion_selected))
            binding.getPermisText.setText(hostContext.getString(R.string.tx_notification))
            binding.tvManageOverlay.setTextColor(ContextCompat.getColor(hostContext, R.color.color_414141))
            binding.tvNotification.setTextColor(ContextCompat.getColor(hostContext, R.color.white))
        }
    }

    fun hasNotificationPermission(): Boolean {
        // Returns true only when the check result equals PERMISSION_GRANTED. Both refreshState and
        // the notification tap rely on it.
        return ContextCompat.checkSelfPermission(hostContext, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
    }

    companion object {
        @JvmStatic
        fun setImmersive(dialog: Dialog) {
            val decorView = dialog.window?.decorView
            // Does nothing when the dialog has no window.
            if (decorView != null) {
                decorView.setSystemUiVisibility(4098)
            }
        }
    }
}

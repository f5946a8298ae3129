/*
 * Full-screen dialog base that inflates a binding, runs its init hooks, then slides a content view
 * up from below the screen. slideIn and slideOut each animate for 300 ms and post a DialogRunnable
 * to the main looper after the same delay, action 0 to show and 1 to dismiss, so dismissal waits
 * for the exit animation.
 */
package app.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.alarm.callbacks.LazyFactory
import com.valdevio.antitheftalarm.alarm.phonesecurity.R

abstract class BaseBottomDialog<VB : ViewBinding>(
    context: Context,
    val bindingFactory: (LayoutInflater) -> VB
) : Dialog(context) {

    protected abstract val slideView: View
    protected val binding: VB by (lazy(LazyFactory(this, 1)) as Lazy<VB>)
    /**
     * Off-screen offset: on a 2400-pixel-tall display the view starts, and ends, 2400 pixels below
     * its resting place.
     */
    private val screenHeight: Int = context.resources.displayMetrics.heightPixels


    fun slideOut() {
        runCatching {
            slideView.animate().translationY(screenHeight.toFloat()).setDuration(300L).start()
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(DialogRunnable(this, 1), 300L)
        }.onFailure { it.printStackTrace() }
    }

    protected fun slideIn() {
        runCatching {
            // Reset first so the animation starts from below the screen even after an earlier
            // slide-out.
            slideView.translationY = screenHeight.toFloat()
            slideView.animate().translationY(0F).setDuration(300L).start()
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(DialogRunnable(this, 0), 300L)
        }.onFailure { it.printStackTrace() }
    }

    protected abstract fun initViews()

    protected abstract fun initData()

    protected abstract fun initListeners()


    override fun onCreate(savedInstanceState: Bundle?) {
        // Any failure during setup is printed instead of thrown.
        runCatching {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            window?.setLayout(MATCH_PARENT, MATCH_PARENT)
            slideView.setPadding(com.bumptech.glide.AppUtils.dpToPx(16), 0, com.bumptech.glide.AppUtils.dpToPx(16), 0)
            window?.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_transparent
                )
            )
            // Back presses go through the onBackPressed override to slideOut rather than
            // cancelling at once.
            setCancelable(false)

            initViews()
            initData()
            initListeners()
            slideIn()

        }.onFailure { it.printStackTrace() }
    }

    override fun onBackPressed() {
        slideOut()
    }

}

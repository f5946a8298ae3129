/*
 * Base activity that builds a view binding through a supplied factory, applies a saved language,
 * lays content behind a transparent status bar and hides the navigation bar while resumed.
 * onCreate runs in a fixed order: window setup, locale, setContentView (which normally creates the
 * binding), then the three init hooks. Touches outside a focused EditText close the soft keyboard.
 */
package app.ui

import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import app.locale.LocaleHolder
import app.prefs.PreferenceStore
import java.util.Locale

abstract class BaseBindingActivity<VB : ViewBinding>(val bindingFactory: (LayoutInflater) -> VB) :
    AppCompatActivity() {
    /**
     * Created on first read by LazyBindingProvider kind 0, which calls bindingFactory with this
     * activity's layoutInflater; that first read is normally setContentView in onCreate.
     */
    val binding: VB by (lazy(LazyBindingProvider(this, 0)) as Lazy<VB>)
    /**
     * Kind 1 builds one PreferenceStore around this activity on first access.
     */
    val preferenceStore: PreferenceStore by (lazy(LazyBindingProvider(this, 1)) as Lazy<PreferenceStore>)
    protected abstract fun initViews()
    protected abstract fun initListeners()
    protected abstract fun initObservers()

    /**
     * Becomes true after onStop; nothing in this class sets it back to false.
     */
    protected var isStopped = false
    override fun onStop() {
        super.onStop()
        isStopped = true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These flags let the layout extend under the status bar, which is then made transparent
        // so content shows through it.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT

        // 应用保存的语言设置；为空时使用系统默认语言
        run {
            val sharedPreferences: SharedPreferences = getSharedPreferences("data", MODE_PRIVATE)
            // The default "en" applies when the key is absent, so a fresh install takes the else
            // branch with English; only a stored empty string selects the device locale.
            val lang: String? = sharedPreferences.getString("KEY_LANGUAGE", "en")

            if (lang == "") {
                val config: Configuration = Configuration()
                val locale = Locale.getDefault()
                Locale.setDefault(locale)
                config.locale = locale
                resources.updateConfiguration(config, resources.displayMetrics)
            } else {
                if (lang != "") {
                    LocaleHolder.locale = Locale(lang)
                    if (lang != "" && lang != null) {
                        // Writing the value back persists it, so a missing key is stored as "en"
                        // after the first launch.
                        val editor = getSharedPreferences("data", MODE_PRIVATE).edit()
                        editor.putString("KEY_LANGUAGE", lang)
                        editor.apply()
                    }
                    Locale.setDefault(LocaleHolder.locale)
                    val config: Configuration = Configuration()
                    config.locale = LocaleHolder.locale
                    resources.updateConfiguration(config, resources.displayMetrics)
                }
            }
        }


        // The locale is applied above, before this inflation, so resources resolve in the chosen
        // language; the init hooks run after so they can reach inflated views.
        setContentView(binding.root)
        initViews()
        initListeners()
        initObservers()

    }

    override fun onResume() {
        super.onResume()
        // From Android 11 the decor view's controller is used and the listener is attached only
        // when that controller exists; older versions wrap the window and binding root. Both hide
        // navigation bars and gesture areas and let a swipe show them briefly.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.R) {
            val controller = ViewCompat.getWindowInsetsController(window.decorView)
            controller?.let {
                it.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                it.hide(WindowInsetsCompat.Type.navigationBars())
                it.hide(WindowInsetsCompat.Type.systemGestures())
                window.decorView.setOnSystemUiVisibilityChangeListener(ImmersiveModeListener(activity = this@BaseBindingActivity))
            }
        } else {
            WindowInsetsControllerCompat(window, binding.root).let { controller ->
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                controller.hide(WindowInsetsCompat.Type.navigationBars())
                controller.hide(WindowInsetsCompat.Type.systemGestures())
            }
            window.decorView.setOnSystemUiVisibilityChangeListener(ImmersiveModeListener(activity = this@BaseBindingActivity))
        }
    }


    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val view: View? = currentFocus
        if (view != null) {
            val action: Int = event!!.action
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
                if (view is EditText) {
                    if (!(view::class.java.name.startsWith("android.webkit."))) {
                        val location = IntArray(2)
                        view.getLocationOnScreen(location)
                        // Converts raw screen coordinates into the view's parent space: an
                        // EditText at screen x 100 with left 20 and a tap at raw x 50 gives 50 +
                        // 20 - 100 = -30, which is left of 20, so the keyboard is hidden.
                        val x = event.rawX + view.left - location[0]
                        val y = event.rawY + view.top - location[1]
                        if (x < view.left || x > view.right || y < view.top || y > view.bottom) {
                            if (window != null) {
                                val inputMethodManager: InputMethodManager =
                                    getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                                inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                            }
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }


}

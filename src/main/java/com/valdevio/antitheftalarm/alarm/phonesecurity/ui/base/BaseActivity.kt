package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.base

import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.prefs.PreferenceStore
import app.ui.BaseBindingActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.eventbus.EventRegistry
import java.lang.reflect.ParameterizedType

/**
 * A binding screen with a settings helper (VM) over the one preference store: the views are set up
 * in setupViewPager, then onPrepare runs and the alarm volume is maximised when needed.
 */
abstract class BaseActivity<VB : ViewBinding, VM : Any>(bindingFactory: (LayoutInflater) -> VB) :
    BaseBindingActivity<VB>(bindingFactory) {

    /** Built from VM's (PreferenceStore, Context) constructor; VM is the subclass's second type argument. */
    @Suppress("UNCHECKED_CAST")
    val viewModel: VM by lazy {
        val viewModelClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
        viewModelClass.getConstructor(PreferenceStore::class.java, Context::class.java)
            .newInstance(preferenceStore, this)
    }

    protected abstract fun setupViewPager()
    protected abstract fun onPrepare()
    protected abstract fun maximizeAlarmVolume()

    override fun initViews() {
        setupViewPager()
    }

    override fun initListeners() {
        onPrepare()
        maximizeAlarmVolume()
    }

    override fun initObservers() {
    }

    override fun onDestroy() {
        EventRegistry.unregister(this)
        super.onDestroy()
    }
}

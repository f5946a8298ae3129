/*
 * Lazy initializer for BaseBindingActivity: kind 0 inflates the binding with the activity's
 * layoutInflater, and any other kind creates a PreferenceStore.
 */
package app.ui

import app.prefs.PreferenceStore

class LazyBindingProvider(
    private val activity: BaseBindingActivity<*>,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {

        return when (kind) {
            0 -> activity.bindingFactory(activity.layoutInflater)
            else -> PreferenceStore(activity)
        }
    }
}

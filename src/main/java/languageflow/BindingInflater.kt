/*
 * Adapts the binding type's inflate call into a function object that takes a LayoutInflater and
 * returns the inflated binding.
 */
package languageflow

import android.view.LayoutInflater
import app.binding.NativeScreenBindingBase as ActivityLanguageBinding

object BindingInflater : (LayoutInflater) -> ActivityLanguageBinding {

    override fun invoke(layoutInflater: LayoutInflater): ActivityLanguageBinding {
        return ActivityLanguageBinding.inflate(layoutInflater)
    }
}

/*
 * Provides a function object that builds the binding by calling its static inflate with the given
 * LayoutInflater.
 */
package app.belviria.ui

import android.view.LayoutInflater
import app.binding.RecyclerItemBindingBase as ActivityBelviRiaBinding

/**
 * Function that inflates [ActivityBelviRiaBinding].
 */
object BelviRiaBindingInflater : (LayoutInflater) -> ActivityBelviRiaBinding {
    override fun invoke(inflater: LayoutInflater): ActivityBelviRiaBinding {
        return ActivityBelviRiaBinding.inflate(inflater)
    }
}

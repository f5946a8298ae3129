/*
 * Function object that inflates the main screen's HomeContentBinding from a LayoutInflater.
 */
package app.main

import android.view.LayoutInflater
import app.binding.HomeContentBinding

object MainBindingInflater : (LayoutInflater) -> HomeContentBinding {
    override fun invoke(inflater: LayoutInflater): HomeContentBinding {
        return HomeContentBinding.inflate(inflater)
    }
}

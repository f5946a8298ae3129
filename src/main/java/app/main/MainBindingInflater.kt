package app.main

import android.view.LayoutInflater
import app.binding.HomeContentBinding

object MainBindingInflater : (LayoutInflater) -> HomeContentBinding {
    override fun invoke(p1: LayoutInflater): HomeContentBinding {
        return HomeContentBinding.inflate(p1)
    }
}

/*
 * A function object that turns a LayoutInflater into an inflated OnboardingBinding.
 */
package onboarding

import android.view.LayoutInflater
import app.binding.OnboardingBinding

object OnboardingInflater : (LayoutInflater) -> OnboardingBinding {

    override fun invoke(inflater: LayoutInflater): OnboardingBinding {
        return OnboardingBinding.inflate(inflater)
    }
}

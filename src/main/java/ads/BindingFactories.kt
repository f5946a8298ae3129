package ads

import android.view.LayoutInflater
import app.binding.RecyclerScreenBindingBase

/** The bindings screens inflate their layouts with. CHOICE: the choice screen (activity_choice). */
object BindingFactories {
    @JvmField
    val CHOICE: (LayoutInflater) -> RecyclerScreenBindingBase = RecyclerScreenBindingBase::inflate
}

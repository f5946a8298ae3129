/*
 * A single Function0 whose kind decides what invoke builds from source: a preference store, a
 * dialog's view binding, one of three adapters, a polymorphic serial descriptor, or a hash of a
 * built descriptor. The source must have the type its kind expects, or the cast fails.
 */
package app.alarm.callbacks

import android.content.Context

import androidx.viewbinding.ViewBinding

import com.valdevio.antitheftalarm.alarm.phonesecurity.services.FTouchSensorService
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.choice.ChoiceAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.playsound.PlaySoundAct

import adapters.ChoiceAdapter
import app.ui.adapters.DelayAdapter
import app.ui.adapters.TimeDelayAdapter
import builders.DescriptorBuilders
import descriptors.BuiltDescriptor
import descriptors.ClassBoundDescriptor
import descriptors.Descriptor
import descriptors.OpenKind
import app.ui2.DispatchingFunction
import app.prefs.PreferenceStore
import serializers.PolySerializer
import app.ui.BaseBottomDialog

import kotlin.jvm.internal.Lambda

import util.CoroutineUtils

class LazyFactory(@JvmField val source: Any?, @JvmField val kind: Int) :
    Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any =
        when (this.kind) {
            0 -> PreferenceStore(
                this.source as FTouchSensorService
            )

            1 -> {
                // Calls the dialog's bindingFactory with the dialog's layoutInflater and casts the
                // result to ViewBinding.
                val dialog = source as BaseBottomDialog<*>
                dialog.bindingFactory.invoke(dialog.layoutInflater) as ViewBinding
            }

            2 -> ChoiceAdapter(this.source as ChoiceAct)
            3 -> DelayAdapter(this.source as Context)
            4 -> TimeDelayAdapter(this.source as PlaySoundAct)

            5 -> {
                val serializer = this.source as PolySerializer
                // Builds an open-kind descriptor named kotlinx.serialization.Polymorphic with no
                // element descriptors and a DispatchingFunction made from the serializer with code
                // 10. The descriptor is then bound to the serializer's base class.
                val descriptor = DescriptorBuilders.buildDescriptor(
                    "kotlinx.serialization.Polymorphic", OpenKind.INSTANCE,
                    arrayOf<Descriptor>(), DispatchingFunction(serializer, 10)
                )
                val baseClass = serializer.baseClass
                ClassBoundDescriptor(descriptor, baseClass)
            }

            else -> {
                // Any kind outside 0 to 5 returns a hash of the descriptor and its type
                // parameters, boxed as Any.
                val descriptor = this.source as BuiltDescriptor
                CoroutineUtils.computeHashCode(descriptor, descriptor.typeParameters)
            }
        }
}

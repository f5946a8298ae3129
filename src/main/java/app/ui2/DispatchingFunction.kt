/*
 * Packs many unrelated single-argument callbacks into one class: kind, fixed at construction,
 * decides both what target is cast to and what invoke does with its argument. invoke casts value
 * and forwards to a helper, handling kinds 2, 5 and 7 inline. Each helper switches on kind again,
 * and its else branch takes every kind it does not list, so the kind must match target's real type
 * or a ClassCastException is thrown.
 */
package app.ui2

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.view.View
import app.builders.Descriptors
import app.builtins.BuiltinSerializers
import app.channels.ResourceHandle
import config.AppConfig
import app.core.PendingContinuation
import app.descriptors.ClassDescriptor
import app.descriptors.Descriptor
import app.descriptors.DescriptorBuilder
import app.descriptors.DynamicKind
import app.permission.dialog.DelaySelectionDialog
import app.encoding.TreeEncoder
import app.json.ElementNode
import app.lambdas.DescriptorLambdas
import app.options.DelayOption
import app.prefs.PreferenceStore
import app.serial.tagged.AnnotatedSerializer
import app.serial.tagged.GeneratedDescriptor
import app.serial.tagged.TextSerializer
import app.serial.tagged.TripleValueSerializer
import app.serializers.ElementSerializer
import app.serializers.PolymorphicTypeSerializer
import app.update.UpdateChecker
import com.valdevio.antitheftalarm.alarm.phonesecurity.services.FTouchSensorService
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.customview.SettingView
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.customview.TitleView
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.lighscreen.LightScreenAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.lockscreen.LockScreenAct
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.main.MainAct
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Ref

/**
 * Single-argument function whose behaviour is selected by [kind]; [target] is the object it acts on.
 */
class DispatchingFunction(private val target: Any, private val kind: Int,) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Kind 11 reads the name and descriptor arrays of a ClassDescriptor; every other kind, 13
     * through invoke, uses GeneratedDescriptor's getElementDescriptor. An element named "id" whose
     * descriptor's serialName is "kotlin.Int" gives "id: kotlin.Int".
     */
    fun elementDescription(index: Int): String {
        return when (kind) {
            11 -> {
                val descriptor = target as ClassDescriptor
                descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].serialName
            }

            else -> {
                val descriptor = target as GeneratedDescriptor
                descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).serialName
            }
        }
    }

    /**
     * The view argument is never read. Kinds 0 and 1 fire the onClick callbacks of SettingView and
     * TitleView, kind 3 stops the alarm in LightScreenAct, and every other kind, 4 through invoke,
     * calls LockScreenAct.onBackPressed.
     */
    fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as SettingView).onClick.invoke()
            }

            1 -> {
                (target as TitleView).onClick.invoke()
            }

            3 -> {
                val activity = target as LightScreenAct
                // runCatching covers the whole sequence, so a failure at any step skips all later
                // steps, navigation included, and is only printed.
                activity.runCatching {
                    FTouchSensorService.isAlarmRunning.setValue(false)
                    val prefs = preferenceStore.preferences
                    // With no preferences object the count reads as 0 and nothing is written;
                    // otherwise count_alarm goes up by one, for example from 4 to 5.
                    val count = prefs?.getInt("count_alarm", 0) ?: 0
                    prefs?.edit()?.putInt("count_alarm", count + 1)?.apply()
                    preferenceStore.preferences?.let {
                        PreferenceStore.putBoolean(it, "SHARE_PREF_ACTIVE", false)
                    }
                    val effectView = binding.effectView
                    effectView.cancelAnimation()
                    val isKeyguardLocked = (activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
                    // Set before MainAct starts: true when the keyguard is locked or the screen is
                    // not interactive, false only when the device is unlocked and awake.
                    AppConfig.STATE_FINISH_AFFINITY = isKeyguardLocked ||
                        (activity.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive.not()
                    val intent = Intent(activity, MainAct::class.java).also {
                        it.putExtra("KEY_STOP_SOUND", true)
                    }
                    com.bumptech.glide.AppUtils.startActivity(activity, intent)
                    // Called after the start request; it finishes this activity and those below it
                    // in the task that share its affinity.
                    finishAffinity()
                }.exceptionOrNull()?.printStackTrace()
            }

            else -> {
                (target as LockScreenAct).onBackPressed()
            }
        }
    }

    /**
     * Kind 10 adds a String "type" element and a dynamically kinded "value" element, kind 12 only
     * copies annotations, and every other kind, 14 through invoke, adds "first", "second" and
     * "third" from the three component serializers in that order.
     */
    fun buildDescriptor(builder: DescriptorBuilder) {
        when (kind) {
            10 -> {
                BuiltinSerializers.serializerFor(String.Companion)
                DescriptorBuilder.addElement(builder, "type", TextSerializer.descriptor)
                val serializer = target as PolymorphicTypeSerializer
                // The serial name wraps the simple name of baseClass in
                // kotlinx.serialization.Polymorphic<...>.
                DescriptorBuilder.addElement(
                    builder,
                    "value",
                    Descriptors.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<" + (serializer.baseClass as ClassReference).simpleName + ">",
                        DynamicKind,
                        emptyArray<Descriptor>(),
                        DescriptorLambdas.defaultBuilder
                    )
                )
                builder.annotations = serializer.annotations
            }

            12 -> {
                builder.annotations = (target as AnnotatedSerializer).annotations
            }

            else -> {
                val serializer = target as TripleValueSerializer
                DescriptorBuilder.addElement(builder, "first", serializer.firstSerializer.descriptor)
                DescriptorBuilder.addElement(builder, "second", serializer.secondSerializer.descriptor)
                DescriptorBuilder.addElement(builder, "third", serializer.thirdSerializer.descriptor)
            }
        }
    }

    /**
     * Kind 15 stores node under the encoder's last tag, so tags must not be empty here; every
     * other kind, 16 through invoke, writes node into a Ref.ObjectRef, the box for a captured
     * local var, so the enclosing code reads the node after the call.
     */
    fun handleNode(node: ElementNode) {
        when (kind) {
            15 -> {
                val encoder = target as TreeEncoder
                encoder.putElement(encoder.tags.last(), node)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = node
            }
        }
    }

    /**
     * kind selects both how value is cast and what is returned. Click, dialog, update and descriptor
     * kinds return Unit.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0, 1, 3, 4 -> {
                onClick(value as View)
                Unit
            }

            2 -> {
                val option = value as DelayOption
                val dialog = target as DelaySelectionDialog
                dialog.onSelected.invoke(option)
                dialog.slideOut()
                Unit
            }

            // Only UPDATE_AVAILABLE starts the flow; the checker's activity and request code are
            // passed so the outcome returns to that activity's result callback under that code.
            // Any other availability reports onUpdateUnavailable.
            5 -> {
                val info = value as AppUpdateInfo
                // 2: an update is available
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    val checker = target as UpdateChecker
                    val activity = checker.activity
                    val requestCode = checker.requestCode
                    // 1: immediate update flow
                    checker.updateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, requestCode)
                } else {
                    (target as UpdateChecker).listener.onUpdateUnavailable()
                }
                Unit
            }

            6, 8, 9 -> {
                // The cast to Throwable? selects the overload below; passing the untyped value
                // would recurse into this method without end.
                invoke(value as Throwable?)
                Unit
            }

            7 -> {
                val cause = value as Throwable
                @Suppress("UNCHECKED_CAST")
                val function = target as (Throwable) -> Any?
                // Keep the mapped exception only if it carries the original message
                runCatching {
                    val mapped = function(cause) as Throwable
                    // With cause message "boom", a mapped exception whose message is "boom" is
                    // kept, as is one whose message equals cause.toString(), such as
                    // "java.io.IOException: boom"; any other message gives null, as does a
                    // function that throws or returns a non-Throwable.
                    if (cause.message != mapped.message && mapped.message != cause.toString()) null else mapped
                }.getOrNull()
            }

            10, 12, 14 -> {
                buildDescriptor(value as DescriptorBuilder)
                Unit
            }

            // toInt truncates, so a Double 2.9 selects element 2.
            11, 13 -> elementDescription((value as Number).toInt())

            15, 16 -> {
                handleNode(value as ElementNode)
                Unit
            }

            else -> {
                // Only casts are done here: value must be a List, and the result is target itself as
                // an ElementSerializer.
                value as List<*>
                target as ElementSerializer
            }
        }
    }

    /**
     * cause is never read. Kind 6 resumes the PendingContinuation with a successful Unit, kind 8
     * releases the ResourceHandle, and every other kind, 9 through invoke, cancels the
     * CancellationTokenSource.
     */
    fun invoke(cause: Throwable?) {
        when (kind) {
            6 -> {
                (target as PendingContinuation).resumeWith(Result.success(Unit))
            }

            8 -> {
                (target as ResourceHandle).release()
            }

            else -> {
                (target as CancellationTokenSource).cancel()
            }
        }
    }
}

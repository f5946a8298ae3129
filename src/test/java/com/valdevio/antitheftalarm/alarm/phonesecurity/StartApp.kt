/*
 * A manual runner driven by system properties, with no assertions. It builds one explicit intent,
 * then loops: each pass builds the activity for the current intent, advances the main looper,
 * dumps texts and a picture, and plays taps until one of them starts an activity. It then reads
 * Robolectric's queues of started services and activities, and the first in-package activity
 * intent becomes the next pass's input. The tap queue is shared across passes, so taps a screen
 * cannot match carry over to the next screen.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the app the way Android would, with Robolectric as the host (README, "Start"): App, then
 * the launcher activity (or -Dstart.activity=<class>, with -Dstart.extras=KEY=value,... as intent
 * extras: true/false and whole numbers are typed), lets the main looper run -Dstart.seconds (3) on
 * each screen and follows the activities the app starts. For each it prints the class name and the
 * visible texts and saves a PNG of its window under target/start/. -Dstart.granted=true grants the
 * overlay and notification permissions first; -Dstart.taps=a,b,... taps, in turn, each visible
 * text or view id (as in the layout) of the screen on show, printing the texts at once and after
 * the run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // A non-numeric value throws NumberFormatException here.
        val seconds = System.getProperty("start.seconds", "3").toLong()
        // A blank property counts as unset. A name starting with "." is made relative to the
        // package, so ".ui.main.MainAct" becomes app.packageName + ".ui.main.MainAct". The
        // launcher fallback's !! throws when the app has no launch intent.
        val first = System.getProperty("start.activity")?.takeIf { it.isNotBlank() }
            ?.let { Intent().setClassName(app, if (it.startsWith(".")) app.packageName + it else it) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Entries without '=' are dropped, and limit 2 keeps later '=' in the value: "url=a=b"
        // gives key url and value "a=b".
        System.getProperty("start.extras", "").split(',').filter { it.contains('=') }.forEach {
            val (key, value) = it.split('=', limit = 2)
            // Order matters: "true" becomes a Boolean before the Int test, and "007" becomes 7.
            // "3000000000" overflows Int, so toIntOrNull gives null and it stays a String.
            when {
                value == "true" || value == "false" -> first.putExtra(key, value.toBoolean())
                value.toIntOrNull() != null -> first.putExtra(key, value.toInt())
                else -> first.putExtra(key, value)
            }
        }
        val taps = ArrayDeque(System.getProperty("start.taps", "").split(',').filter { it.isNotBlank() })
        // Only the exact string "true" grants anything.
        if (System.getProperty("start.granted") == "true") {
            ShadowSettings.setCanDrawOverlays(true)
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        }
        val out = File("target/start").apply { mkdirs() }
        var intent: Intent? = first
        var step = 1
        // The cap of 12 screens ends a chain of activities that keep starting one another.
        while (intent != null && step <= 12) {
            // The !! holds for later passes because the filter below skips intents without a
            // component.
            val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            // Advances the clock by the given seconds and runs tasks that fall due in that window,
            // such as a timer of 2 seconds with the default of 3.
            ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS)
            println("== $step. ${activityClass.name}" + if (activity.isFinishing) " (finished)" else "")
            texts(activity.window.decorView).forEach { println("   text: $it") }
            val png = File(out, "$step-${activityClass.simpleName}.png")
            save(activity.window.decorView, png)
            println("   picture: ${png.path}")
            // Tapping stops once a tap has started an activity, so the remaining taps go to the
            // next screen. peek leaves the intent queued for the read below.
            while (taps.isNotEmpty() && shadowOf(app).peekNextStartedActivity() == null) {
                // The first target not shown on this screen stops tapping here and stays queued.
                val target = find(activity.window.decorView, taps.first()) ?: break
                (generateSequence(target) { it.parent as? View }.firstOrNull { it.isClickable } ?: target).performClick()
                ShadowLooper.idleMainLooper()
                println("   tap ${taps.removeFirst()}: " + texts(activity.window.decorView).joinToString(" | "))
                ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS)
                println("   ${seconds}s later: " + texts(activity.window.decorView).joinToString(" | "))
            }
            // Drains the started-services queue; the services are only printed, never run.
            var service = shadowOf(app).nextStartedService
            while (service != null) {
                println("   started service: ${service.component?.className}")
                service = shadowOf(app).nextStartedService
            }
            intent = shadowOf(app).nextStartedActivity
            // Intents for other packages, or with no component, are printed and skipped. Intents
            // queued after the one taken stay queued and are read after the next screen.
            while (intent != null && intent.component?.packageName != app.packageName) {
                println("   started outside the app: $intent")
                intent = shadowOf(app).nextStartedActivity
            }
            step++
        }
    }

    /**
     * Depth-first: a hidden view hides its whole subtree and blank texts are dropped. Buttons
     * count as TextViews, so the TextView case is tested before the ViewGroup case.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Matches the exact text or the id's entry name, such as "btnStart" for R.id.btnStart.
     * runCatching covers ids without a resource entry, where getResourceEntryName throws.
     */
    private fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view.id != View.NO_ID && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    private fun save(root: View, file: File) {
        val metrics = root.resources.displayMetrics
        // Measures and lays out the tree at exactly the display size, so the bitmap and the views
        // agree before drawing.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality 100 has no effect; use closes the stream.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

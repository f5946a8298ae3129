/*
 * Packs several unrelated callbacks into one class that holds a kind code, a target and an
 * argument. Each interface method casts target and argument to the types its branch expects, then
 * forwards them with the callback's own input to a static helper, or sets state directly. The
 * constructor fixes which branch runs, so kind must be paired with a target and an argument of
 * matching types, or a cast throws ClassCastException. The splash branch of onComplete does the
 * most work: it copies remote-config booleans into the shared AppConfig and CollapseBannerConfig
 * fields, then schedules the next onboarding step three seconds later.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import android.os.Handler
import android.util.Log

import androidx.arch.core.util.Function
import androidx.concurrent.futures.CallbackToFutureAdapter

import com.applovin.impl.ql
import com.applovin.impl.sdk.ad.AppLovinAdImpl
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.splash.SplashAct
import com.facebook.internal.v_2
import com.facebook.k0_2
import com.facebook.q_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.core.Transaction
import com.google.firebase.firestore.core.TransactionRunner
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.nlbn.ads.util.AdManagerProvider
import com.nlbn.ads.util.DelayedCallback
import com.nlbn.ads.util.DelayedInterLoader

import banner.CollapseBannerConfig
import config.AppConfig
import kotlinx.coroutines.Deferred as AsyncResult
import events.EventReporter
import filework.FileResult
import filework.FileWorker
import holders.FavoriteSoundHolder
import safety.CrashGuard

import java.io.File
import java.util.Date

/** Bundles several callbacks in one class; [kind] selects which one a shared entry point runs. */
class a_2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) :
    CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>, FavoriteSoundHolder,
    SynchronizationGuard.CriticalSection<Any?>, Continuation<Any?, Any?>, OnCompleteListener<Any?> {

    /**
     * Sets both the result and the file on the FileWorker before running its onReady hook, so the
     * hook sees both values. A null hook is skipped.
     */
    override fun onFileReady(file: File) {
        val worker = target as FileWorker
        val result = argument as FileResult
        worker.result = result
        worker.file = file
        worker.onReady?.run()
    }

    /**
     * CrashGuard wraps each layer: a blocked class is skipped, and a throwable goes to
     * CrashGuard.handle instead of propagating. The reporter starts only when the settings flag h
     * is true and k0_2.g.a() returns true.
     */
    fun startEventReporter() {
        val settings = target as v_2?
        val appId = argument as String?
        if (!CrashGuard.isBlocked(EventReporter::class.java)) {
            try {
                // Stays false if k0_2 is blocked or its calls throw, and then the reporter is not
                // started.
                var enabled = false
                // A null settings object counts as false.
                val flag = settings != null && settings.h
                if (!CrashGuard.isBlocked(k0_2::class.java)) {
                    try {
                        k0_2.a.e()
                        enabled = k0_2.g.a()
                    } catch (e: Throwable) {
                        CrashGuard.handle(k0_2::class.java, e)
                    }
                }
                if (flag && enabled) {
                    val reporter = EventReporter.instance
                    if (!CrashGuard.isBlocked(reporter)) {
                        try {
                            // started is set before the task is submitted, so a later call skips
                            // the start even if the submitted task has not run yet.
                            if (!EventReporter.started) {
                                EventReporter.started = true
                                q_2.c().execute(androidx.constraintlayout.helper.widget.a_2(appId!!, 14))
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handle(reporter, e)
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handle(EventReporter::class.java, e)
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // kind picks the callback: 0 is the splash remote-config fetch, 1 and every other value go to
        // TransactionRunner.
        when (kind) {
            0 -> {
                val config = target as FirebaseRemoteConfig
                val act = argument as SplashAct
                // On a failed fetch nothing else happens: no flags are copied and nothing is
                // scheduled from here.
                if (task.isSuccessful) {
                    val fetched = task.result as Boolean?
                    val collapseBanner = config.getBoolean("is_load_banner_collapse_home")
                    AppConfig.isLoadNativeLanguage = SplashAct.getRemoteBoolean("is_load_native_language")
                    AppConfig.isLoadNativeIntro1 = SplashAct.getRemoteBoolean("is_load_native_intro1")
                    AppConfig.isLoadNativeIntro2 = SplashAct.getRemoteBoolean("is_load_native_intro2")
                    AppConfig.isLoadNativeIntro3 = SplashAct.getRemoteBoolean("is_load_native_intro3")
                    SplashAct.getRemoteBoolean("is_load_banner_all")
                    val home1 = SplashAct.getRemoteBoolean("is_load_native_home1")
                    val home2 = SplashAct.getRemoteBoolean("is_load_native_home2")
                    val home3 = SplashAct.getRemoteBoolean("is_load_native_home3")
                    val home4 = SplashAct.getRemoteBoolean("is_load_native_home4")
                    AppConfig.isLoadNativeChoices = SplashAct.getRemoteBoolean("is_load_native_choices")
                    AppConfig.isLoadNativeDetailAlarm = SplashAct.getRemoteBoolean("is_load_native_detail_alarm")
                    AppConfig.isLoadNativeSetting = SplashAct.getRemoteBoolean("is_load_native_setting")
                    AppConfig.isLoadBannerSetting = SplashAct.getRemoteBoolean("is_load_banner_setting")
                    AppConfig.isLoadNativeLanguageSetting = SplashAct.getRemoteBoolean("is_load_native_language_setting")
                    AppConfig.isLoadNativeFavourite = SplashAct.getRemoteBoolean("is_load_native_favourite")
                    AppConfig.isLoadNativeDialogPer = SplashAct.getRemoteBoolean("is_load_native_dialog_per")
                    AppConfig.isLoadInterChoices1 = SplashAct.getRemoteBoolean("is_load_inter_choices_1")
                    AppConfig.isLoadInterChoices2 = SplashAct.getRemoteBoolean("is_load_inter_choices_2")
                    AppConfig.isLoadInterHomeSound = SplashAct.getRemoteBoolean("is_load_inter_home_sound")
                    AppConfig.isLoadNativeLanguageSelect = SplashAct.getRemoteBoolean("is_load_native_language_select")
                    AppConfig.isLoadInterIntro = SplashAct.getRemoteBoolean("is_load_inter_intro")
                    AppConfig.isLoadNativePermission = SplashAct.getRemoteBoolean("is_load_native_permission")
                    // The collapse-banner flag and the four home-native flags are assigned only
                    // after every read has finished.
                    CollapseBannerConfig.enabled = collapseBanner
                    AppConfig.isLoadNativeHome1 = home1
                    AppConfig.isLoadNativeHome2 = home2
                    AppConfig.isLoadNativeHome3 = home3
                    AppConfig.isLoadNativeHome4 = home4
                    Log.d("DevTag", collapseBanner.toString())
                    val manager = AdManagerProvider.getManager()
                    val adUnit = act.getString(R.string.inter_splash)
                    val callback = onboarding.OnboardCompleteAction(act, 2)
                    // Both paths run OnboardCompleteAction with code 2 after 3000 ms on a Handler.
                    // If ads may be requested, pendingInterstitial is cleared first and
                    // DelayedInterLoader is given the splash interstitial unit. Otherwise the
                    // action is wrapped in DelayedCallback.
                    if (manager.canRequestAds()) {
                        com.nlbn.ads.util.b_2.e()
                        manager.pendingInterstitial = null
                        Handler().postDelayed(DelayedInterLoader(manager, act, adUnit, callback, 0), 3000L)
                    } else {
                        Handler().postDelayed(DelayedCallback(callback, 1), 3000L)
                    }
                }
            }
            1 -> TransactionRunner.a(target as TransactionRunner, argument as Transaction, task)
            else -> TransactionRunner.b(target as TransactionRunner, argument as Task<*>, task)
        }
    }

    /**
     * Passes both string fields and the input, cast to ql, to AppLovinAdImpl.b and returns its
     * result. An input that is not a ql throws ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        return AppLovinAdImpl.b(target as String, argument as String, input as ql)
    }

    /**
     * Connects the Deferred in target to a CallbackToFutureAdapter future by passing it, argument
     * and the completer to CoroutineAdapterKt.a. The returned value becomes the future's debug
     * tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return CoroutineAdapterKt.a(target as AsyncResult<*>, argument, completer)
    }

    /**
     * SynchronizationGuard calls this when it runs the object as a critical section, and the
     * Uploader helper's return value becomes the section's result.
     */
    override fun execute(): Any? {
        // kind 5 passes argument as an Iterable; every other value passes it as a Map.
        return when (kind) {
            5 -> Uploader.g(target as Uploader, argument as Iterable<*>)
            else -> Uploader.c(target as Uploader, argument as Map<*, *>)
        }
    }

    /**
     * The value returned here becomes the result of the Task created by continueWith, and an
     * exception thrown by the helper makes that Task fail.
     */
    override fun then(task: Task<Any?>): Any? {
        // kind 7 passes a Date, 8 passes a Map, and any other value passes a Task to the realtime
        // client.
        return when (kind) {
            7 -> ConfigFetchHandler.d(target as ConfigFetchHandler, argument as Date, task)
            8 -> ConfigFetchHandler.e(target as ConfigFetchHandler, argument as Map<*, *>, task)
            else -> ConfigRealtimeHttpClient.a(target as ConfigRealtimeHttpClient, argument as Task<*>, task)
        }
    }
}

/*
 * Application entry point that initializes Firebase, observes the whole process lifecycle and
 * registers the splash activity with the ad manager. Failures in the last two steps are printed
 * and skipped, so startup goes on.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.splash.SplashAct
import com.google.firebase.FirebaseApp
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AdsApplication
import config.AppConfig

class App:AdsApplication(),LifecycleObserver {
    companion object{
        const val MAX_VALUE_PLACEHOLDER=0
    }
    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        try {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            AdManager.getInstance().registerActivity(SplashAct::class.java)
        }catch (e:Throwable){e.printStackTrace()}

    }

    /**
     * Process-wide pause, sent after the app's last activity pauses; nothing here sets the flag
     * back to true.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        AppConfig.isInForeground=false
    }
}

package ads

/** The app's ad callback: when the ad flow is over (onNextAction), the app's next step (run) goes on. */
open class AdCallback : com.nlbn.ads.callback.AdCallback(), Runnable {
    override fun onNextAction() {
        run()
    }

    override fun run() {
    }
}

package ads

import android.app.Activity
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.choice.ChoiceAct

/** Goes back once the back interstitial is over; code names the screen (ChoiceAct.CHOICE_CODE). */
class BackAdCallback(private val activity: Activity, private val code: Int) : AdCallback() {
    override fun run() {
        if (code == ChoiceAct.CHOICE_CODE) {
            activity.finish()
        }
    }
}

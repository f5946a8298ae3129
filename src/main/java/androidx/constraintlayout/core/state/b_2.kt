package androidx.constraintlayout.core.state

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The app's merged result callbacks that need no screen, picked by kind. 19: the sound detail
 * screen's result and 20: the settings screen's result; home reads neither (its onResume
 * refreshes the list and the permission label).
 */
class b_2(private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            19, 20 -> Unit
        }
    }
}

/*
 * Shows one onboarding content page inside the shared fragment_intro shell. The page index stored
 * by newInstance picks a layout from LAYOUTS, which is placed in the content frame. The next
 * button posts the same event as the ad pages do.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.intro

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.valdevio.antitheftalarm.alarm.phonesecurity.R
import com.valdevio.antitheftalarm.alarm.phonesecurity.eventbus.ActionEvent
import org.greenrobot.eventbus.EventBus

/** An intro content page (the onboarding page of the same index); next posts "actionNext". */
class IntroPageFragment : Fragment(R.layout.fragment_intro) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val page = requireArguments().getInt(KEY_PAGE)
        // page must be 0, 1 or 2, or the array lookup throws. Passing true attaches the inflated
        // page under fr_intro_content at once.
        layoutInflater.inflate(LAYOUTS[page], view.findViewById<FrameLayout>(R.id.fr_intro_content), true)
        ViewCompat.requireViewById<View>(view, R.id.tv_next).setOnClickListener {
            EventBus.getDefault().post(ActionEvent("actionNext"))
        }
    }

    companion object {
        private const val KEY_PAGE = "KEY_PAGE"
        private val LAYOUTS = intArrayOf(
            R.layout.layout_onboarding_1,
            R.layout.layout_onboarding_2,
            R.layout.layout_onboarding_3
        )

        fun newInstance(page: Int) = IntroPageFragment().apply { arguments = Bundle().apply { putInt(KEY_PAGE, page) } }
    }
}

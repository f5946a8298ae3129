package com.valdevio.antitheftalarm.alarm.phonesecurity.ui.intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The intro pages: three content pages, with a native ad page after the first (flow 0 or 1) and
 * after the second (flow 0 or 2); flow 3 shows no ad page.
 */
class IntroAdapter(activity: FragmentActivity, flow: Int) : FragmentStateAdapter(activity) {
    // Content page indexes, with AD_PAGE where an ad page goes.
    private val pages = ArrayList<Int>().apply {
        add(0)
        if (flow == 0 || flow == 1) add(AD_PAGE)
        add(1)
        if (flow == 0 || flow == 2) add(AD_PAGE)
        add(2)
    }

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment =
        if (pages[position] == AD_PAGE) IntroAdFragment.newInstance(position)
        else IntroPageFragment.newInstance(pages[position])

    companion object {
        const val AD_PAGE = -1
    }
}

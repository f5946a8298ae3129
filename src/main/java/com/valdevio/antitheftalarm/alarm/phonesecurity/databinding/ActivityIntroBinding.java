/*
 * Gives typed access to the intro layout. inflate builds the view tree with no parent and passes
 * its root and pager to the private constructor, so inflate is the only way to get a binding.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

/** View binding of activity_intro: the root and its pager. */
public final class ActivityIntroBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ViewPager2 viewPager;

    private ActivityIntroBinding(FrameLayout rootView, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityIntroBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_intro, null, false);
        // The root is cast to FrameLayout, so the layout's top view must be one. A pager missing
        // from the layout gives a null viewPager here rather than an error.
        return new ActivityIntroBinding((FrameLayout) root, root.findViewById(R.id.viewPager));
    }
}

/*
 * Declares the onboarding screen's view holder: three dot images, a frame, a next label and a
 * ViewPager2, all public final and filled by a subclass through the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public abstract class OnboardingBinding extends ViewDataBinding{
	
	public final AppCompatImageView dotOne;

	public final AppCompatImageView dotThree;

	public final AppCompatImageView dotTwo;

	public final FrameLayout frame;

	public final AppCompatTextView nextLabel;

	public final ViewPager2 pager;

	/**
	 * dotThree comes before dotTwo in the parameters, so a subclass passes the dots in the order
	 * one, three, two.
	 */
	public OnboardingBinding(Object bindingComponent, View root, AppCompatImageView dotOne, AppCompatImageView dotThree,
			AppCompatImageView dotTwo, FrameLayout frame, AppCompatTextView nextLabel, ViewPager2 pager) {
		// ViewDataBinding is given a local field count of zero.
		super(bindingComponent, root,LOCAL_FIELD_COUNT);
		
		this.dotOne = dotOne;
		this.dotThree = dotThree;
		this.dotTwo = dotTwo;
		this.frame = frame;
		this.nextLabel = nextLabel;
		this.pager = pager;
	}
	public static final int LOCAL_FIELD_COUNT;
	static{
		LOCAL_FIELD_COUNT = 0;
	}

	/** Inflates activity_onboarding with no parent and builds its binding. */
	public static OnboardingBinding inflate(LayoutInflater inflater) {
		return inflateInternal(inflater, R.layout.activity_onboarding, null, false, null);
	}
}

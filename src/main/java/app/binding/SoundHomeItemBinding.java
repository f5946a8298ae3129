/*
 * Binds the home sound list item with plain view binding rather than data binding. inflate looks
 * up five required children in a fixed order and builds the binding only if all of them exist;
 * otherwise it throws with the name of the first one missing. checkAdViews applies the same check
 * to a native ad layout and then casts its root to ShimmerFrameLayout. getRoot returns rootView
 * cast according to layoutKind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valdevio.antitheftalarm.alarm.phonesecurity.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;

public final class SoundHomeItemBinding implements ViewBinding{

	public final View ctr1;

	public final ViewGroup rootView;

	public final ImageView imgDefault;

	public final ImageView nextButton;

	public final TextView soundName;

	public final LottieAnimationView imgSound;
	
	/**
	 * Selects the cast in getRoot. The only constructor sets it to 0, so getRoot returns rootView
	 * as a ConstraintLayout.
	 */
	public final int layoutKind;
	
	public SoundHomeItemBinding(ConstraintLayout rootView, ImageView nextButton, ConstraintLayout contentLayout, ImageView defaultImage,
			LottieAnimationView soundImage, TextView soundName) {
		this.layoutKind = 0;
		this.rootView = rootView;
		this.nextButton = nextButton;
		this.ctr1 = contentLayout;
		this.imgDefault = defaultImage;
		this.imgSound = soundImage;
		this.soundName = soundName;
	}
	public static SoundHomeItemBinding inflate(LayoutInflater inflater, ViewGroup parent){
		View view = inflater.inflate(R.layout.item_sound_home, parent, false);
		// id always holds the view being looked up, so on failure it names the first missing
		// child. For example, if img_sound is absent, id is R.id.img_sound and the message ends
		// with its resource name, such as ...:id/img_sound.
		int id = R.id.btn_next;
		ImageView nextButton = ViewBindings.findChildViewById(view, R.id.btn_next);
		if (nextButton != null) {
            id = R.id.ctr_1;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, R.id.ctr_1);
            if (contentLayout != null) {
                id = R.id.imgDefault;
                ImageView defaultImage = ViewBindings.findChildViewById(view, R.id.imgDefault);
                if (defaultImage != null) {
                	id = R.id.img_sound;
                	LottieAnimationView soundImage = ViewBindings.findChildViewById(view, R.id.img_sound);
                    if (soundImage != null) {
                    	id = R.id.tv_sound;
                    	TextView soundName = ViewBindings.findChildViewById(view, R.id.tv_sound);
                        if (soundName != null) {
                            // The inflated root is cast to ConstraintLayout, so a layout with
                            // another root type throws ClassCastException here.
                            return new SoundHomeItemBinding((ConstraintLayout) view, nextButton, contentLayout, defaultImage, soundImage, soundName);
                        }
                    }
                }
            }
        }
		String name = view.getResources().getResourceName(id);
		// getResourceName returns the full package:type/entry name for the id.
		throw new NullPointerException("Missing required view with ID: ".concat(name));
	}
	@Override
	public View getRoot() {
		switch (this.layoutKind) {
        case (0) :
            return (ConstraintLayout) rootView;
        default:
            return (ShimmerFrameLayout) rootView;
		}
	}
	// Throws if one of the required ad views is missing.
	public static void checkAdViews(View view){
		int id = R.id.ad_body;
		if ((TextView) ViewBindings.findChildViewById(view, R.id.ad_body) != null) {
			id = R.id.ad_call_to_action;
			if ((AppCompatButton) ViewBindings.findChildViewById(view, R.id.ad_call_to_action) != null) {
				id = R.id.ad_headline;
				if ((TextView) ViewBindings.findChildViewById(view, R.id.ad_headline) != null) {
					id = R.id.ad_media;
					if ((MediaView) ViewBindings.findChildViewById(view, R.id.ad_media) != null) {
						id = R.id.ad_unit_content;
						if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.ad_unit_content) != null) {
							// Reached only when all five ad children exist. The cast throws
							// ClassCastException unless the view itself is a ShimmerFrameLayout.
							final ShimmerFrameLayout adRoot = (ShimmerFrameLayout) view;
							return;
						}
					}
				}
			}
		}
		// id still names the first ad child that was not found.
		final String name = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(name));
			
	}

		

}

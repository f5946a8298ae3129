package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

/**
 * Binds item_sound_ads, the ad row of the home sound list, through ViewBindings lookups: the row's
 * root and the frame its native ad goes into.
 */
public final class ItemSoundAdsBinding implements ViewBinding {

	public final FrameLayout rootContainer;

	public final FrameLayout frNativeAds;

	public ItemSoundAdsBinding(FrameLayout rootContainer, FrameLayout frNativeAds) {
		this.rootContainer = rootContainer;
		this.frNativeAds = frNativeAds;
	}

	/**
	 * Inflates the row, adding it to parent only when attachToParent is true. Throws
	 * NullPointerException naming fr_native_ads when the layout lacks it.
	 */
	public static ItemSoundAdsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(R.layout.item_sound_ads, parent, false);
		if (attachToParent) {
			parent.addView(view);
		}
		FrameLayout frNativeAds = ViewBindings.findChildViewById(view, R.id.fr_native_ads);
		if (frNativeAds == null) {
			String name = view.getResources().getResourceName(R.id.fr_native_ads);
			throw new NullPointerException("Missing required view with ID: ".concat(name));
		}
		return new ItemSoundAdsBinding((FrameLayout) view, frNativeAds);
	}

	@Override
	public View getRoot() {
		return rootContainer;
	}
}

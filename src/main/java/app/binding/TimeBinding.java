package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the time layout views. flags is passed to ViewDataBinding as a local field count of zero.
 */
public abstract class TimeBinding extends ViewDataBinding{
	
	public final LinearLayoutCompat rootLayout;
	
	public final AppCompatTextView timeText;
	
	public static final int flags;
	
	public TimeBinding(Object bindingComponent, View root, LinearLayoutCompat rootLayout, AppCompatTextView timeText) {
		super(bindingComponent, root, flags);
		this.rootLayout = rootLayout;
		this.timeText = timeText;
	}
	
	static{
		flags = 0;
	}

}

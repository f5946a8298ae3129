package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

/**
 * Holds the time layout views. ViewDataBinding is given a local field count of zero.
 */
public abstract class TimeBinding extends ViewDataBinding{
	
	public final LinearLayoutCompat rootLayout;
	
	public final AppCompatTextView timeText;
	
	public static final int LOCAL_FIELD_COUNT;
	
	public TimeBinding(Object bindingComponent, View root, LinearLayoutCompat rootLayout, AppCompatTextView timeText) {
		super(bindingComponent, root, LOCAL_FIELD_COUNT);
		this.rootLayout = rootLayout;
		this.timeText = timeText;
	}
	
	static{
		LOCAL_FIELD_COUNT = 0;
	}

	/** Inflates item_time_delay into parent (attached or not) and builds its binding. */
	public static TimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return inflateInternal(inflater, R.layout.item_time_delay, parent, attachToParent, null);
	}
}

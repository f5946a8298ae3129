/*
 * Binds a layout of 25 mapped views to the fields inherited from SettingsBinding. The public
 * constructor maps the view tree into a slot array, and the private one casts each slot to its
 * expected widget type and passes the chosen slots up to the superclass. The layout declares no
 * variables, so the binding cycle only changes dirtyFlags: invalidateAll sets it to 1 and asks for
 * a rebind, executeBindings clears it to 0, and hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

public final class AlarmSettingsBinding extends SettingsBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slots 0 to 3 are not
     * listed, so they are filled from the layout's binding tags instead of by id. A second put for
     * the same id would replace its first slot.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.shimmer, 4);
        viewIds.put(R.id.imv_back, 5);
        viewIds.put(R.id.btnApply, 6);
        viewIds.put(R.id.tv_title, 7);
        viewIds.put(R.id.imv_effect, 8);
        viewIds.put(R.id.imv_avatar, 9);
        viewIds.put(R.id.imgDefault, 10);
        viewIds.put(R.id.tvPlay, 11);
        viewIds.put(R.id.rlNative, 12);
        viewIds.put(R.id.rcvSound, 13);
        viewIds.put(R.id.ll_sound, 14);
        viewIds.put(R.id.switch_sound, 15);
        viewIds.put(R.id.ll_vibrate, 16);
        viewIds.put(R.id.switch_vibrate, 17);
        viewIds.put(R.id.ll_flash, 18);
        viewIds.put(R.id.switch_flash, 19);
        viewIds.put(R.id.ll_volume, 20);
        viewIds.put(R.id.sb_volume, 21);
        viewIds.put(R.id.ll_duration, 22);
        viewIds.put(R.id.rcv_time_delay, 23);
        viewIds.put(R.id.view_bottom, 24);
    }

    /**
     * Starts at -1 so the binding counts as pending before the constructor's invalidateAll sets it
     * to 1. Only zero versus nonzero is ever tested.
     */
    public long dirtyFlags = -1L;

    public AlarmSettingsBinding(@NonNull View root, @Nullable DataBindingComponent bindings) {
        // The count of 25 must exceed the highest index in viewIds, which is 24 (view_bottom).
        this(bindings, root,
                ViewDataBinding.mapBindings(bindings, root, 25, null, viewIds)
        );
    }

    private AlarmSettingsBinding(DataBindingComponent bindings, View root, Object[] views) {
        // The superclass's argument order, not the slot numbers, decides which view becomes which
        // field. For example, slot 6 is passed second and slot 2 first, so renumbering viewIds
        // without editing this call would give a field the wrong view or fail a cast.
        super(bindings, root, (FrameLayout) views[2], (TextView) views[6], (FrameLayout) views[1],
                (ImageView) views[10], (LottieAnimationView) views[9], (AppCompatImageView) views[5],
                (LottieAnimationView) views[8], (RecyclerView) views[13], (RecyclerView) views[23],
                (SeekBar) views[21], (View) views[4], (Switch) views[19], (Switch) views[15], (Switch) views[17],
                (ImageView) views[11], (AppCompatTextView) views[7], (View) views[24]);
        // Type checks on the bound views that are not kept as fields
        LinearLayoutCompat durationLayout = (LinearLayoutCompat) views[22];
        LinearLayoutCompat flashLayout = (LinearLayoutCompat) views[18];
        LinearLayoutCompat soundLayout = (LinearLayoutCompat) views[14];
        LinearLayoutCompat vibrateLayout = (LinearLayoutCompat) views[16];
        LinearLayoutCompat volumeLayout = (LinearLayoutCompat) views[20];
        RelativeLayout nativeLayout = (RelativeLayout) views[12];
        // These views were found by binding tag, so their tags are cleared once the array is
        // built.
        this.banner.setTag(null);
        this.frNativeAds.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        // Slot 3 is null when the layout has no view for that tag, and only a present view is
        // passed to SoundHomeItemBinding.checkAdViews.
        Object includedLayouts = views[3];
        if (includedLayouts != null) {
            SoundHomeItemBinding.checkAdViews((View) includedLayouts);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No view values are computed here; executing only marks the binding clean, under the same
        // lock the other flag methods use.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id returns true and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

}

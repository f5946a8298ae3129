/*
 * Maps a view tree into 25 slots and passes twenty of them to SettingsBaseBinding: ids fill slots
 * 4 to 24, and binding tags fill slots 0 to 3. The header, slot 11 RelativeLayout and title views
 * are only type-checked. Slot 3 goes to NativeAdViewBinding.bind when present, and the root gets
 * this binding as its tag. There are no variables, so invalidateAll and executeBindings only set
 * dirtyFlags to 1 and 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.customview.SettingView;
import com.valdevio.antitheftalarm.alarm.phonesecurity.ui.customview.TitleView;

public final class SettingsBaseBindingImpl extends SettingsBaseBinding {

    /**
     * Each index must match the cast at the same slot in the constructor; for example, sv_flash
     * maps to 12, and slot 12 becomes flashSetting.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.shimmer, 4);
        viewIds.put(R.id.header, 5);
        viewIds.put(R.id.imvBack, 6);
        viewIds.put(R.id.tvTitle, 7);
        viewIds.put(R.id.sb_sensitivity, 8);
        viewIds.put(R.id.sv_light_screen, 9);
        viewIds.put(R.id.sv_lock_screen, 10);
        viewIds.put(R.id.layout_native, 11);
        viewIds.put(R.id.sv_flash, 12);
        viewIds.put(R.id.sv_vibrate, 13);
        viewIds.put(R.id.sv_sound, 14);
        viewIds.put(R.id.sv_vibrate_default, 15);
        viewIds.put(R.id.sv_vibrate_strong, 16);
        viewIds.put(R.id.sv_vibrate_heartbeat, 17);
        viewIds.put(R.id.ll_countdown, 18);
        viewIds.put(R.id.tv_countdown, 19);
        viewIds.put(R.id.ll_language, 20);
        viewIds.put(R.id.tv_language, 21);
        viewIds.put(R.id.btn_share, 22);
        viewIds.put(R.id.btn_rate, 23);
        viewIds.put(R.id.btn_policy, 24);
    }

    public long dirtyFlags = -1L;

    public SettingsBaseBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindings) {
        // The 25 slots are one more than the highest index, 24 (btn_policy).
        this(bindings, root,
                ViewDataBinding.mapBindings(bindings, root, 25, null, viewIds)
        );
    }

    private SettingsBaseBindingImpl(DataBindingComponent bindings, View root, Object[] views) {
        // Slots 22 to 24 go in reverse, so policyTitle gets 24, the rate title 23 and shareTitle
        // 22. Likewise slot 17 comes before 16, so vibrateHeartbeatSetting gets 17 and
        // vibrateStrongSetting gets 16.
        super(bindings, root, (FrameLayout) views[2], (TitleView) views[24], (TitleView) views[23], (TitleView) views[22], (FrameLayout) views[1], (AppCompatImageView) views[6], (LinearLayoutCompat) views[18], (LinearLayoutCompat) views[20], (SeekBar) views[8], (View) views[4], (SettingView) views[12], (SettingView) views[9], (SettingView) views[10], (SettingView) views[14], (SettingView) views[13], (SettingView) views[15], (SettingView) views[17], (SettingView) views[16], (AppCompatTextView) views[19], (AppCompatTextView) views[21]);
        // Type checks on the bound views that are not kept as fields
        ConstraintLayout headerLayout = (ConstraintLayout) views[5];
        RelativeLayout nativeLayout = (RelativeLayout) views[11];
        AppCompatTextView titleText = (AppCompatTextView) views[7];
        // Slots 2 and 1 were found by tag, so their tags are cleared through the fields that hold
        // them.
        this.rootFrame.setTag(null);
        this.frNativeAds.setTag(null);
        ((LinearLayoutCompat) views[0]).setTag(null);
        // Slot 3 may be null. Only then is NativeAdViewBinding.bind skipped.
        Object includedLayouts = views[3];
        if (includedLayouts != null) {
            NativeAdViewBinding.bind((View) includedLayouts);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions exist, so only the flag changes.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction until the first executeBindings.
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
        // Every variable id returns true and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never causes a rebind.
        return false;
    }

}

/*
 * Resolves Android data binding for this app's layouts: a static table turns a layout resource id
 * into an index from 1 to 25, and getDataBinder switches on that index, checks the root view's tag
 * against the expected "layout/<name>_0" string and builds the matching binding class. getLayoutId
 * maps a tag back to a layout id through LayoutMap, convertBrIdToString resolves variable ids
 * through DataKeys, and collectDependencies adds the androidx base-adapters mapper. Unknown ids
 * and empty view arrays give null or 0 rather than an error.
 */
package com.valdevio.antitheftalarm.alarm.phonesecurity;

import app.binding.OverlayPermissionBindingImpl;
import app.binding.RecyclerScreenBindingImpl;
import app.binding.LottieItemBindingImpl;
import app.binding.RecyclerItemBindingImpl;
import app.binding.NativeScreenBindingImpl;
import app.binding.SingleLayoutBindingImpl;
import app.binding.PasswordScreenBindingImpl;
import app.binding.SoundNameItemBindingImpl;
import app.binding.HomeContentBindingImpl;
import app.binding.SoundItemBindingImpl;
import app.binding.OnboardingBindingImpl;
import app.binding.TimeBindingImpl;
import app.binding.PermissionPromptBindingImpl;
import app.binding.UpdateDialogBinding;
import app.binding.AlarmSettingsBinding;
import app.binding.LanguageItemBinding;
import app.binding.EffectItemBinding;
import app.binding.PermissionItemBinding;
import app.binding.SettingsBaseBindingImpl;
import app.binding.RateDialogBinding;
import app.binding.SplashBinding;
import app.binding.AlarmScreenBinding;
import app.binding.HeaderBinding;
import app.binding.IconTitleBinding;
import app.binding.CountdownBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.constants.DataKeys;
import app.constants.LayoutMap;

/**
 * Holds no instance state; every lookup goes through the static layoutIds table or the LayoutMap
 * and DataKeys maps, so one instance can serve all calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal indices used by getDataBinder.
    public static final SparseIntArray layoutIds;
    static {
        // The initial capacity equals the 25 entries put below, so the array does not need to
        // grow.
        layoutIds = new SparseIntArray(25);

        // Indices run from 1 to 25 in alphabetical order of layout name, and each value selects
        // the switch case with the same number in getDataBinder.
        layoutIds.put(R.layout.activity_choice, 1);
        layoutIds.put(R.layout.activity_favorite_sound, 2);
        layoutIds.put(R.layout.activity_language, 3);
        layoutIds.put(R.layout.activity_lock_screen, 4);
        layoutIds.put(R.layout.activity_main, 5);
        layoutIds.put(R.layout.activity_onboarding, 6);
        layoutIds.put(R.layout.activity_permission, 7);
        layoutIds.put(R.layout.activity_play_sound, 8);
        layoutIds.put(R.layout.activity_screen, 9);
        layoutIds.put(R.layout.activity_setting, 10);
        layoutIds.put(R.layout.activity_splash, 11);
        layoutIds.put(R.layout.activity_using, 12);
        layoutIds.put(R.layout.dialog_countdown, 13);
        layoutIds.put(R.layout.dialog_select_step_activate, 14);
        layoutIds.put(R.layout.item_choice, 15);
        layoutIds.put(R.layout.item_detail_sound, 16);
        layoutIds.put(R.layout.item_favorite_sound, 17);
        layoutIds.put(R.layout.item_sound, 18);
        layoutIds.put(R.layout.item_time_delay, 19);
        layoutIds.put(R.layout.layout_dialog_update_app, 20);
        layoutIds.put(R.layout.layout_item_language, 21);
        layoutIds.put(R.layout.layout_permission_view, 22);
        layoutIds.put(R.layout.layout_rating_dialog, 23);
        layoutIds.put(R.layout.layout_setting_view, 24);
        // Highest index; adding a 26th layout needs both a put here and a case 26 below, because a
        // put with no case makes getDataBinder return null for that layout.
        layoutIds.put(R.layout.view_title_function, 25);
    }

    /**
     * Builds the binding for a single-root layout. For example, R.layout.activity_main gives index
     * 5, and a view tagged "layout/activity_main_0" yields a HomeContentBindingImpl; an unmapped
     * layoutId gives index 0, and the method returns null without looking at the view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int layoutIndex = layoutIds.get(layoutId);
        // SparseIntArray.get returns 0 for a layout id that was never put, so only the 25 listed
        // layouts pass this check.
        if(layoutIndex > 0) {
            Object tag = view.getTag();
            // The tag is checked only after the layout is known, so an untagged view of an
            // unmapped layout still gets null instead of an exception.
            if(tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            // No default case is needed: each index stored in layoutIds has a case, and each case
            // either returns a binding or throws, so a mapped layout never reaches the final null.
            switch(layoutIndex) {
                // Each case compares the tag with equals on its expected String, so a tag of
                // another type, or another layout's tag string, always reaches the throw.
                case  1:  {
                    if("layout/activity_choice_0".equals(tag)) {
                        return new RecyclerScreenBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_choice is invalid. Received: " + tag);
                }
                case  2:  {
                    if("layout/activity_favorite_sound_0".equals(tag)) {
                        return new RecyclerItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_favorite_sound is invalid. Received: " + tag);
                }
                // The _0 suffix is required, so a view tagged only "layout/activity_language"
                // throws here.
                case  3:  {
                    if("layout/activity_language_0".equals(tag)) {
                        return new NativeScreenBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
                }
                case  4:  {
                    if("layout/activity_lock_screen_0".equals(tag)) {
                        return new PasswordScreenBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_lock_screen is invalid. Received: " + tag);
                }
                case  5:  {
                    if("layout/activity_main_0".equals(tag)) {
                        return new HomeContentBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                // Example trace: R.layout.activity_onboarding gives 6, and a view tagged
                // "layout/activity_onboarding_0" gets an OnboardingBindingImpl built over it with
                // the given component.
                case  6:  {
                    if("layout/activity_onboarding_0".equals(tag)) {
                        return new OnboardingBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
                }
                case  7:  {
                    if("layout/activity_permission_0".equals(tag)) {
                        return new PermissionPromptBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
                }
                // From index 8 on, several cases build classes without the Impl suffix; each is
                // still built from (view, component).
                case  8:  {
                    if("layout/activity_play_sound_0".equals(tag)) {
                        return new AlarmSettingsBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_play_sound is invalid. Received: " + tag);
                }
                case  9:  {
                    if("layout/activity_screen_0".equals(tag)) {
                        return new EffectItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_screen is invalid. Received: " + tag);
                }
                case  10:  {
                    if("layout/activity_setting_0".equals(tag)) {
                        return new SettingsBaseBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                // A splash root tagged "layout/activity_splash_1" would throw here, since only the
                // _0 tag is accepted.
                case  11:  {
                    if("layout/activity_splash_0".equals(tag)) {
                        return new SplashBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  12:  {
                    if("layout/activity_using_0".equals(tag)) {
                        return new HeaderBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_using is invalid. Received: " + tag);
                }
                // Dialog layouts such as dialog_countdown go through the same tag check as
                // activity roots, so their inflated root must carry the tag too.
                case  13:  {
                    if("layout/dialog_countdown_0".equals(tag)) {
                        return new CountdownBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_countdown is invalid. Received: " + tag);
                }
                case  14:  {
                    if("layout/dialog_select_step_activate_0".equals(tag)) {
                        return new OverlayPermissionBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_step_activate is invalid. Received: " + tag);
                }
                // Item layouts, indices 15 to 19, are checked per call, so each row view passed in
                // must carry its own tag.
                case  15:  {
                    if("layout/item_choice_0".equals(tag)) {
                        return new LottieItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_choice is invalid. Received: " + tag);
                }
                case  16:  {
                    if("layout/item_detail_sound_0".equals(tag)) {
                        return new SingleLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_detail_sound is invalid. Received: " + tag);
                }
                case  17:  {
                    if("layout/item_favorite_sound_0".equals(tag)) {
                        return new SoundNameItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_favorite_sound is invalid. Received: " + tag);
                }
                case  18:  {
                    if("layout/item_sound_0".equals(tag)) {
                        return new SoundItemBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_sound is invalid. Received: " + tag);
                }
                case  19:  {
                    if("layout/item_time_delay_0".equals(tag)) {
                        return new TimeBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_time_delay is invalid. Received: " + tag);
                }
                // Index 20 begins the layout_* entries; their tags keep the full resource name, as
                // in "layout/layout_dialog_update_app_0".
                case  20:  {
                    if("layout/layout_dialog_update_app_0".equals(tag)) {
                        return new UpdateDialogBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_dialog_update_app is invalid. Received: " + tag);
                }
                case  21:  {
                    if("layout/layout_item_language_0".equals(tag)) {
                        return new LanguageItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_item_language is invalid. Received: " + tag);
                }
                case  22:  {
                    if("layout/layout_permission_view_0".equals(tag)) {
                        return new PermissionItemBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_permission_view is invalid. Received: " + tag);
                }
                // The message names the expected layout and echoes the received tag; an item_sound
                // root passed with this layout id reports "Received: layout/item_sound_0".
                case  23:  {
                    if("layout/layout_rating_dialog_0".equals(tag)) {
                        return new RateDialogBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_rating_dialog is invalid. Received: " + tag);
                }
                case  24:  {
                    if("layout/layout_setting_view_0".equals(tag)) {
                        return new AlarmScreenBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for layout_setting_view is invalid. Received: " + tag);
                }
                // The last case for the last index put in layoutIds.
                case  25:  {
                    if("layout/view_title_function_0".equals(tag)) {
                        return new IconTitleBinding(view, component);
                    }
                    throw new IllegalArgumentException("The tag for view_title_function is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Multi-root variant: a null or empty array returns null at once, so views[0] is never read
     * from an empty array; otherwise only the first view's tag is checked, and only for mapped
     * layouts, before null is returned.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int layoutIndex = layoutIds.get(layoutId);
        if(layoutIndex > 0) {
            Object tag = views[0].getTag();
            // A mapped layout whose first view has no tag still throws, as in the single-view
            // method.
            if(tag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
        }
        // No layout here binds multiple root views.
        return null;
    }

    /**
     * Reverse lookup from a root tag string to a layout resource id, with 0 meaning unknown; a
     * null tag also gives 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer layoutId = (Integer) LayoutMap.LAYOUT_IDS.get(tag);
        // A tag missing from the map comes back as null and is turned into 0 before unboxing,
        // which avoids a NullPointerException.
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        return (String) DataKeys.ALL_KEYS.get(localId);
    }

    /**
     * Builds a new one-element list on each call, so the data binding framework can also use the
     * androidx base-adapters mapper next to this one.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}

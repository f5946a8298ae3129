/*
 * Builds, once at class load, a table from layout resource names to their generated resource ids.
 * Code that holds a name string such as "layout/activity_main_0" can then find
 * R.layout.activity_main.
 */
package app.constants;

import com.valdevio.antitheftalarm.alarm.phonesecurity.R;

import java.util.HashMap;

public abstract class LayoutMap {
    /**
     * Declared raw, so a lookup returns Object and callers must cast to Integer. The capacity 25
     * rounds up to a table of 32 whose 0.75 load threshold is 24, so the 25th put below causes one
     * resize; the number is a sizing hint, not a limit.
     */
    public static final HashMap LAYOUT_IDS = new HashMap<String, Integer>(25);
    static {
        // Every key is the layout path plus a "_0" suffix, so a lookup by a bare layout name
        // without that suffix returns null.
        LAYOUT_IDS.put("layout/activity_choice_0", R.layout.activity_choice);
        LAYOUT_IDS.put("layout/activity_favorite_sound_0", R.layout.activity_favorite_sound);
        LAYOUT_IDS.put("layout/activity_language_0", R.layout.activity_language);
        LAYOUT_IDS.put("layout/activity_lock_screen_0", R.layout.activity_lock_screen);
        LAYOUT_IDS.put("layout/activity_main_0", R.layout.activity_main);
        LAYOUT_IDS.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
        LAYOUT_IDS.put("layout/activity_permission_0", R.layout.activity_permission);
        LAYOUT_IDS.put("layout/activity_play_sound_0", R.layout.activity_play_sound);
        LAYOUT_IDS.put("layout/activity_screen_0", R.layout.activity_screen);
        LAYOUT_IDS.put("layout/activity_setting_0", R.layout.activity_setting);
        LAYOUT_IDS.put("layout/activity_splash_0", R.layout.activity_splash);
        LAYOUT_IDS.put("layout/activity_using_0", R.layout.activity_using);
        LAYOUT_IDS.put("layout/dialog_countdown_0", R.layout.dialog_countdown);
        LAYOUT_IDS.put("layout/dialog_select_step_activate_0", R.layout.dialog_select_step_activate);
        LAYOUT_IDS.put("layout/item_choice_0", R.layout.item_choice);
        LAYOUT_IDS.put("layout/item_detail_sound_0", R.layout.item_detail_sound);
        LAYOUT_IDS.put("layout/item_favorite_sound_0", R.layout.item_favorite_sound);
        LAYOUT_IDS.put("layout/item_sound_0", R.layout.item_sound);
        LAYOUT_IDS.put("layout/item_time_delay_0", R.layout.item_time_delay);
        LAYOUT_IDS.put("layout/layout_dialog_update_app_0", R.layout.layout_dialog_update_app);
        LAYOUT_IDS.put("layout/layout_item_language_0", R.layout.layout_item_language);
        LAYOUT_IDS.put("layout/layout_permission_view_0", R.layout.layout_permission_view);
        LAYOUT_IDS.put("layout/layout_rating_dialog_0", R.layout.layout_rating_dialog);
        LAYOUT_IDS.put("layout/layout_setting_view_0", R.layout.layout_setting_view);
        LAYOUT_IDS.put("layout/view_title_function_0", R.layout.view_title_function);
    }
}

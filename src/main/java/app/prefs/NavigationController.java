/*
 * Declares the stored settings the app reads and writes: feature flags, vibration type, duration,
 * language, the sound list and selected sound, plus the exit count and rated markers, so callers
 * depend on this interface rather than on a concrete store.
 */
package app.prefs;

import java.util.ArrayList;

import model.LanguageItem;
import model.SoundItem;

/** The settings the screens and the alarm service read and write; PreferenceStore keeps them. */
public interface NavigationController {
    boolean isFirstInstall();

    boolean isVibrateEnabled();

    boolean isSoundEnabled();

    int getVibrateType();

    int getDuration();

    LanguageItem getLanguage();

    void setSoundList(ArrayList<SoundItem> soundList);

    void setSelectedSound(SoundItem soundItem);

    ArrayList<SoundItem> getSoundList();

    SoundItem getSelectedSound();

    boolean isFlashEnabled();

    boolean isLightScreenEnabled();

    void incrementExitCount();

    void setRated();

    boolean isShowPasswordScreen();

    boolean isOpenFirstApp();
}

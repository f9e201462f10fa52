/*
 * Holds the dice and diamond counts for the zilch settings as LiveData. Both are read from the
 * "game_preference" store once, when the view model is built, and the setters change them only in
 * memory. They are written back only when saveSettings is called.
 */
package com.dallevex.niko.livingroom.game.zilch.service;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.dallevex.omhcg.base.SharedPreferenceManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ZilchSettingViewModel extends ViewModel {

    /**
     * Preference key and bounds for the dice count. The setters do not check MIN or MAX, so
     * callers must keep values within 1..5 themselves.
     */
    public static final String DICE_SUM_KEY = "zilch_dice_sum";
    public static final int MIN_DICE_SUM = 1;
    public static final int DEFAULT_DICE_SUM = 3;
    public static final int MAX_DICE_SUM = 5;

    public static final String DIAMOND_SUM_KEY = "zilch_diamond_sum";
    public static final int DEFAULT_DIAMOND_SUM = 10;
    public static final int MID_DIAMOND_SUM = 50;
    public static final int MAX_DIAMOND_SUM = 100;

    /**
     * Source-only marker annotations with no members. They tag setter parameters for readers but
     * enforce no range at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DICE_SUM {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DIAMOND_SUM {
    }


    MutableLiveData<Integer> diceSum = new MutableLiveData<>();
    MutableLiveData<Integer> diamondSum = new MutableLiveData<>();

    public ZilchSettingViewModel() {
        loadSettings();
    }

    /**
     * Called from the constructor, so both LiveData hold a value before any observer attaches.
     * When a key is absent the default is used, for example 3 dice and 10 diamonds on first use.
     */
    private void loadSettings() {
        diceSum.setValue(SharedPreferenceManager.getInt("game_preference", DICE_SUM_KEY, DEFAULT_DICE_SUM));
        diamondSum.setValue(SharedPreferenceManager.getInt("game_preference", DIAMOND_SUM_KEY, DEFAULT_DIAMOND_SUM));
    }

    public LiveData<Integer> getDiceSum() {
        return diceSum;
    }

    public void setDiceSum(@DICE_SUM int value) {
        diceSum.setValue(value);
    }

    public LiveData<Integer> getDiamondSum() {
        return diamondSum;
    }

    public void setDiamondSum(@DIAMOND_SUM int value) {
        diamondSum.setValue(value);
    }

    /**
     * Writes both current values under the same keys that loadSettings reads, so a new instance
     * starts from them. Setter edits are kept only if this runs.
     */
    public void saveSettings() {
        SharedPreferenceManager.setInt("game_preference", DICE_SUM_KEY, diceSum.getValue());
        SharedPreferenceManager.setInt("game_preference", DIAMOND_SUM_KEY, diamondSum.getValue());
    }
}

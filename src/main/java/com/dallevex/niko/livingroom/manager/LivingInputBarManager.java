/*
 * Shows the landscape input dialog, LivingLandDialogFragment, reusing the fragment already
 * registered under the tag "LivingLandDialogFragment" when there is one. The two short overloads
 * pass defaults to the full one. The full overload copies the hint, preset text, input type,
 * listeners and keep-open flag onto the fragment on every call. It then adds the fragment, shows
 * its dialog, or does both in one transaction that allows state loss. A null fragment manager only
 * logs and returns.
 */
package com.dallevex.niko.livingroom.manager;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.text.method.NumberKeyListener;

import com.dallevex.niko.livingroom.activity.fragment.LivingLandDialogFragment;

import huya.com.libcommon.log.LogManager;

public class LivingInputBarManager {
    private static final String TAG = "LivingInputBarManager";

    private static volatile LivingInputBarManager instance;

    public static LivingInputBarManager getInstance() {
        if (instance == null) {
            synchronized (LivingInputBarManager.class) {
                if (instance == null) {
                    instance = new LivingInputBarManager();
                }
            }
        }
        return instance;
    }

    private LivingInputBarManager() {
    }

    public interface OnInputListener {
        void onInputSubmitted(String s);
    }

    /**
     * Same as the next overload with alwaysOpen false.
     */
    public void showInputBar(FragmentManager fragmentManager, LivingLandDialogFragment.OnGetRankListener onGetRankListener) {
        showInputBar(fragmentManager, false, onGetRankListener);
    }

    public void showInputBar(FragmentManager fragmentManager,
                             boolean alwaysOpen,
                             LivingLandDialogFragment.OnGetRankListener onGetRankListener) {
        // Defaults: isHappyShow true, no hint, preset text, input listener or key listener, and
        // plain text input. Because the full overload sets every value on each call, this clears
        // values left by an earlier detailed call.
        showInputBar(fragmentManager, alwaysOpen, true, null, null, InputType.TYPE_CLASS_TEXT, null, null, onGetRankListener);
    }

    /**
     * 显示输入框
     *
     * @param fragmentManager
     * @param alwaysOpen      true  始终 打开
     *                        false 手动打开
     * @param defaultHint     默认hint
     * @param presetText      预设文本
     * @param inputType
     * @param cbInputListener
     * @param keyListener
     */
    public void showInputBar(FragmentManager fragmentManager,
                             boolean alwaysOpen,
                             boolean isHappyShow,
                             String defaultHint,
                             String presetText,
                             int inputType,
                             OnInputListener cbInputListener,
                             NumberKeyListener keyListener,
                             LivingLandDialogFragment.OnGetRankListener onGetRankListener) {

        if (fragmentManager == null) {
            LogManager.i(TAG, "fragmentManager is null");
            return;
        }
        Fragment fragment = fragmentManager.findFragmentByTag("LivingLandDialogFragment");
        if (fragment == null) {
            // isHappyShow takes effect only when a new fragment is created here; a reused fragment
            // keeps the value it was created with.
            fragment = LivingLandDialogFragment.newInstance(isHappyShow);
        }

        // Some other fragment holding the tag stops the call without showing anything.
        if (!(fragment instanceof DialogFragment)) {
            return;
        }

        LivingLandDialogFragment inputFragment = (LivingLandDialogFragment) fragment;

        inputFragment.setOnInputListener(cbInputListener);
        inputFragment.setDefaultHint(defaultHint);
        inputFragment.setPresetText(presetText);
        inputFragment.setKeyListener(keyListener);
        inputFragment.setInputType(inputType);
        inputFragment.setRankListener(onGetRankListener);
        inputFragment.setKeepOpen(alwaysOpen);

        DialogFragment dialogFragment = (DialogFragment) fragment;
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // Adds only a fragment not yet added, so a reused fragment is not added twice.
        if (!dialogFragment.isAdded()) {
            transaction.add(dialogFragment, "LivingLandDialogFragment");
        }

        Dialog dialog = dialogFragment.getDialog();
        // A fragment that has not been added yet has no dialog, so for it the add above is what
        // makes it appear; an existing hidden dialog is shown instead.
        if (dialog != null && !dialog.isShowing()) {
            transaction.show(dialogFragment);
        }
        // Allowing state loss lets the call run after the activity has saved its state, at the
        // cost that the change may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

}

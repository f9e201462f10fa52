/*
 * Bottom-anchored dialog fragment that hosts game panels as child fragments. After its layout is
 * created, it builds a list of panels: the dice panel always, a second panel when the anchor is
 * linked, and an audio PK panel in the user's own room. Each panel is placed in the child
 * FrameLayout of mLlLineOne at the same index. onDismiss only hides the dialog, and show()
 * re-shows that dialog while the fragment is still added. Window size, gravity and dim are set in
 * onStart.
 */
package com.dallevex.niko.livingroom.game;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.dallevex.niko.audio_pk.fragment.NikoGameAudioPkFragment;
import com.dallevex.niko.livingroom.game.dice.NikoGameDiceFragment;
import com.dallevex.niko.livingroom.game.dice.NikoGameZilchFragment;
import com.dallevex.niko.livingroom.game.event.DismissZilchRuleEvent;
import com.dallevex.niko.livingroom.game.poko.LiveGamePresenter;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NikoLivingRoomGameDialog extends NikoBaseDialogFragment implements INikoLivingRoomGameView {

    /**
     * Each child of this row, in order, receives one panel. The row needs at least as many
     * FrameLayout children as there are panels loaded.
     */
    @Bind(R.id.ll_line_one)
    LinearLayout mLlLineOne;
    public static String TAG = "NikoLivingRoomGameDialog";

    @Override
    protected AbsBasePresenter createPresenter() {
        return createGamePresenter();
    }

    public static NikoLivingRoomGameDialog newInstance() {
        Bundle bundle = new Bundle();
        NikoLivingRoomGameDialog fragment = new NikoLivingRoomGameDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * List order matters, because a panel's index picks the child slot it goes into.
     */
    private void loadFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        Fragment fragment1 = NikoGameDiceFragment.newInstance();
        fragments.add(fragment1);
        if (LivingRoomManager.getInstance().isAnchorLinked()) {
            Fragment fragment2 = NikoGameZilchFragment.newInstance();
            fragments.add(fragment2);
        }
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            Fragment fragment3 = NikoGameAudioPkFragment.newInstance();
            fragments.add(fragment3);
        }
        attachFragments(fragments);
    }

    private void attachFragments(ArrayList<Fragment> fragments) {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            FrameLayout frameLayout = (FrameLayout) mLlLineOne.getChildAt(i);
            // The slot gets an id taken from its hash code, so the transaction has a container id
            // to target.
            frameLayout.setId(frameLayout.hashCode());
            replaceFragment(frameLayout.hashCode(), fragment, fragment.getClass().getSimpleName());
        }
    }

    private void replaceFragment(int containViewId, Fragment fragment, String tag) {
        android.support.v4.app.FragmentManager fm = getChildFragmentManager();
        // Fragments that are already added are skipped. commitNowAllowingStateLoss runs the
        // transaction at once, even after state has been saved.
        if (fragment != null && !fragment.isAdded()) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(containViewId, fragment, tag);
            ft.commitNowAllowingStateLoss();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@io.reactivex.annotations.NonNull LayoutInflater inflater, @io.reactivex.annotations.Nullable ViewGroup container, @io.reactivex.annotations.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.niko_living_room_game_dialog_layout, container, false);
    }


    @Override
    public void onViewCreated(@io.reactivex.annotations.NonNull View view, @io.reactivex.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadFragments();
    }




    @Override
    public void onCreate(@io.reactivex.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets a title-less style with the bottom dialog theme. This happens in onCreate, before
        // the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Bottom);
    }

    @io.reactivex.annotations.NonNull
    @Override
    public Dialog onCreateDialog(@io.reactivex.annotations.Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        dialog.setCancelable(true);
        // The dialog can be closed by back or by a touch outside it.
        dialog.setCanceledOnTouchOutside(true);
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // The layout is applied in onStart, when the dialog window exists. The window fills the
        // width, wraps its content height, sits at the bottom, and leaves the screen behind it
        // undimmed.
        if (window != null && getContext() != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setLayout(width, height);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.dimAmount = 0.0f;
            window.setAttributes(layoutParams);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    protected LiveGamePresenter createGamePresenter() {
        return new LiveGamePresenter();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only hides the dialog. The superclass onDismiss is not called.
        if (getDialog() != null) {
            getDialog().hide();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // If the fragment is already added, its dialog is shown again unless it is already
        // visible. Otherwise the fragment is attached with state loss allowed.
        if (isAdded()) {
            if (getDialog().isShowing()) {
                return;
            }
            getDialog().show();
        } else {
            showAllowingStateLoss(manager, tag);
        }
    }

    /**
     * A DismissZilchRuleEvent delivered on the main thread closes this dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDismissDialogEvent(DismissZilchRuleEvent event) {
        dismiss();
    }
}

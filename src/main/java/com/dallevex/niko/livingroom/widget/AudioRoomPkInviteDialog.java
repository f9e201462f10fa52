/*
 * Bottom dialog for inviting users to an audio PK. It has two pager tabs, each an
 * AudioRoomPkInviteFragment, one for online users and one for recent PK partners. onCreateView
 * inflates and binds the views, then setupContent wires the pager to the tabs and starts two
 * watchers that close the dialog: the room's PK-mode stream turning true, and the view model's
 * invite flag turning false. onStart sizes the window once the dialog exists. onDestroyView
 * unbinds the views and disposes the PK-mode subscription, while the LiveData observer is tied to
 * the fragment's lifecycle.
 */
package com.dallevex.niko.livingroom.widget;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FixedDialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.audio_pk.viewmodel.AudioRoomPkInviteViewModel;
import com.dallevex.niko.livingroom.activity.fragment.AudioRoomPkInviteFragment;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;

import huya.com.libcommon.utils.CommonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

public class AudioRoomPkInviteDialog extends FixedDialogFragment {

    private static final String TAG = "AudioRoomPkInviteDialog";

    @Bind(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @Bind(R.id.view_page)
    ViewPager viewPage;

    private View rootView;
    private MyAdapter pagerAdapter;
    /**
     * The titles are read from app resources when the dialog object is built. Their count sets the
     * number of pages, so a new tab needs a title here and a case in getItem.
     */
    private String[] tabTitles = {BaseApp.getInstance().getString(R.string.audio_pk_invite_online),
            BaseApp.getInstance().getString(R.string.audio_pk_invite_recently_pk)};

    private Disposable pkModeDisposable = null;

    public static AudioRoomPkInviteDialog newInstance() {
        return new AudioRoomPkInviteDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Disposing here stops PK-mode callbacks from calling dismiss after the views are gone.
        // Resetting the field to null lets a recreated view subscribe afresh.
        if (pkModeDisposable != null && !pkModeDisposable.isDisposed()) {
            pkModeDisposable.dispose();
            pkModeDisposable = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is pinned to the bottom at full width, and its height is 330dp converted to
        // pixels by CommonUtil.dp2px. The soft keyboard starts hidden and does not resize the
        // window.
        Window window = getDialog().getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = CommonUtil.dp2px(330);
        window.setAttributes(params);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_audio_room_pk_invite, container, false);
        ButterKnife.bind(this, rootView);
        setupContent();
        return rootView;
    }

    private void setupContent() {
        pagerAdapter = new MyAdapter(getChildFragmentManager());
        viewPage.setAdapter(pagerAdapter);
        tabLayout.setViewPager(viewPage, tabTitles);
        // observeOn moves each emission to the main thread, because onPkModeChanged may call
        // dismiss.
        pkModeDisposable = LivingRoomManager.getInstance().getPkModeProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPkModeChanged, AudioRoomPkInviteDialog::onError);
        // The view model follows this user's mic: once they may no longer invite (off the mic or
        // kicked), the dialog closes.
        ViewModelProviders.of(this)
                .get(AudioRoomPkInviteViewModel.class)
                .getInviteEnabled().observe(this, AudioRoomPkInviteDialog.this::onInviteResult);
    }

    /**
     * Only a true value closes the dialog. Every value is logged, both true and false.
     */
    private void onPkModeChanged(Boolean isPkMode) throws Exception {
        if (isPkMode) {
            dismiss();
        }
        KLog.info(TAG, "isPkMode =" + isPkMode);
    }

    private static void onError(Throwable throwable) throws Exception {
        KLog.error(TAG, throwable);
    }

    private void onInviteResult(Boolean isInvited) {
        // Only an explicit false closes the dialog, and true leaves it open.
        if (false == isInvited) {
            dismiss();
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only for a position whose fragment the child manager
     * doesn't already hold. Position 0, the first title (online), gets newInstance(true), and
     * every other position gets false.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return AudioRoomPkInviteFragment.newInstance(true);
            } else {
                return AudioRoomPkInviteFragment.newInstance(false);
            }
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }
    }
}

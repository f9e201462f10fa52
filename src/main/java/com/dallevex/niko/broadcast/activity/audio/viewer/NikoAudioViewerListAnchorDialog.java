/*
 * Shows the host's bottom-sheet dialog with one tabbed page listing viewers or the pending
 * requests to go on mic, plus an auto-up toggle. The "KEY_TYPE" argument chooses the page: type 2
 * builds a waiting-list fragment and keeps a reference to it, and any other value builds a viewer
 * fragment. Both page kinds report back through the IAudioViewerListListener methods, which update
 * the tab title and the toggle. Flipping the toggle goes to the presenter only in landscape layout
 * mode. The presenter's switchRoomUp callback is forwarded to the waiting-list page.
 */
package com.dallevex.niko.broadcast.activity.audio.viewer;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dallevex.niko.broadcast.activity.audio.viewer.presenter.NikoAudioViewerPresenter;
import com.dallevex.niko.broadcast.activity.audio.viewer.view.IAudioViewerModule;
import com.dallevex.niko.broadcast.activity.audio.viewer.view.INikoAudioViewerView;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.usersystem.widget.CustomTabIndicatorDrawable;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GetRoomMcInfoRsp;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.widget.ScrollableViewPager;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

/**
 * 主持端 观众/申请上麦队列弹窗
 */
public class NikoAudioViewerListAnchorDialog extends NikoBaseDialogFragment implements IAudioViewerListListener, IAudioViewerModule, INikoAudioViewerView {

    @Bind(R.id.tab)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ScrollableViewPager viewpager;
    @Bind(R.id.tbAutoUpEnable)
    ToggleButton tbAutoUpEnable;

    /**
     * Created in setupViewPager; its count drives the offscreen limit and the tab customisation
     * loop.
     */
    private PagerAdapter pagerAdapter;
    // 2 为主持端申请列表
    private int type;

    /**
     * Set to true after either dismiss path has run.
     */
    boolean dismissed = false;
    /**
     * Passed unchanged to whichever page fragment getItem builds.
     */
    private int seatIndex;
    /**
     * Assigned only in getItem when type is 2, so it stays null for other types and before the
     * pager first creates its page.
     */
    private NikoAudioWaitingUpMicFragment waitingUpMicFragment;

    @Override
    protected AbsBasePresenter createPresenter() {
        // Delegates to newPresenter, so overriding that method changes the presenter this dialog
        // uses.
        return newPresenter();
    }

    public static NikoAudioViewerListAnchorDialog newInstance(Bundle bundle) {
        NikoAudioViewerListAnchorDialog dialog = new NikoAudioViewerListAnchorDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Transparent_FullScreen);

        // Without arguments both fields keep their Java default of 0, not the getInt defaults, so
        // the viewer page is shown and seat 0 is passed on.
        if (getArguments() != null) {
            type = getArguments().getInt("KEY_TYPE", 1);
            seatIndex = getArguments().getInt("KEY_SEAT_INDEX", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.niko_audio_viewer_list_anchor, container, false);
        // Fields must be bound here because setupViewPager, run from onViewCreated, reads
        // tabLayout and viewpager immediately.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViewPager();
    }

    private void setupViewPager() {
        View tabStrip = tabLayout.getChildAt(0);
        // The tab layout's first child is its tab strip; this drawable replaces its background,
        // passing zero for all three dimension values.
        tabStrip.setBackground(new CustomTabIndicatorDrawable(tabStrip,
                Color.WHITE,
                getResources().getDimensionPixelSize(R.dimen.dp0),
                getResources().getDimensionPixelSize(R.dimen.dp0),
                getResources().getDimensionPixelSize(R.dimen.dp0)));

        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page stays alive while the dialog is open.
        viewpager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewpager, false);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // Each tab gets the custom layout before setTabTitle is called, because setTabTitle
            // finds tv_tab inside this custom view.
            tabLayout.getTabAt(i).setCustomView(R.layout.niko_audio_viewer_list_tab);
        }

        if (type == 2) {
            // The waiting-list title starts at a count of 0 until onViewerCountChanged reports the
            // real number.
            setTabTitle(0, getString(R.string.niko_waiting_tips, String.valueOf(0)));
        }

        viewpager.setCurrentItem(0);

        bindAutoUpToggle();
    }

    private void bindAutoUpToggle() {
        // The listener is also detached and re-attached in applyMcInfo, which is why binding lives
        // in its own method.
        tbAutoUpEnable.setOnCheckedChangeListener((button, checked) -> onAutoUpChanged(button, checked));
    }

    private void onAutoUpChanged(CompoundButton button, boolean checked) {
        // Outside landscape layout the change is undone and a toast is shown, so no switch request
        // and no tracking event are sent.
        if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape) {
            ((NikoAudioViewerPresenter)mPresenter).switchRoomUpSwitch(checked);
            // The action value is "1" when the toggle is turned on and "2" when it is turned off;
            // the same value goes to both trackers.
            NikoTrackerManager.getInstance().onEvent(EventEnum.WAITING_LIST_CLICK_HOST, "action", checked ? "1" : "2");
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_MODE_FREESEAT, "action", checked ? "1" : "2");
        } else {
            button.setChecked(!checked);
            ToastUtil.showToast2(getString(R.string.live_room_game_mode_auto_up_mic));
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        dismissed = true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dismissed = true;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    private void setTabTitle(int index, String title) {
        // Assumes the tab at index exists and already carries the custom view set in
        // setupViewPager; index 0 is the only tab.
        View customView = tabLayout.getTabAt(index).getCustomView();
        TextView tvTab = (TextView) customView.findViewById(R.id.tv_tab);
        tvTab.setText(title);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set in onStart because the dialog window is available by then and
        // this runs again each time the dialog starts.
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 380 dp converted to pixels; the width fills the screen and the sheet sits at the bottom.
        attributes.height = CommonUtil.dp2px(380.0F);
        getDialog().getWindow().setAttributes(attributes);
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives only the seat index; the type decides which fragment class is
            // built.
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_SEAT_INDEX", seatIndex);
            if (type == 2) {
                waitingUpMicFragment = NikoAudioWaitingUpMicFragment.newInstance(bundle);
                // The dialog registers itself as the list listener so the page can report counts
                // and mic info back.
                waitingUpMicFragment.setListListener(NikoAudioViewerListAnchorDialog.this);
                return waitingUpMicFragment;
            } else {
                NikoAudioViewerFragment fragment = NikoAudioViewerFragment.newInstance(bundle);
                fragment.setListener(NikoAudioViewerListAnchorDialog.this);
                return fragment;
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            // A single page, so the tab loop and offscreen limit both work with 1.
            return 1;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 返回该弹窗使用的 Presenter 实例
     */
    protected NikoAudioViewerPresenter newPresenter() {
        return new NikoAudioViewerPresenter();
    }

    @Override
    public void switchRoomUp(boolean enable) {
        // Dropped unless this is the waiting-list dialog and its page fragment is currently
        // attached.
        if (type == 2 && waitingUpMicFragment != null && waitingUpMicFragment.isAdded()) {
            waitingUpMicFragment.setAutoMc(enable);
        }
    }

    @Override
    public void onViewerCountChanged(int newCount, Object sender) {
        if (type == 2) {
            // For example, newCount 3 formats the niko_waiting_tips string with "3" into tab 0.
            setTabTitle(0, getResources().getString(R.string.niko_waiting_tips, String.valueOf(newCount)));
        }
    }

    @Override
    public void onMcInfoLoaded(GetRoomMcInfoRsp rsp, Object sender) {
        // A null response is ignored, leaving the toggle unchanged.
        if (rsp != null) {
            applyMcInfo(rsp);
        }
    }

    private void applyMcInfo(GetRoomMcInfoRsp rsp) {
        // Detaching first means setting the server's isAutoMc state does not call onAutoUpChanged,
        // which would send a switch request and log events for a change the user did not make.
        tbAutoUpEnable.setOnCheckedChangeListener(null);
        tbAutoUpEnable.setChecked(rsp.isAutoMc);
        bindAutoUpToggle();
    }

    @Override
    protected View getLoadingTargetView() {
        // Returns null, so no loading target view is given.
        return null;
    }
}

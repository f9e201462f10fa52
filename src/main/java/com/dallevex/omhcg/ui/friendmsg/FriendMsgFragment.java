/*
 * Hosts three pages in a ViewPager under a SlidingTabLayout: chat, contacts and group chat. It
 * sends a page-show tracking event at most once per visible stay. hasReported blocks repeats until
 * a page change, onStop or onResume clears it, and isTabVisible plus the host activity's current
 * tab decide whether a report may fire. Some EventBus events switch the pager to the contacts
 * page.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.manager.groupchat.GroupDataManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.uimanager.NotificationManager;
import com.dallevex.omhcg.util.TrackerHelper;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendMsgFragment extends BaseFragment {

    @Bind(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.btn_add_friend)
    View btn_add_friend;
    @Bind(R.id.layout_bg)
    RelativeLayout layoutBg;
    /**
     * Raised once the view is loaded and visible, and never set back to false here.
     */
    boolean isTabVisible;
    boolean hasReported;

    /**
     * Keeps each page fragment by position so that getItem hands the pager the same instance
     * again.
     */
    Map<Integer, Fragment> fragmentCache = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_msg;
    }

    @Override
    protected void initViews() {

        // The header grows by the status bar height, and the pager's top margin is set to the new
        // header height so pages start below it. Example: a 120px header with a 60px status bar
        // gives a 180px header and a 180px margin. Both views must sit in a FrameLayout for these
        // casts.
        if (UIUtil.getStatusBarHeight() > 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutBg.getLayoutParams();
            params.height += UIUtil.getStatusBarHeight();
            layoutBg.setLayoutParams(params);

            FrameLayout.LayoutParams pagerParams = (FrameLayout.LayoutParams) mViewPager.getLayoutParams();
            pagerParams.topMargin = params.height;
            mViewPager.setLayoutParams(pagerParams);
        }


        // With only 3 pages, a limit of 3 keeps all of them alive once created.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = fragmentCache.get(position);
                // Positions outside 0 to 2 leave fragment null, but getCount keeps the pager
                // within that range.
                if (fragment == null) {
                    switch (position) {
                        case 0:
                            fragment = new MsgFragment();
                            break;
                        case 1:
                            fragment = new ContactsFragment();
                            break;
                        case 2:
                            fragment = new GroupFragment();
                            break;
                        default:
                            break;
                    }
                }
                fragmentCache.put(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.tag("TrackerManager").d("onPageSelected");
                // Clearing the flag before reporting lets each newly selected page report once.
                resetReportFlag();
                trackPageReport();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabLayout.setViewPager(mViewPager, new String[]{getString(R.string.btn_chat), getString(R.string.title_contacts), getString(R.string.group_chat)});
        mTabLayout.setCurrentTab(0);
        btn_add_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteFriendsActivity.start(getContext(), "2");
            }
        });
    }

    public void trackPageReport() {
        LogUtils.tag("TrackerManager").d("hasreport:" + hasReported + ", isVisibale:" + isTabVisible + ", isVisibleToUser:" + this.userVisible);
        // The host activity must be a MainActivity, since this cast sits outside the try. Position
        // 1 reports nothing but still sets hasReported.
        if (!hasReported && isTabVisible && this.userVisible && getActivity() != null && ((MainActivity) getActivity()).isTabCurrent(MainActivity.MSG_TAB_INDEX)) {
            hasReported = true;
            try {
                int pos = mViewPager.getCurrentItem();
                if (pos == 0) {
                    if (!TrackerHelper.getInstance().enabled) {
                        TrackerManager.getInstance().onEvent(EventEnum.CHAT_MSGTAB_SHOW);
                    }
                } else if (pos == 2) {
                    if (!TrackerHelper.getInstance().enabled) {
                        TrackerManager.getInstance().onEvent(EventEnum.CHAT_GROUP_TAB_CLICK);
                    }
                    // The group page also records the chat-square entrance, whether or not the
                    // tracker event above was sent.
                    GroupDataManager.getInstance().trackChatSquareEntrance(3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void resetReportFlag() {
        // hasReported is always cleared here, while isTabVisible is only ever raised.
        if (this.contentViewLoaded && this.userVisible) {
            isTabVisible = true;
        }
        hasReported = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The report is tried only once the view exists. The notification manager is told the chat
        // tab is visible.
        if (this.contentViewLoaded && isVisibleToUser) {
            isTabVisible = true;
            LogUtils.tag("TrackerManager").d("setUserVisibleHint hasReport:" + hasReported);
            trackPageReport();
            NotificationManager.getInstance().onChatTabVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared only if a report already went out, then another report is tried, so
        // returning to the screen reports again.
        if (hasReported) {
            resetReportFlag();
        }
        trackPageReport();
    }

    @Override
    protected void onLoadData() {

    }


    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    public void onStop() {
        LogUtils.tag("FriendMsg").d("onStop");
        // Clearing the flag on stop lets the next visible stay report again.
        resetReportFlag();
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        switch (event.type) {
            // These three event types all move the pager to the contacts page at position 1.
            case 58:
            case 59:
            case 60:
                mViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }
}

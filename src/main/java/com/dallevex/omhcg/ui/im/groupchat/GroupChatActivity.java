package com.dallevex.omhcg.ui.im.groupchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.crashlytics.android.Crashlytics;
import com.dallevex.niko.livingroom.widget.livingbanner.NikoLivingRoomBannerView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.base.model.NetworkEvent;
import com.dallevex.omhcg.manager.groupchat.GroupDataManager;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.db.dao.MsgSessionDao;
import com.dallevex.omhcg.model.db.table.MessageSession;
import com.dallevex.omhcg.ui.friendmsg.GroupInfoActivity;
import com.dallevex.omhcg.ui.login.user.thirdlogin.ThirdLoginUtil;
import com.dallevex.omhcg.uimanager.NotificationManager;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.tablayout.SlidingTabLayout;
import com.dallevex.omhcg.view.util.DialogUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Chat screen for one group, with three pager tabs: chat, game and online. It keeps
 * GroupDataManager and GroupGameManager pointed at this group while it is open and resets them
 * when it closes.
 */
public class GroupChatActivity extends BaseActivity {

    public static final String EXTRA_GROUP_ID = "groupId";
    public static final String EXTRA_GROUP_TYPE = "groupType";
    public static final String EXTRA_GROUP_NAME = "groupName";

    public static final int TAB_CHAT = 0;
    public static final int TAB_GAME = 1;
    public static final int TAB_ONLINE = 2;

    @Bind(R.id.tab_layout)
    SlidingTabLayout tab_layout;
    @Bind(R.id.view_pager)
    ViewPager view_pager;
    @Bind(R.id.group_chatroom_tip)
    View group_chatroom_tip;
    @Bind(R.id.top_banner)
    NikoLivingRoomBannerView top_banner;

    long groupId;
    int groupType;
    String groupName;

    /**
     * Fragments keyed by tab index, filled in by the pager adapter as pages are created. It may
     * hold fewer than three entries.
     */
    Map<Integer, Fragment> fragments = new HashMap<>();

    GroupDataManager.Listener dataListener;
    /**
     * Set on the first release() so finish() and onDestroy() can both call it and only the first
     * call does the teardown.
     */
    private boolean released;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_chat;
    }

    /**
     * A type 3 group opens only for members. Anyone else gets a toast and no activity is started.
     */
    public static void start(Context context, long groupId, int groupType, String groupName) {
        if (groupType == 3
                && !GroupDataManager.getInstance().isInGroup(groupId)) {
            ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.join_group_first));
            return;
        }
        Intent intent = new Intent(context, GroupChatActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, groupId);
        intent.putExtra(EXTRA_GROUP_TYPE, groupType);
        intent.putExtra(EXTRA_GROUP_NAME, groupName);
        context.startActivity(intent);
    }


    /**
     * The intent extras come first. Saved state is read only when the intent gives no positive
     * groupId, since groupId defaults to 0 and groupType defaults to 2.
     */
    private void handleIntent(Intent intent, Bundle saveState) {
        if (intent == null) {
            return;
        }
        groupId = intent.getLongExtra(EXTRA_GROUP_ID, 0);
        Crashlytics.setLong("groupId", groupId);
        groupType = intent.getIntExtra(EXTRA_GROUP_TYPE, 2);
        groupName = intent.getStringExtra(EXTRA_GROUP_NAME);
        if (groupId <= 0 && saveState != null) {
            restoreGroupState(saveState);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, which presumably reaches initData, so the toolbar and tabs
        // see the group fields already set.
        handleIntent(getIntent(), savedInstanceState);
        super.onCreate(savedInstanceState);
        GroupGameManager.getInstance().setGroupInfo(groupId, groupType);
        GroupDataManager.getInstance().setCurrentGroup(groupId, groupType);
        CacheManager.maxGreetCount = 8;
        // The listener is kept in a field so release() can remove it from the singleton manager
        // and not leak this activity.
        GroupDataManager.getInstance().addListener(dataListener = new GroupDataManager.Listener() {
            @Override
            public void onChatRoomExit(long chatRoomId) {
                if (isFinishing()) {
                    return;
                }
                // Only an exit from the room this screen shows closes it. Exits from other rooms
                // are ignored.
                if (chatRoomId == groupId) {
                    finish();
                    ToastUtil.showToast2(getString(R.string.group_chat_exit_chatroom));
                }
            }

            @Override
            public void onGameOver() {
                if (isFinishing()) {
                    return;
                }
                view_pager.setCurrentItem(0, false);
            }
        });
        // The same view is bound again with findViewById. The null check guards a layout that
        // lacks the banner.
        top_banner = (NikoLivingRoomBannerView) findViewById(R.id.top_banner);
        if (top_banner != null && top_banner instanceof NikoLivingRoomBannerView) {
            top_banner.setAudioRoom(false);
            top_banner.setScenes(NikoLivingRoomBannerView.SCENES.CHAT_GROUP);
            top_banner.setChatGroupId(groupId);
            // Starts the banner's broadcast controller with these settings.
            top_banner.onCreate();
        }
    }

    /**
     * A new intent can point at another group. The pager is rebuilt and the fragments already
     * created are given the new ids.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent, null);
        initData(null);
        removeNetworkTip();
    }

    /**
     * Fills the group fields from saved state only when no positive groupId is set yet, so a value
     * from the intent always wins.
     */
    private void restoreGroupState(Bundle savedInstanceState) {
        if (groupId <= 0 && savedInstanceState != null) {
            groupId = savedInstanceState.getLong("groupId");
            groupType = savedInstanceState.getInt("groupType", 2);
            groupName = savedInstanceState.getString("groupName");
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs before super so the fields are set before any restore work in the superclass reads
        // them.
        restoreGroupState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putLong("groupId", groupId);
        outState.putInt("groupType", groupType);
        outState.putString("groupName", groupName);
        super.onSaveInstanceState(outState);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkEvent networkEvent) {
        // Action 37 closes the screen. The same rule applies to CommonEvent below.
        if (networkEvent.action == 37) {
            finish();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbar(groupName);
        // Type 2 groups get a help icon that toggles the chat-room tip. Every other type gets an
        // icon that opens group info, for members only.
        if (groupType == 2) {
            setRightIconClick(R.drawable.ic_help_selector, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    // The tip's selected state tracks whether it is shown, so each tap flips both
                    // together.
                    if (group_chatroom_tip.isSelected()) {
                        group_chatroom_tip.setVisibility(View.GONE);
                        group_chatroom_tip.setSelected(false);
                    } else {
                        group_chatroom_tip.setVisibility(View.VISIBLE);
                        group_chatroom_tip.setSelected(true);
                    }
                }
            });
        } else {
            setRightIconClick(R.drawable.group_chat_right_icon, new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    if (!GroupDataManager.getInstance().isInGroup(groupId)) {
                        ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.join_group_first));
                        return;
                    }
                    GroupInfoActivity.launchByGroupId(GroupChatActivity.this, groupId);
                }
            });
        }
        // A limit of 3 keeps all three pages alive, so fragments created earlier in the map stay
        // attached.
        view_pager.setOffscreenPageLimit(3);
        view_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // A fragment already created is reused. An index outside 0 to 2 returns null.
                Fragment fragment = fragments.get(position);
                if (fragment == null) {
                    switch (position) {
                        case TAB_CHAT:
                            fragment = GroupChatFragment.newInstance(groupId, groupType);
                            break;
                        case TAB_GAME:
                            fragment = GroupGameFragment.newInstance(groupId);
                            break;
                        case TAB_ONLINE:
                            fragment = GroupOnlineFragment.newInstance(groupId, groupType);
                            break;
                    }
                }
                return fragment;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);

                // Records the fragment the FragmentManager really supplies, which may be one
                // restored by the system rather than one made by getItem.
                if (fragments.get(position) == null) {
                    fragments.put(position, fragment);
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 3;
            }
        });

        TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_SHOW, "res", "1", "groupid", "" + groupId, "grouptype", "" + groupType);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                GroupChatFragment firstFragment = null;
                if (fragments.size() > 0) {
                    // Index 0 is cast to GroupChatFragment. If the map has entries but not that
                    // one, this gives null and the null checks below skip it.
                    firstFragment = (GroupChatFragment) fragments.get(0);
                }
                if (position == TAB_CHAT) {
                    TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_SHOW, "res", "1", "groupid", "" + groupId, "grouptype", "" + groupType);
                } else if (position == TAB_GAME) {
                    if (firstFragment != null) {
                        firstFragment.hideKeyboard();
                    }
                    TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_SHOW, "res", "2", "groupid", "" + groupId, "grouptype", "" + groupType);
                } else if (position == TAB_ONLINE) {
                    if (firstFragment != null) {
                        firstFragment.hideKeyboard();
                    }
                    TrackerManager.getInstance().onEvent(EventEnum.GROUP_CHAT_SHOW, "res", "3", "groupid", "" + groupId, "grouptype", "" + groupType);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        tab_layout.setupWithViewPager(view_pager, new String[]{getString(R.string.im_group_chat),
                StringUtils.formatString("%s(%d)", getString(R.string.group_game), 0),
                StringUtils.formatString("%s(%d)", getString(R.string.group_online), 0)});
        tab_layout.setCurrentTab(TAB_CHAT);
        // Clear the session's unread count off the main thread
        if (groupType != 2) {
            // The session lookup uses groupId as the session id.
            Schedulers.io().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    MessageSession messageSession = MsgSessionDao.getInstance().getSessionById(groupId);
                    if (messageSession != null) {
                        messageSession.unread = 0;
                        MsgSessionDao.getInstance().saveSession(messageSession);
                    }
                }
            });
        }
    }

    /**
     * fragments.size() is taken as the highest tab created plus one, with tabs made in index
     * order. A size of 2 means chat and game exist.
     */
    private void removeNetworkTip() {
        if (null == fragments) {
            return;
        }
        // Falls through to update every fragment created so far
        switch (fragments.size()) {
            case 3:
                ((GroupOnlineFragment) fragments.get(TAB_ONLINE)).setGroupId(groupId);
            case 2:
                ((GroupGameFragment) fragments.get(TAB_GAME)).setGroupId(groupId);
            case 1:
                ((GroupChatFragment) fragments.get(TAB_CHAT)).updateGroup(groupId, groupType);
                break;
        }
    }

    @Override
    public void finish() {
        // Teardown runs as soon as finish() is called, before onDestroy, so the managers stop
        // reporting to this group at once.
        super.finish();
        release();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        release();
        Crashlytics.setLong("groupId", 0);
        GroupDataManager.getInstance().resetCurrentGroup();
        super.onDestroy();
    }

    private void release() {
        if (!released) {
            released = true;
            // Clears the current group, cancels any pending battle and removes the listener. This
            // must run once only, which the released flag ensures.
            GroupDataManager.getInstance().setCurrentGroup(0, 0);
            GroupGameManager.getInstance().cancelCurrentBattle();
            GroupGameManager.getInstance().setGroupInfo(0, 0);
            GroupDataManager.getInstance().removeListener(dataListener);
            dataListener = null;
        }
    }

    public SlidingTabLayout getTabLayout() {
        return tab_layout;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent commonEvent) {
        if (commonEvent.action == 37) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ThirdLoginUtil.getInstance().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // With a battle pending, leaving needs confirmation. Choice 1 cancels the battle first and
        // then goes back, and any other choice keeps the screen open.
        if (GroupGameManager.getInstance().hasCurrentBattle()) {
            DialogUtil.showSimpleResConfirmDialog(this, 0, R.string.message_exit_group_chat_activity_when_pending_game,
                    new Consumer<Integer>() {
                        @Override
                        public void accept(Integer integer) throws Exception {
                            if (integer.intValue() == 1) {
                                GroupGameManager.getInstance().cancelCurrentBattle();

                                GroupChatActivity.super.onBackPressed();
                                if (top_banner instanceof NikoLivingRoomBannerView) {
                                    top_banner.onDestroy();
                                }
                            }
                        }
                    });
        } else {
            super.onBackPressed();
            if (top_banner instanceof NikoLivingRoomBannerView) {
                top_banner.onDestroy();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Notifications are cleared on every resume so none stay while the chat is visible.
        NotificationManager.getInstance().clearNotifications();
    }
}

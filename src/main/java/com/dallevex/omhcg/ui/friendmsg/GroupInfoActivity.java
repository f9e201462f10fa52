/*
 * Shows one group's profile. The user whose id matches masterId can edit it, while any viewer can
 * set local notifications, browse the manager list or leave the group. initData reads the group
 * from the intent, wires listeners and starts two requests. The group info request fills
 * groupInfo, snapshots the editable values into the original fields through hideNetworkTip, and
 * rebuilds the manager rows. Name, brief, avatar and invite-toggle edits all go through
 * removeNetworkTip, which enables save only when something differs from that snapshot, and
 * uploadGroupInfo sends the edited groupInfo. EventBus events keep managerList and memberCount in
 * step with changes made on other screens.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.base.toolbar.StatusBarUtil;
import com.dallevex.omhcg.hcg.GetGroupConfigRsp;
import com.dallevex.omhcg.hcg.GetGroupGenInfoReq;
import com.dallevex.omhcg.hcg.GetGroupGenInfoRsp;
import com.dallevex.omhcg.hcg.GroupInfo;
import com.dallevex.omhcg.hcg.GroupMemberInfo;
import com.dallevex.omhcg.hcg.QuitGroupReq;
import com.dallevex.omhcg.hcg.UpdateGroupInfoReq;
import com.dallevex.omhcg.manager.GroupConfigManager;
import com.dallevex.omhcg.manager.groupchat.GroupDataManager;
import com.dallevex.omhcg.model.entity.BannedEntity;
import com.dallevex.omhcg.model.entity.GroupMemberChange;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.GroupChatApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.common.JceDataObserver;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.GroupOperationPopupMenu;
import com.dallevex.omhcg.view.LoadingViewManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群资料
 */
public class GroupInfoActivity extends BaseActivity {
    /**
     * Request code used to match the avatar picker's result in onActivityResult.
     */
    private static int REQUEST_CODE_AVATAR = 0x01;
    /**
     * Set from the passed GroupInfo or the groupId extra. It is -1 when the intent carries
     * neither.
     */
    private long groupId;
    /**
     * Stays null until a GroupInfo arrives from the intent or the server. The public handlers
     * return early while it is null.
     */
    private GroupInfo groupInfo;
    /**
     * Taken from the server response, then decremented locally on member removal events.
     * leaveGroup uses it to decide whether the master may quit.
     */
    private int memberCount;
    /**
     * Snapshot values taken in hideNetworkTip; removeNetworkTip compares the current edits against
     * them to decide whether save is enabled.
     */
    private String originalName;
    private String originalBrief;
    private String originalIconUrl;
    /**
     * Only set when the current user is the master, since only then can the invite toggle change.
     */
    private int originalAllowMemInvite;

    private LoadingViewManager loadingViewManager;//加载进度条

    @Bind(R.id.toolbar_iv_left)
    ImageView backImageView;
    @Bind(R.id.saveTextView)
    TextView saveTextView;
    @Bind(R.id.avatarBgImageView)
    ImageView avatarBgImageView;
    @Bind(R.id.avatar)
    ImageView avatar;
    @Bind(R.id.chooseAvatarImageView)
    ImageView chooseAvatarImageView;
    @Bind(R.id.nameEdit)
    EditText nameEdit;
    @Bind(R.id.nameEditImageView)
    ImageView nameEditImageView;
    @Bind(R.id.descriptionEdit)
    EditText descriptionEdit;
    @Bind(R.id.descriptionEditImageView)
    ImageView descriptionEditImageView;
    @Bind(R.id.managerLayout)
    LinearLayout managerLayout;
    @Bind(R.id.allowInviteToggle)
    ToggleButton allowInviteToggle;//群邀请好友开关
    @Bind(R.id.allowInviteLayout)
    LinearLayout allowInviteLayout;//整行
    @Bind(R.id.openMsgToggleButton)
    ToggleButton openMsgToggleButton;//打开消息开关
    @Bind(R.id.openMsgLayout)
    LinearLayout openMsgLayout;//整行
    @Bind(R.id.blacklistLayout)
    LinearLayout blacklistLayout;
    @Bind(R.id.leaveGroupTextView)
    TextView leaveGroupTextView;
    @Bind(R.id.inviteTextView)
    TextView inviteTextView;
    @Bind(R.id.memberTextView)
    TextView memberTextView;
    @Bind(R.id.maxMemberTextView)
    TextView maxMemberTextView;

    /**
     * Opens the screen with only an id. The group is then filled in solely by the loadGroupInfo
     * request.
     */
    public static void launchByGroupId(Context context, long groupId) {
        Intent i = new Intent(context, GroupInfoActivity.class);
        i.putExtra("groupId", groupId);
        context.startActivity(i);
    }

    /**
     * Opens the screen with a GroupInfo already in hand. groupId is not put in the intent on this
     * path; it is taken from the passed GroupInfo instead.
     */
    public static void launchByGroupInfo(Context context, GroupInfo groupInfo) {
        Intent i = new Intent(context, GroupInfoActivity.class);
        i.putExtra("groupInfo", groupInfo);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucent((Activity) this, (View) null);
        // A GroupInfo extra wins over a groupId extra. Its groupId is copied so later requests use
        // one field either way.
        if (getIntent().getSerializableExtra("groupInfo") != null) {
            groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
            groupId = groupInfo.groupId;
        } else {
            groupId = getIntent().getLongExtra("groupId", -1);
        }
        loadingViewManager = new LoadingViewManager();

        // Listeners are set before the data arrives. Handlers that depend on groupInfo check it
        // for null first.
        backImageView.setOnClickListener(this::onBackClick);
        blacklistLayout.setOnClickListener(this::onBlacklistClick);
        loadGroupInfo(groupId);
        allowInviteToggle.setOnCheckedChangeListener(this::onAllowInviteChanged);
        // The saved notification state is applied before the listener is attached, so restoring it
        // does not write it back, log a tracking event or post an event.
        openMsgToggleButton.setChecked(GroupDataManager.getInstance().isMsgNotifyOpen(groupId));
        openMsgToggleButton.setOnCheckedChangeListener(this::onOpenMsgChanged);
        loadingViewManager.show(this);
        // The result is ignored; the call only holds the loading view until the group config is
        // ready or its request fails.
        GroupConfigManager.getInstance().fetchGroupConfig(bindUntilEvent(ActivityEvent.DESTROY), new TafDataObserver<GetGroupConfigRsp>() {
            @Override
            public void onData(GetGroupConfigRsp configRsp) {
                loadingViewManager.dismiss();
            }

            @Override
            public void showError(Throwable throwable) {
                super.showError(throwable);
                loadingViewManager.dismiss();
            }

            @Override
            public void showErrorCode(int code) {
                super.showErrorCode(code);
                loadingViewManager.dismiss();
            }
        });

    }

    private void onBackClick(View view) {
        finish();
    }

    private void onBlacklistClick(View view) {
        GroupBlacklistActivity.start(this, groupId);
    }

    /**
     * Stores the choice as 1 for on and 2 for off, the same coding hideNetworkTip reads back. It
     * then re-evaluates the save button.
     */
    private void onAllowInviteChanged(CompoundButton buttonView, boolean isChecked) {
        if (groupInfo != null) {
            groupInfo.allowMemInvite = isChecked ? 1 : 2;
            removeNetworkTip();
        }
    }

    /**
     * Applies at once and needs no save. It stores the flag locally, reports it as "1"/"2" to
     * tracking and broadcasts the group id with the new state.
     */
    private void onOpenMsgChanged(CompoundButton buttonView, boolean isChecked) {
        GroupDataManager.getInstance().setMsgNotifyOpen(groupId, isChecked);
        TrackerManager.getInstance().onEvent(EventEnum.GROUP_PUSH_SWITCH, "groupId", String.valueOf(groupId), "res", isChecked ? "1" : "2");
        EventBusUtil.post(52, new Pair<Long, Boolean>(groupId, isChecked));
    }

    /**
     * Raw screen coordinates of the last touch-down on a manager row. showMemberMenu uses them to
     * place the popup where the finger was.
     */
    private int touchX, touchY;

    /**
     * Fills the screen from groupInfo and records the original values that removeNetworkTip
     * compares against. It runs each time the group info loads, and each run adds another pair of
     * text watchers.
     */
    public void hideNetworkTip() {
        originalName = groupInfo.ename;
        originalBrief = groupInfo.brief;
        originalIconUrl = groupInfo.iconUrl;

        // Only the master gets editable fields, the avatar picker, the invite row and a save
        // button. Save starts disabled until an edit differs from the originals.
        if (groupInfo.masterId == UserManager.getUserId()) {
            nameEditImageView.setVisibility(View.VISIBLE);
            descriptionEditImageView.setVisibility(View.VISIBLE);
            nameEdit.setEnabled(true);
            descriptionEdit.setEnabled(true);
            saveTextView.setEnabled(false);
            chooseAvatarImageView.setVisibility(View.VISIBLE);
            saveTextView.setVisibility(View.VISIBLE);
            avatar.setOnClickListener(this::onAvatarClick);
            allowInviteLayout.setVisibility(View.VISIBLE);
            // setChecked runs before originalAllowMemInvite is recorded, so an allowMemInvite
            // change fired by the toggle's listener is part of the snapshot.
            allowInviteToggle.setChecked(groupInfo.allowMemInvite == 1);
            originalAllowMemInvite = groupInfo.allowMemInvite;
        } else {
            nameEditImageView.setVisibility(View.GONE);
            descriptionEditImageView.setVisibility(View.GONE);
            nameEdit.setEnabled(false);
            descriptionEdit.setEnabled(false);
            chooseAvatarImageView.setVisibility(View.GONE);
            saveTextView.setVisibility(View.GONE);
            avatar.setOnClickListener(null);
            allowInviteLayout.setVisibility(View.GONE);
        }

        GlideImageLoader.load(avatarBgImageView, (Object) groupInfo.iconUrl);
        GlideImageLoader.loadRound(avatar, (Object) groupInfo.iconUrl, 6, R.drawable.user_profile_default);
        nameEdit.setText(groupInfo.ename);
        descriptionEdit.setText(groupInfo.brief);
        // The limit line is only written when the limit is positive; otherwise the view keeps its
        // layout text.
        if (groupInfo.memberLimit > 0) {

            String template;
            // typeId 1 picks the public_group_member_max string, 2 picks chat_room_member_max, and
            // any other value falls back to private_group_member_max.
            switch (groupInfo.typeId) {
                case 1:
                    template = getString(R.string.public_group_member_max);
                    break;
                case 2:
                    template = getString(R.string.chat_room_member_max);
                    break;
                default:
                    template = getString(R.string.private_group_member_max);
                    break;
            }

            // Locale.ENGLISH keeps the formatting the same on every device. The limit is passed as
            // a string, for example memberLimit 500 gives "500".
            String tip = String.format(Locale.ENGLISH, template, String.valueOf(groupInfo.memberLimit));
            maxMemberTextView.setText(tip);
        }

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke re-checks whether save should be enabled.
                removeNetworkTip();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        descriptionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                removeNetworkTip();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onAvatarClick(View view) {
        startActivityForResult(new Intent(this, ChooseGroupAvatarActivity.class), REQUEST_CODE_AVATAR);
    }

    /**
     * Shows the loading view, asks for the group's general info, and delivers the result on the
     * main thread. The request is dropped if the activity is destroyed first.
     */
    private void loadGroupInfo(long groupId) {
        loadingViewManager.show(this);
        TafDataObserver<GetGroupGenInfoRsp> dataObserver = new TafDataObserver<GetGroupGenInfoRsp>() {
            @Override
            public void onData(GetGroupGenInfoRsp rsp) {
                memberCount = rsp.memberCount;
                memberTextView.setText(String.format(Locale.ENGLISH, getString(R.string.all_member_n), String.valueOf(memberCount)));
                // A response without a group closes the screen. Otherwise the managers in the
                // response replace managerList, not add to it.
                if (rsp.groupInfo != null) {
                    groupInfo = rsp.groupInfo;
                    hideNetworkTip();
                    managerList.clear();
                    managerList.addAll(rsp.managerUsers);
                    refreshManagerList();
                } else {
                    GroupInfoActivity.this.finish();
                }
            }

            @Override
            public void onComplete() {
                loadingViewManager.dismiss();
                if (groupInfo == null) {
                    GroupInfoActivity.this.finish();
                }
            }
        };

        GetGroupGenInfoReq groupGenInfoReq = new GetGroupGenInfoReq();
        groupGenInfoReq.setGroupId(groupId);
        groupGenInfoReq.setTId(UserManager.getUserIdModel());
        RetrofitManager.getInstance().create(GroupChatApi.class)
                .getGroupGenInfo(groupGenInfoReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(dataObserver);
    }

    /**
     * The current user's entry in managerList, or null when the user is not listed there. It gates
     * the blacklist row, the invite link and the long-press menu.
     */
    private GroupMemberInfo selfMember;
    private ArrayList<GroupMemberInfo> managerList = new ArrayList<>();

    /**
     * Rebuilds the whole manager section from managerList, so callers only need to change the list
     * and call it. If the user's id appears more than once, the last match becomes selfMember.
     */
    private void refreshManagerList() {
        selfMember = null;
        for (GroupMemberInfo m : managerList) {
            if (m.uid == UserManager.getUserId()) {
                selfMember = m;
            }
        }
        blacklistLayout.setVisibility(selfMember == null ? View.GONE : View.VISIBLE);
        // Users outside the manager list see the invite link only when allowMemInvite is 1. Listed
        // users always see it.
        if (selfMember == null) {
            inviteTextView.setVisibility(groupInfo.allowMemInvite == 1 ? View.VISIBLE : View.GONE);
        } else {
            inviteTextView.setVisibility(View.VISIBLE);
        }
        // Old rows are removed first, so repeated refreshes do not stack duplicate rows.
        managerLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (GroupMemberInfo m : managerList) {
            View view = inflater.inflate(R.layout.item_group_member, managerLayout, false);
            TextView nameTextView = (TextView) view.findViewById(R.id.nameTextView);
            ImageView avatarImageView = (ImageView) view.findViewById(R.id.avatarImageView);
            ImageView beautifyImageView = (ImageView) view.findViewById(R.id.iv_beautify);
            TextView roleTextView = (TextView) view.findViewById(R.id.roleTextView);
            // The long-press handler gets the row view and its member through the lambda, so each
            // row opens the menu for its own member.
            view.setOnLongClickListener(view1 -> onManagerLongClick(view, m, view1));
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        touchX = (int) event.getRawX();
                        touchY = (int) event.getRawY();
                    }
                    // Returning false leaves the touch unconsumed, so the long-click listener
                    // still gets the gesture after the coordinates are saved.
                    return false;
                }
            });

            nameTextView.setText(m.nickName);
            GlideImageLoader.loadAvatar(avatarImageView, m.avatarUrl, R.drawable.user_profile_default);

            // An empty frame URL hides the frame with INVISIBLE rather than GONE, so the row keeps
            // its size.
            if (TextUtils.isEmpty(m.faceFrame)) {
                beautifyImageView.setVisibility(View.INVISIBLE);
            } else {
                GlideImageLoader.load(beautifyImageView, m.faceFrame);
                beautifyImageView.setVisibility(View.VISIBLE);
            }

            // memberType 2 gets the group_manager label and 3 the group_master label. Any other
            // type shows no role tag.
            switch (m.memberType) {
                case 2:
                    roleTextView.setVisibility(View.VISIBLE);
                    roleTextView.setText(getString(R.string.group_manager));
                    roleTextView.setBackgroundResource(R.drawable.group_manager_bg);
                    break;
                case 3:
                    roleTextView.setVisibility(View.VISIBLE);
                    roleTextView.setText(getString(R.string.group_master));
                    roleTextView.setBackgroundResource(R.drawable.group_master_bg);
                    break;
                default:
                    roleTextView.setVisibility(View.GONE);
                    break;
            }
            managerLayout.addView(view);
        }
    }

    /**
     * Always returns true, which consumes the long press. Haptic feedback and the menu only appear
     * when the current user is in the manager list.
     */
    private boolean onManagerLongClick(View view, GroupMemberInfo member, View view1) {
        if (selfMember == null) {
            return true;
        }
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
        showMemberMenu(selfMember.memberType, member);
        return true;
    }

    public void allMemberClick(View view) {
        // Users outside the manager list are passed as member type 1.
        GroupMemberActivity.start(this, groupId, selfMember == null ? 1 : selfMember.memberType);
    }

    private void showMemberMenu(int memberType, GroupMemberInfo member) {
        // The menu only opens on a member of strictly lower type. For example, a type 2 viewer can
        // act on type 1 members but not on another type 2 or a type 3.
        if (memberType <= member.memberType) {
            return;
        }
        GroupOperationPopupMenu groupOperationPopupMenu = new GroupOperationPopupMenu(this, groupId);
        groupOperationPopupMenu.show(memberType, member, false);
        groupOperationPopupMenu.showAt(managerLayout, touchX, touchY);
    }

    public void inviteFriend(View view) {
        GroupInviteFriendsActivity.start(this, groupId);
    }

    /**
     * Decides whether save is enabled. Both fields must be non-empty after trimming, so "   "
     * counts as empty. Then any change to name, brief, icon URL or the invite setting enables it.
     * Trimming means "Team " against an original "Team" counts as unchanged.
     */
    public void removeNetworkTip() {
        if (groupInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(nameEdit.getText()) || TextUtils.isEmpty(descriptionEdit.getText())) {
            saveTextView.setEnabled(false);
            return;
        }
        String currentName = nameEdit.getText().toString().trim();
        String currentBrief = descriptionEdit.getText().toString().trim();
        if (TextUtils.isEmpty(currentName) || TextUtils.isEmpty(currentBrief)) {
            saveTextView.setEnabled(false);
            return;
        }
        if (currentName.equals(originalName) && currentBrief.equals(originalBrief)) {
            if (!groupInfo.iconUrl.equals(originalIconUrl)) {
                saveTextView.setEnabled(true);
            } else {
                if (originalAllowMemInvite != groupInfo.allowMemInvite) {
                    saveTextView.setEnabled(true);
                } else {
                    saveTextView.setEnabled(false);
                }
            }
        } else {
            saveTextView.setEnabled(true);
        }
    }

    /**
     * Writes the trimmed edits and the toggle state into groupInfo itself before sending. Those
     * values stay in groupInfo even if the request fails.
     */
    public void uploadGroupInfo(View view) {
        if (groupInfo == null) {
            return;
        }
        loadingViewManager.show(this);
        UpdateGroupInfoReq req = new UpdateGroupInfoReq();
        groupInfo.ename = nameEdit.getText().toString().trim();
        groupInfo.brief = descriptionEdit.getText().toString().trim();
        groupInfo.setAllowMemInvite(allowInviteToggle.isChecked() ? 1 : 2);
        req.setGroup(groupInfo);
        req.setTId(UserManager.getUserIdModel());

        RetrofitManager.getInstance().create(GroupChatApi.class)
                .updateGroupInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new JceDataObserver() {
                    @Override
                    public void onSuccess() {
                        EventBusUtil.post(42, groupInfo);
                        loadingViewManager.dismiss();
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        loadingViewManager.dismiss();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignored until the group has loaded, because the new icon URL is stored in groupInfo.
        if (groupInfo == null) {
            return;
        }

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_AVATAR) {
            // Only the URL changes here. It is sent to the server later, by uploadGroupInfo, when
            // the user saves.
            groupInfo.iconUrl = data.getStringExtra("iconUrl");
            GlideImageLoader.load(avatarBgImageView, (Object) groupInfo.iconUrl);
            GlideImageLoader.loadRound(avatar, (Object) groupInfo.iconUrl, 6, R.drawable.group_profile_default);
            removeNetworkTip();
        }
    }

    /**
     * Members may quit at any time, and the master only when alone in the group. For example,
     * masterId matching the user with memberCount 3 shows a toast and sends nothing.
     */
    public void leaveGroup(View view) {
        if (groupInfo == null) {
            return;
        }

        //群主且非一人的群不可退群
        if (groupInfo.masterId == UserManager.getUserId() && memberCount > 1) {
            ToastUtil.show(R.string.group_master_no_allow_quit);
            return;
        }
        loadingViewManager.show(this);
        QuitGroupReq req = new QuitGroupReq();
        req.groupId = groupId;
        req.tId = UserManager.getUserIdModel();
        RetrofitManager.getInstance().create(GroupChatApi.class)
                .quitGroup(req)
                .doOnNext(this::onQuitResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new JceDataObserver() {
                    @Override
                    public void onSuccess() {
                        TrackerManager.getInstance().onEvent(EventEnum.CHAT_GROUP_MANAGEMENT_QUIT, "roomid", "" + groupId);
                        // The posted event also reaches this activity's own case 37, which
                        // finishes it.
                        EventBusUtil.post(37);
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        loadingViewManager.dismiss();
                    }
                });
    }

    /**
     * Drops the group locally when the quit succeeds or returns code 812.
     */
    private void onQuitResponse(TafResponse response) throws Exception {
        if (response.isSuccess() || response.getCode() == 812) {
            GroupDataManager.getInstance().removeGroup(groupId);
        }
    }

    /**
     * Runs on the main thread, so it can touch views and managerList directly.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        switch (event.type) {
            // a member left the list: drop it and update the count
            case 32:
            // Each search returns as soon as it finds and changes the member. Removing from
            // managerList inside the for-each is only safe because the loop ends right after.
            case 36: {
                long newBlackUid = (long) event.data;
                for (GroupMemberInfo m : managerList) {
                    if (m.uid == newBlackUid) {
                        managerList.remove(m);
                        // The count only drops when the removed user was in managerList. Events
                        // for other members leave it unchanged.
                        memberCount--;
                        memberTextView.setText(String.format(Locale.ENGLISH, getString(R.string.all_member_n), String.valueOf(memberCount)));
                        refreshManagerList();
                        return;
                    }
                }
            }
            break;
            case 34: {
                BannedEntity info = (BannedEntity) event.data;
                for (GroupMemberInfo m : managerList) {
                    if (m.uid == info.uid) {
                        // Only the matching manager is updated, then every row is redrawn. Members
                        // not in the list are ignored.
                        m.forbitDuration = info.duration;
                        refreshManagerList();
                        return;
                    }
                }
            }
            break;
            case 35: {
                long uid = (long) event.data;
                for (GroupMemberInfo m : managerList) {
                    if (m.uid == uid) {
                        m.forbitDuration = 0;
                        refreshManagerList();
                        return;
                    }
                }
            }
            break;
            case 37:
                // Closes the screen whenever the group is left, including after this screen's own
                // leaveGroup.
                finish();
                break;
            case 40: {
                GroupMemberChange memberChange = (GroupMemberChange) event.data;
                for (GroupMemberInfo m : managerList) {
                    if (m.uid == memberChange.uid) {
                        m.memberType = memberChange.memberType;
                        refreshManagerList();
                        return;
                    }
                }
            }
            break;
            // reload the whole group info
            case 33:
            case 41:
                loadGroupInfo(groupId);
                break;
        }
    }
}

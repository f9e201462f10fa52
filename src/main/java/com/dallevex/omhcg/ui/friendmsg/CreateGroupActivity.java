/*
 * Runs the create-private-group screen. The user sets a name, a description, an avatar and the
 * member-invite permission in a list header, and picks friends to invite in the list below.
 * initData loads the group config, which supplies the default icon and the member limit, and loads
 * the local friend list. The text watchers enable the create action only when both name and
 * description are filled. createGroup submits at once or, for a special user, shows a login prompt
 * and waits for an event with code 1. A successful create registers the group locally, reports it,
 * opens its chat and closes this screen.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;

import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.OnItemClickListener;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.base.toolbar.StatusBarUtil;
import com.dallevex.omhcg.hcg.CreatePrivateGroupReq;
import com.dallevex.omhcg.hcg.CreatePrivateGroupRsp;
import com.dallevex.omhcg.hcg.GetGroupConfigRsp;
import com.dallevex.omhcg.hcg.GroupInfo;
import com.dallevex.omhcg.manager.GroupConfigManager;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.manager.groupchat.GroupDataManager;
import com.dallevex.omhcg.model.db.table.UserInfo;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.GroupChatApi;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.im.groupchat.GroupChatActivity;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.login.user.thirdlogin.ThirdLoginUtil;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingViewManager;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateGroupActivity extends BaseActivity {
    public static final int GROUP_TYPE_PRIVATE = 1;
    public static final int GROUP_TYPE_PUBLIC = 2;

    @Bind(R.id.avatarLayout)
    View avatarLayout;
    @Bind(R.id.toolbar_status)
    Toolbar toolbarStatus;
    @Bind(R.id.toolbar_iv_left)
    ImageView backImageView;
    @Bind(R.id.toolbar_tv_right)
    TextView createTextView;
    @Bind(R.id.avatarBgImageView)
    ImageView avatarBgImageView;
    @Bind(R.id.avatar)
    ImageView avatar;
    @Bind(R.id.collLayout)
    View collLayout;
    @Bind(com.dallevex.pokogame.R.id.recyclerView)
    IRecyclerView recyclerView;

    private LoadingViewManager loadingViewManager;
    private EditText nameEdit;
    private EditText descriptionEdit;
    private TextView maxMemberTextView;
    private ToggleButton allowInviteToggle;
    private String iconUrl;
    /**
     * Set when a special user is sent to the login prompt. The code-1 event clears it before
     * submitting, so repeated events do not create twice.
     */
    private boolean pendingCreate;

    /**
     * Uids of the friends ticked in the list. Each tap toggles membership, and the whole list is
     * sent as invitees and counted in the report.
     */
    private ArrayList<Long> selectedUids = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBar((Activity) this, (View) null);

        TrackerManager.getInstance().onEvent(EventEnum.CHAT_GROUP_CREATE_SHOW);

        loadingViewManager = new LoadingViewManager();
        backImageView.setOnClickListener(view -> onBackClick(view));
        avatar.setOnClickListener(view -> onAvatarClick(view));

        // Pull-to-refresh is off; the list is filled only by removeNetworkTip.
        recyclerView.setRefreshEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The form (name, description, member limit, invite toggle) is a header of the recycler
        // view, so it scrolls together with the friend list.
        View header = LayoutInflater.from(this).inflate(R.layout.layout_create_group_info, null, false);
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        nameEdit = (EditText) header.findViewById(R.id.nameEdit);
        descriptionEdit = (EditText) header.findViewById(R.id.descriptionEdit);
        maxMemberTextView = (TextView) header.findViewById(R.id.maxMemberTextView);
        allowInviteToggle = (ToggleButton) header.findViewById(R.id.allowInviteToggle);
        // Invite permission defaults to allowed, which is submitted as 1.
        allowInviteToggle.setChecked(true);

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit rechecks both fields, so the create button follows the current text.
                hideNetworkTip();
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
                hideNetworkTip();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        recyclerView.addHeaderView(header);

        // Starts the friend list load alongside the config request below.
        removeNetworkTip();
        // The loading view stays up until the group config arrives or the request fails.
        loadingViewManager.show(this);
        GroupConfigManager.getInstance().fetchGroupConfig(bindUntilEvent(ActivityEvent.DESTROY),
                new TafDataObserver<GetGroupConfigRsp>() {
                    @Override
                    public void onData(GetGroupConfigRsp data) {
                        handleConfig(data);
                    }

                    public void handleConfig(GetGroupConfigRsp data) {
                        // When icons are present, the first one becomes the default avatar until
                        // the user picks another. When there are none, iconUrl stays null until a
                        // choice comes back.
                        if (!CollectionUtils.isEmpty(data.iconUrls)) {
                            iconUrl = data.iconUrls.get(0);
                            GlideImageLoader.loadImage(avatarBgImageView, (Object) iconUrl);
                            GlideImageLoader.loadRoundedCornersSized(avatar, (Object) iconUrl, 6, R.drawable.user_profile_default);
                        }
                        // The limit is placed into the localized template with English digits; for
                        // example, memberLimit 100 puts "100" into the text.
                        String maxMember = String.format(Locale.ENGLISH, getString(R.string.private_group_member_max),
                                String.valueOf(data.memberLimit));
                        maxMemberTextView.setText(maxMember);
                        loadingViewManager.hide();
                    }

                    @Override
                    public void showError(Throwable throwable) {
                        super.showError(throwable);
                        loadingViewManager.hide();
                    }

                    @Override
                    public void showErrorCode(int tSourceCode) {
                        super.showErrorCode(tSourceCode);
                        loadingViewManager.hide();
                    }
                });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAvatarClick(View view) {
        // The chosen URL comes back through onActivityResult under avatarRequestCode.
        startActivityForResult(new Intent(this, ChooseGroupAvatarActivity.class), avatarRequestCode);
    }

    // Enables the create button only when both name and description have non-blank text.
    public void hideNetworkTip() {
        if (TextUtils.isEmpty(nameEdit.getText())
                || TextUtils.isEmpty(nameEdit.getText().toString().trim())
                || TextUtils.isEmpty(descriptionEdit.getText())
                || TextUtils.isEmpty(descriptionEdit.getText().toString().trim())) {
            createTextView.setEnabled(false);
            return;
        }
        createTextView.setEnabled(true);
    }

    public void removeNetworkTip() {
        // An empty query with offset 0 asks FriendPresenter for the local user list. The search
        // runs on the io scheduler, and its result is handled on the main thread until the
        // activity is destroyed.
        FriendPresenter.searchLocalUserList("", pageOffset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CustomObserver<List<UserInfo>>() {
                    @Override
                    public void handleResult(List<UserInfo> data) {
                        // The same friends list is cleared and refilled, so a repeated load
                        // replaces the entries instead of appending to them.
                        friends.clear();
                        friends.addAll(data);
                        showFriends(friends);
                    }
                });
    }

    private ArrayList<UserInfo> friends = new ArrayList<>();
    public void showFriends(List<UserInfo> data) {
        // The first call builds the adapter, wires the selection toggle and attaches the adapter;
        // later calls only swap the data and redraw.
        if (friendListAdapter == null) {
            friendListAdapter = new FriendListAdapter();
            friendListAdapter.setData(data);
            friendListAdapter.setOnItemClickListener(new OnItemClickListener<UserInfo>() {
                @Override
                public void onItemClick(UserInfo userInfo, int position, BaseViewHolder viewHolder) {
                    // Long.valueOf selects remove(Object), so the uid is removed by value and not
                    // taken as an index. A false return means the uid was not selected, so it is
                    // added.
                    if (!selectedUids.remove(Long.valueOf(userInfo.id))) {
                        selectedUids.add(Long.valueOf(userInfo.id));
                    }
                    // Rebinding only this holder refreshes its selection mark without redrawing
                    // the whole list.
                    viewHolder.bindData(position, userInfo);
                }
            });
            recyclerView.setAdapter(friendListAdapter);
            return;
        }
        friendListAdapter.setData(data);
        friendListAdapter.notifyDataSetChanged();
    }

    private FriendListAdapter friendListAdapter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommonEvent event) {
        // Only code 1 resumes a deferred create; other codes are ignored here.
        if (event.code == 1) {
            if (pendingCreate) {
                pendingCreate = false;
                submitGroupCreate();
            }
        }
    }

    private void submitGroupCreate() {
        // Shown here and hidden in the observer's onComplete, so it covers the whole request.
        loadingViewManager.show(this);

        GroupInfo groupInfo = new GroupInfo();

        groupInfo.setIconUrl(iconUrl);
        // Name and description are trimmed, which matches the blank check that enables the button.
        groupInfo.setEname(nameEdit.getText().toString().trim());
        groupInfo.setBrief(descriptionEdit.getText().toString().trim());
        // Checked maps to 1 and unchecked to 2. The report turns 1 into "1" and anything else into
        // "0".
        groupInfo.setAllowMemInvite(allowInviteToggle.isChecked() ? 1 : 2);

        TafDataObserver observer = new TafDataObserver<CreatePrivateGroupRsp>() {

            @Override
            public void onData(CreatePrivateGroupRsp data) {
                handleCreateResult(data);
            }

            public void handleCreateResult(CreatePrivateGroupRsp data) {
                // A response without groupInfo counts as a failure and only shows the network
                // error toast.
                if (data.groupInfo != null) {
                    Map<String, String> param = new HashMap<>();
                    param.put("avatar", data.groupInfo.iconUrl);
                    param.put("name", data.groupInfo.ename);
                    param.put("intro", data.groupInfo.brief);
                    param.put("onset", data.groupInfo.allowMemInvite == 1 ? "1" : "0");
                    // The friend count is the number of selected uids; for example, three ticks
                    // give "3".
                    param.put("friend", selectedUids.size() + "");
                    param.put("res", "success");
                    TrackerManager.getInstance().onEvent(EventEnum.CHAT_GROUP_CREATE_BUTTON_CLICK, param);

                    EventBusUtil.post(39);
                    // The chat opens with the id, type and name the server returned, not with the
                    // local input.
                    GroupChatActivity.start(CreateGroupActivity.this, data.groupInfo.groupId, data.groupInfo.typeId, data.groupInfo.ename);
                    finish();
                } else {
                    ToastUtil.showToast(getString(R.string.tip_net_work_error));
                }
            }

            @Override
            public void showError(Throwable throwable) {
                super.showError(throwable);
                // Transport errors only show a toast; unlike showErrorCode, they send no tracker
                // report.
                ToastUtil.showToast(getString(R.string.tip_net_work_error));
            }

            @Override
            public void showErrorCode(int tSourceCode) {
                super.showErrorCode(tSourceCode);
                // No group came back, so the report uses the submitted groupInfo values, and res
                // carries the error code instead of "success".
                Map<String, String> param = new HashMap<>();
                param.put("avatar", groupInfo.iconUrl);
                param.put("name", groupInfo.ename);
                param.put("intro", groupInfo.brief);
                param.put("onset", groupInfo.allowMemInvite == 1 ? "1" : "0");
                param.put("friend", selectedUids.size() + "");
                param.put("res", tSourceCode + "");
                TrackerManager.getInstance().onEvent(EventEnum.CHAT_GROUP_CREATE_BUTTON_CLICK, param);
            }

            @Override
            public void onComplete() {
                loadingViewManager.hide();
            }
        };

        // The request carries the group, the current user id from UserManager and the selected
        // uids as invitees.
        CreatePrivateGroupReq req = new CreatePrivateGroupReq();
        req.setGroup(groupInfo);
        req.setTId(UserManager.getUserIdModel());
        req.setInviteUids(selectedUids);

        RetrofitManager.getInstance()
                .create(GroupChatApi.class)
                .createPrivateGroup(req)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleResponse((TafResponse<CreatePrivateGroupRsp>) o);
                    }

                    public void handleResponse(TafResponse<CreatePrivateGroupRsp> response) throws Exception {
                        // Only a successful response that carries groupInfo is recorded; any other
                        // response passes through to the observer unchanged.
                        if (response.isSuccess()
                                && response.getData() != null
                                && response.getData().groupInfo != null) {
                            GroupDataManager.getInstance().onJoinGroup(response.getData().groupInfo);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * Special users get the login prompt and pendingCreate instead of a request; all other users
     * submit immediately.
     */
    public void createGroup(View view) {
        if (UserManager.isSpecialUser()) {
            GuestLoginManager.getInstance().setGuestFromId(GuestImproveLoginEnum.IMPROVE_FROM_CREATE_GROUP.id);
            GuestLoginManager.getInstance().showImproveLoginDialogWithText(this, new ClickFilter(), R.string.login_to_create_group);
            pendingCreate = true;
            return;
        }
        submitGroupCreate();
    }

    /**
     * Creates rows from the invite-member item layout. The data and click handling come through
     * setData and setOnItemClickListener on SingleBaseAdapter.
     */
    private class FriendListAdapter extends SingleBaseAdapter<UserInfo> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_group_create_member_invite, parent, false);
            return new ViewHolder(view);
        }
    }

    /**
     * A non-static inner holder, so bindData can read the activity's selectedUids.
     */
    private class ViewHolder extends BaseViewHolder<UserInfo> {

        TextView nameText;
        ImageView selectImage;
        ImageView avatarImage;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.nameTextView);
            selectImage = (ImageView) itemView.findViewById(R.id.selectImageView);
            avatarImage = (ImageView) itemView.findViewById(R.id.avatarImageView);
        }

        @Override
        public void bindData(int position, UserInfo item) {
            nameText.setText(item.nickName);
            GlideImageLoader.loadUrlSquare(avatarImage, item.avatarUrl, R.drawable.user_profile_default);
            // The selection mark follows selectedUids, so rebinding after a toggle shows the new
            // state.
            selectImage.setSelected(selectedUids.contains(item.getUid()));
        }
    }

    /**
     * Request code for the avatar chooser, matched in onActivityResult.
     */
    private int avatarRequestCode = 1;
    /**
     * Offset passed to the local friend search; it stays at 0 on this screen.
     */
    private int pageOffset = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to ThirdLoginUtil first, before the avatar check below.
        ThirdLoginUtil.getInstance().onActivityResult(requestCode, resultCode, data);

        // Only an OK result for the avatar request replaces iconUrl and reloads both the
        // background image and the rounded avatar.
        if (requestCode == avatarRequestCode && resultCode == RESULT_OK) {
            iconUrl = data.getStringExtra("iconUrl");
            GlideImageLoader.loadImage(avatarBgImageView, (Object) iconUrl);
            GlideImageLoader.loadRoundedCornersSized(avatar, (Object) iconUrl, 6, R.drawable.user_profile_default);
        }
    }

}

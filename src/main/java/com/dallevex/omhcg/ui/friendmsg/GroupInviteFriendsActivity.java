/*
 * Hosts GroupInviteFriendFragment for one group, wires its callbacks to this screen, and sends the
 * invitation. initData reads the group id and gives it and two listeners to the fragment before
 * committing it. Every change in the search box then goes to the fragment as a filter or a reset.
 * The confirm button is enabled only while the fragment reports a selection. invite sends the
 * selected uids and closes the screen once the server returns results.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.hcg.SendEntryInviteReq;
import com.dallevex.omhcg.hcg.SendEntryInviteRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.GroupChatApi;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingViewManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class GroupInviteFriendsActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.searchEditText)
    EditText searchEditText;
    @Bind(R.id.confirm)
    TextView confirm;
    @Bind(R.id.divider)
    View divider;
    LoadingViewManager loadingViewManager;
    GroupInviteFriendFragment friendFragment;
    private long groupId;

    /**
     * Only groupId travels in the intent; initData reads it back under the same key.
     */
    public static void start(Context context, long groupId) {
        Intent intent = new Intent(context, GroupInviteFriendsActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // -1 is the fallback when no groupId extra was supplied.
        this.groupId = this.getIntent().getLongExtra("groupId", -1L);
        this.loadingViewManager = new LoadingViewManager();
        this.initToolbarById(Integer.valueOf(R.string.group_invite_friend_fragment_title));
        this.friendFragment = new GroupInviteFriendFragment();
        // Set before the commit, so the fragment has the group when it first loads its data.
        this.friendFragment.groupId = this.groupId;
        // Keeps confirm in step with the selection: enabled while at least one friend is ticked,
        // disabled when none is.
        this.friendFragment.onChangeListener = (hasSelection)-> GroupInviteFriendsActivity.this.setConfirmEnabled(hasSelection);
        // The fragment calls this when the local friend list is non-empty, which makes the search
        // box and divider visible.
        this.friendFragment.setSearchBarListener(() -> GroupInviteFriendsActivity.this.removeNetworkTip());
        this.getSupportFragmentManager().beginTransaction().replace(R.id.container, this.friendFragment).commit();
        this.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box restores the full list; any other text filters by nickname on
                // each keystroke.
                if(TextUtils.isEmpty(s)) {
                    GroupInviteFriendsActivity.this.friendFragment.showContent();
                } else {
                    GroupInviteFriendsActivity.this.friendFragment.searchFriends(s.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setConfirmEnabled(boolean enable) {
        this.confirm.setEnabled(enable);
    }

    private void removeNetworkTip() {
        this.searchEditText.setVisibility(View.VISIBLE);
        this.divider.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_invite_friends;
    }

    /**
     * The keyboard request is bound to DESTROY, so none is made if the activity is destroyed
     * before the timer fires.
     */
    @SuppressLint({"CheckResult"})
    public void showKeyboard(EditText inputET) {
        final InputMethodManager imm = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputET.setFocusable(true);
        inputET.requestFocus();
        inputET.setFocusableInTouchMode(true);
        // Delay briefly so the view has focus before the keyboard is requested
        Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe((tic) -> {
            showSoftInput(imm, inputET, tic);
        });
    }

    private static void showSoftInput(InputMethodManager imm, EditText inputET, Long tic) throws Exception {
        imm.showSoftInput(inputET, 0);
    }

    /**
     * Hides the soft keyboard for this window. It does nothing while the decor view has not been
     * created, because peekDecorView then returns null.
     */
    protected void hideNetworkTip() {
        InputMethodManager im = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = this.getWindow().peekDecorView();
        if(view != null) {
            im.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Shows the loading view and sends one invite request for the group with every uid in the
     * fragment's selection. The activity finishes when the response carries results.
     */
    public void invite(View v) {
        this.loadingViewManager.show(this);
        SendEntryInviteReq body = new SendEntryInviteReq();
        body.groupId = this.groupId;
        // The fragment's list is passed as is, so the request holds whatever is selected at this
        // moment.
        body.uids = this.friendFragment.selectedUids;
        body.templateId = 8;
        body.tId = UserManager.getUserIdModel();
        RetrofitManager.getInstance().create(GroupChatApi.class).sendEntryInvite(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TafDataObserver<SendEntryInviteRsp>() {
            @Override
            public void onData(SendEntryInviteRsp data) {
                // Tracking and closing happen only when results is non-null; otherwise the screen
                // stays open and the selection is kept.
                if(data.results != null) {
                    // The group id is reported as a string under the roomid key.
                    TrackerManager.getInstance().onEvent(EventEnum.CHAT_GROUP_MANAGEMENT_INVITE_FRIEND, "roomid", "" + GroupInviteFriendsActivity.this.groupId);
                    GroupInviteFriendsActivity.this.finish();
                }

            }

            @Override
            public void onComplete() {
                // The loading view is dismissed when the request stream completes.
                GroupInviteFriendsActivity.this.loadingViewManager.dismiss();
            }
        });
    }
}

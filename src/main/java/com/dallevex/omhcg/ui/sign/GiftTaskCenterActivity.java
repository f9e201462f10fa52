/*
 * Builds the mission center screen from three independent server requests and sends the user's
 * actions back through GiftBagManager. initData binds the views, decides whether the invite-code
 * input is shown, and starts loadCheckinInfo, loadInviteCode and loadInvitedUsers. Each request is
 * bound until the activity's DESTROY event, so no reply reaches the views after that. All clicks
 * go through onClick: the check-in sheet reloads the day count when it closes, an accepted code
 * hides the input, and a claimed reward marks the friend's row. myInviteCode is set only by
 * loadInviteCode and read only by the copy button.
 */
package com.dallevex.omhcg.ui.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.hcg.GetHasInviteListRsp;
import com.dallevex.omhcg.hcg.GetInviteCodeRsp;
import com.dallevex.omhcg.hcg.GetLobbyCheckinAndDayAwardInfoRsp;
import com.dallevex.omhcg.hcg.GoodsDesc;
import com.dallevex.omhcg.hcg.HasInviteUserInfo;
import com.dallevex.omhcg.manager.GiftBagManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.util.SignInDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The mission center: the daily check-in (its days in a row, and the check-in sheet), the reward
 * management page, and the invite codes: a new user enters the code of the friend who invited
 * them, and every user shares their own code and claims the reward for each friend who joined.
 * from tells where it was opened (1 hall or me tab, 2 earn gold, 4 a web page).
 */
public class GiftTaskCenterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The value is a free string, reported unchanged with the show event; null is reported as "".
     */
    private static final String EXTRA_FROM = "extra_from";

    private TextView tvCheckinDays;
    private View inviteInputLayout;
    private EditText etInviteCode;
    private TextView tvMyInviteCode;
    private TextView tvInviteExplain;
    private InvitedUserAdapter invitedUserAdapter;
    /**
     * Stays null until loadInviteCode succeeds; until then the copy button does nothing.
     */
    private String myInviteCode;

    public static void start(Activity activity, String from) {
        // A null activity starts nothing.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, GiftTaskCenterActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_task_center;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbarById(R.string.title_mission_center);
        String from = getIntent().getStringExtra(EXTRA_FROM);
        tvCheckinDays = (TextView) findViewById(R.id.tv_checkin_days);
        inviteInputLayout = findViewById(R.id.layout_invite_input);
        etInviteCode = (EditText) findViewById(R.id.et_invite_code);
        tvMyInviteCode = (TextView) findViewById(R.id.tv_my_invite_code);
        tvInviteExplain = (TextView) findViewById(R.id.tv_invite_explain);
        RecyclerView rvInvitedUsers = (RecyclerView) findViewById(R.id.rv_invited_users);

        findViewById(R.id.btn_checkin).setOnClickListener(this);
        findViewById(R.id.tv_reward_manage).setOnClickListener(this);
        findViewById(R.id.btn_invite_confirm).setOnClickListener(this);
        findViewById(R.id.btn_copy_code).setOnClickListener(this);

        invitedUserAdapter = new InvitedUserAdapter();
        rvInvitedUsers.setLayoutManager(new LinearLayoutManager(this));
        rvInvitedUsers.setNestedScrollingEnabled(false);
        rvInvitedUsers.setAdapter(invitedUserAdapter);

        // Only a user still new may enter the code of the friend who invited them: on the day of
        // the sign-up (the hall's guide clears the new-user flag itself at once).
        boolean canInputCode = !PrefUtil.getInstance().isNewUserExpired();
        inviteInputLayout.setVisibility(canInputCode ? View.VISIBLE : View.GONE);
        // The input-show event is reported only when the input is actually visible.
        if (canInputCode) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHECKIN_MISSION_CENTER_CODEINPUT_SHOW);
        }
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHECKIN_MISSION_CENTER_SHOW, "from", from == null ? "" : from);

        // The three loads are independent and may finish in any order; each one fills only its own
        // views.
        loadCheckinInfo();
        loadInviteCode();
        loadInvitedUsers();
    }

    /**
     * Shows the days in a row from the lobby check-in info; a null reply or one without
     * userCheckinInfo leaves the text as it was. It runs again each time the check-in sheet
     * closes.
     */
    private void loadCheckinInfo() {
        GiftBagManager.getInstance().getLobbyCheckinInfo()
                .compose(this.<GetLobbyCheckinAndDayAwardInfoRsp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CustomObserver<GetLobbyCheckinAndDayAwardInfoRsp>() {
                    @Override
                    public void handleResult(GetLobbyCheckinAndDayAwardInfoRsp rsp) {
                        if (rsp != null && rsp.userCheckinInfo != null) {
                            tvCheckinDays.setText(getString(R.string.mission_center_checkin_days, rsp.userCheckinInfo.persistDays));
                        }
                    }
                });
    }

    /**
     * Only a successful reply with data sets the code and its explanation and reports the
     * referral-show event; any other reply leaves them empty and copying disabled.
     */
    private void loadInviteCode() {
        GiftBagManager.getInstance().getInviteCode2()
                .compose(this.<TafResponse<GetInviteCodeRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CustomObserver<TafResponse<GetInviteCodeRsp>>() {
                    @Override
                    public void handleResult(TafResponse<GetInviteCodeRsp> rsp) {
                        if (rsp != null && rsp.isSuccess() && rsp.getData() != null) {
                            myInviteCode = rsp.getData().inviteCode;
                            tvMyInviteCode.setText(myInviteCode);
                            tvInviteExplain.setText(rsp.getData().inviteExplain);
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHECKIN_MISSION_CENTER_REFERRAL_SHOW);
                        }
                    }
                });
    }

    /**
     * Replaces the invited list with the server's; a failed reply or a null list keeps the rows
     * already shown.
     */
    private void loadInvitedUsers() {
        GiftBagManager.getInstance().getHasInviteList2()
                .compose(this.<TafResponse<GetHasInviteListRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CustomObserver<TafResponse<GetHasInviteListRsp>>() {
                    @Override
                    public void handleResult(TafResponse<GetHasInviteListRsp> rsp) {
                        if (rsp != null && rsp.isSuccess() && rsp.getData() != null && rsp.getData().hasInviteUsers != null) {
                            invitedUserAdapter.setUsers(rsp.getData().hasInviteUsers);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_checkin) {
            // The sheet is subclassed so that the reload hooks dismiss itself, which runs however
            // the sheet is closed.
            new SignInDialog(this) {
                @Override
                public void dismiss() {
                    super.dismiss();
                    // The sheet closed: the days count a check-in made there.
                    loadCheckinInfo();
                }
            }.show();
        } else if (id == R.id.tv_reward_manage) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHECKIN_MISSION_CENTER_REWARD_MANAGERMENT_CLICK);
            GiftBagActivity.start(this);
        } else if (id == R.id.btn_invite_confirm) {
            // The code is trimmed here; inputInviteCode ignores it when empty.
            inputInviteCode(etInviteCode.getText().toString().trim());
        } else if (id == R.id.btn_copy_code) {
            // Nothing is copied until the code has loaded.
            if (!TextUtils.isEmpty(myInviteCode)) {
                LinkUtil.copyToClipboard(myInviteCode);
                ToastUtil.showToast(R.string.toast_invite_code_copied);
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHECKIN_MISSION_CENTER_REFERRAL_CODECOPY);
            }
        }
    }

    /**
     * Sends the entered code; on success it shows the award and hides the input so no second code
     * can be entered on this screen.
     */
    private void inputInviteCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return;
        }
        // This event is sent before the request, so it counts attempts and not accepted codes.
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHECKIN_MISSION_CENTER_CODEINPUT_CONFIRM);
        GiftBagManager.getInstance().inputInviteCode2(code)
                .compose(this.<GoodsDesc>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CustomObserver<GoodsDesc>() {
                    @Override
                    public void handleResult(GoodsDesc goods) {
                        showAward(goods);
                        inviteInputLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void showError(Throwable e) {
                        // Every error shows the same toast, whatever its cause, so a network
                        // failure also reads as an invalid code.
                        ToastUtil.showToast(R.string.toast_invite_code_invalid);
                    }
                });
    }

    /**
     * Claims the reward for one invited friend by uid. On success the row is marked claimed in
     * place and redrawn without a reload, which disables its button.
     */
    private void claimAward(final HasInviteUserInfo user) {
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHECKIN_MISSION_CENTER_REFERRAL_CLAIMREWARD);
        GiftBagManager.getInstance().claimInviteAward2(user.uid)
                .compose(this.<GoodsDesc>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CustomObserver<GoodsDesc>() {
                    @Override
                    public void handleResult(GoodsDesc goods) {
                        // hasClaim 1 is the value onBindViewHolder treats as claimed.
                        user.hasClaim = 1;
                        invitedUserAdapter.notifyDataSetChanged();
                        showAward(goods);
                    }

                    @Override
                    public void showError(Throwable e) {
                        // The error's own message is shown as it is.
                        ToastUtil.showToast3(e.getMessage());
                    }
                });
    }

    private void showAward(GoodsDesc goods) {
        // Nothing is shown when the reply or its goods is null; otherwise the toast names the
        // goods' ename and number.
        if (goods != null && goods.goods != null) {
            ToastUtil.showToast3(getString(R.string.toast_award_received, goods.goods.ename, goods.number));
        }
    }

    /**
     * The friends who joined with this user's code; each can be claimed once.
     */
    private class InvitedUserAdapter extends RecyclerView.Adapter<InvitedUserAdapter.Holder> {
        /**
         * The adapter keeps its own list; setUsers copies the elements in, and claimAward changes
         * those same objects.
         */
        private final List<HasInviteUserInfo> users = new ArrayList<>();

        void setUsers(List<HasInviteUserInfo> list) {
            users.clear();
            // addAll throws on a null list; loadInvitedUsers checks for null before calling.
            users.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invited_user, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final HasInviteUserInfo user = users.get(position);
            GlideImageLoader.loadUrlWithPlaceholder(holder.ivAvatar, user.avatarUrl, R.drawable.user_profile_default);
            holder.tvName.setText(user.nickName);
            holder.tvDays.setText(getString(R.string.mission_center_checkin_days, user.persistDays));
            // Only hasClaim 1 counts as claimed; any other value shows the claim button.
            boolean claimed = user.hasClaim == 1;
            holder.btnClaim.setEnabled(!claimed);
            holder.btnClaim.setText(claimed ? R.string.label_award_claimed : R.string.label_award_claim);
            // The listener is cleared for claimed rows because a recycled holder may still carry
            // one from an unclaimed row.
            holder.btnClaim.setOnClickListener(claimed ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    claimAward(user);
                }
            });
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView ivAvatar;
            TextView tvName;
            TextView tvDays;
            TextView btnClaim;

            Holder(View itemView) {
                super(itemView);
                ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
                tvDays = (TextView) itemView.findViewById(R.id.tv_days);
                btnClaim = (TextView) itemView.findViewById(R.id.btn_claim);
            }
        }
    }
}

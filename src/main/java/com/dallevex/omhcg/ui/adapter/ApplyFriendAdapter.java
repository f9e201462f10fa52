/*
 * RecyclerView adapter over stored Message rows whose payloadJson holds a UserRelaApply. bind
 * decodes the request with readApply, draws the applicant and wires accept, which calls
 * FriendPresenter.acceptFriendRequest. On success the request is marked accepted inside the
 * message, the message is saved through MsgDao on an IO thread, the accept observer is told and
 * the row is redrawn. The stored payload is the only record of the accepted state, so every later
 * bind reads it back from there.
 */
package com.dallevex.omhcg.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.util.json.JsonUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.hcg.UserRelaApply;
import com.dallevex.omhcg.model.db.dao.MsgDao;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

/**
 * Lists friend requests (messages of type 4). Each row shows the applicant and an accept button;
 * an accepted request (dealed 2 in the stored UserRelaApply) shows as added. The accept observer
 * hears true once a request has been accepted.
 */
public class ApplyFriendAdapter extends SingleBaseAdapter<Message> {
    /** UserRelaApply.dealed value of a request this user accepted. */
    public static final int DEALED_ACCEPTED = 2;

    private WeakReference<BaseActivity> activityRef;
    private UserHeadClickCallback headClickCallback;
    /**
     * Receives true only after a successful or 304 accept; failures never reach it.
     */
    private CustomObserver<Boolean> acceptObserver;

    public ApplyFriendAdapter(BaseActivity activity, UserHeadClickCallback headClickCallback, CustomObserver<Boolean> acceptObserver) {
        this.activityRef = new WeakReference<>(activity);
        this.headClickCallback = headClickCallback;
        this.acceptObserver = acceptObserver;
    }

    /**
     * Empties the list (after all requests were cleared on the server).
     */
    public void clearData() {
        getData().clear();
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_friend, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The request stored with the message; a message without one gets a request built from its
     * own user fields.
     */
    static UserRelaApply readApply(Message message) {
        UserRelaApply apply = null;
        // An empty or missing payload skips parsing, and a parse that yields null also falls back
        // to a blank request, so the result is never null.
        if (!StringUtil.isEmpty(message.payloadJson)) {
            apply = JsonUtils.parseJson(message.payloadJson, UserRelaApply.class);
        }
        if (apply == null) {
            apply = new UserRelaApply();
        }
        // The fallback user is built from the message's uid, nickname, avatar and frame, so accept
        // still has a user to send for messages stored without a payload.
        if (apply.userMini == null) {
            UserMini user = new UserMini();
            user.uid = message.userId;
            user.nickName = message.nickName;
            user.avatarUrl = message.avatarUrl;
            user.faceFrame = message.faceFrame;
            apply.userMini = user;
        }
        return apply;
    }

    class ViewHolder extends BaseViewHolder<Message> {
        ImageView avatarView;
        ImageView beautifyView;
        TextView nameView;
        TextView contentView;
        TextView acceptView;

        ViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            beautifyView = (ImageView) itemView.findViewById(R.id.iv_beautify);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            acceptView = (TextView) itemView.findViewById(R.id.tv_accept);
        }

        @Override
        public void bind(final int position, final Message message) {
            if (message == null) {
                return;
            }
            final UserRelaApply apply = readApply(message);
            nameView.setText(message.nickName);
            contentView.setText(R.string.user_apply_friend);
            GlideImageLoader.loadUrlWithPlaceholder(avatarView, message.avatarUrl, R.drawable.user_profile_default);
            // Each branch sets the visibility, since rows are recycled and a row may have shown a
            // frame before.
            if (!TextUtils.isEmpty(message.faceFrame)) {
                GlideImageLoader.loadUrl(beautifyView, message.faceFrame);
                beautifyView.setVisibility(View.VISIBLE);
            } else {
                beautifyView.setVisibility(View.INVISIBLE);
            }
            // The head tap passes the message's uid, not the one in the decoded request.
            avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (headClickCallback != null) {
                        headClickCallback.onClickHead(message.userId);
                    }
                }
            });

            // Any dealed value other than 2 counts as pending, so the button is enabled and wired.
            boolean accepted = apply.dealed == DEALED_ACCEPTED;
            acceptView.setEnabled(!accepted);
            acceptView.setText(accepted ? R.string.label_apply_accepted : R.string.label_apply_accept);
            // Accepted rows get a null listener, so a recycled row drops the listener from its
            // earlier binding.
            acceptView.setOnClickListener(accepted ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabled at once so a second tap cannot send another request while the first
                    // is in flight; the rebind after the answer sets the button again.
                    acceptView.setEnabled(false);
                    accept(message, apply, position);
                }
            });
        }
    }

    private void accept(final Message message, final UserRelaApply apply, final int position) {
        FriendPresenter.acceptFriendRequest(apply.userMini, apply.source, new CustomObserver<TafResponse<JceStruct>>() {
            @Override
            public void handleResult(TafResponse<JceStruct> response) {
                // 304 means the two are friends already; both count as accepted.
                if (response.isSuccess() || response.getCode() == 304) {
                    // Updating apply and rewriting payloadJson from it makes the next readApply
                    // see dealed 2, so the row shows as added on every redraw and, once saved,
                    // after a restart.
                    apply.dealed = DEALED_ACCEPTED;
                    message.unread = 0;
                    message.payloadJson = JsonUtils.toJson(apply);
                    // The database write runs on the RxJava IO scheduler, off the thread running
                    // this callback, so the redraw below reads the in-memory message rather than
                    // waiting for the save.
                    Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            MsgDao.getInstance().addMessage(message);
                        }
                    });
                    if (acceptObserver != null) {
                        acceptObserver.handleResult(true);
                    }
                }
                // Runs after success and after a non-304 failure alike: success redraws the row as
                // accepted, while a failure leaves dealed unchanged, so the rebind enables the
                // button again.
                notifyItemChanged(position);
            }

            @Override
            public void showError(Throwable e) {
                // super.showError keeps CustomObserver's own error handling, and the rebind then
                // restores the accept button.
                super.showError(e);
                notifyItemChanged(position);
            }
        });
    }
}

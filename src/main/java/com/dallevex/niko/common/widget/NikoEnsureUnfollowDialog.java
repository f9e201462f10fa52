/*
 * Asks the user to confirm an unfollow, showing two avatars and the unfollowed user's name from an
 * UnfollowData passed in the arguments. newInstance stores the data as a Serializable, onCreate
 * reads it back, and onViewCreated binds the views and fills them. Tapping tv_unfollow either
 * hands off to an optional listener or sends the unfollow request through FollowMgr, then
 * dismisses. Tapping tv_cancel only dismisses. The request result is only logged.
 */
package com.dallevex.niko.common.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.constraint.Group;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FixedDialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.usersystem.bean.FollowOptionResponse;
import com.dallevex.niko.usersystem.manager.FollowMgr;
import com.dallevex.omhcg.R;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;

/**
 * Niko 确认取关对话框
 */
public class NikoEnsureUnfollowDialog extends FixedDialogFragment {

    private static final String TAG = NikoEnsureUnfollowDialog.class.getName();
    /**
     * Bundle key under which newInstance stores the UnfollowData and onCreate reads it.
     */
    private static final String KEY_DATA = "data";
    private Disposable disposable;

    /**
     * Serializable so it can travel in the fragment arguments and be restored with them when the
     * fragment is recreated.
     */
    public static class UnfollowData implements Serializable {
        public long mUserId;
        public long mUnfollowUserId;
        public String mUserAvatar;
        public String mUnfollowUserAvatar;
        public String mUnfollowUserName;

        public UnfollowData() {
        }

        public UnfollowData(long userId, long unfollowUserId, String userAvatar, String unfollowUserAvatar, String unfollowUserName) {
            this.mUserId = userId;
            this.mUnfollowUserId = unfollowUserId;
            this.mUserAvatar = userAvatar;
            this.mUnfollowUserAvatar = unfollowUserAvatar;
            this.mUnfollowUserName = unfollowUserName;
        }
    }

    /**
     * Keeping the data in the arguments lets it survive the fragment being recreated; data must
     * not be null, because bindData reads its fields without a check.
     */
    public static NikoEnsureUnfollowDialog newInstance(@NonNull UnfollowData data) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_DATA, data);
        NikoEnsureUnfollowDialog fragment = new NikoEnsureUnfollowDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.iv_avatar_user)
    public ImageView mIvAvatar;

    @Bind(R.id.iv_avatar_unfollow)
    public ImageView mIvUnfollowAvatar;

    @Bind(R.id.tv_unfollow_name)
    public TextView mTvUnFollowName;

    @Bind(R.id.tv_unfollow)
    public TextView mTvUnFollow;

    @Bind(R.id.tv_cancel)
    public TextView mTvCancel;

    @Bind(R.id.layout_container)
    public View mLayoutContainer;

    @Bind(R.id.group_msg)
    public Group mGroupMsg;

    @Bind(R.id.tv_unfollow_fans_medal_msg)
    public TextView mTvFansMedalMsg;

    private UnfollowData unfollowData;
    private OnAllowClickListener allowClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_HalfBlackBg_FullScreen);
        unfollowData = (UnfollowData) getArguments().getSerializable(KEY_DATA);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.niko_dialog_ensure_unfollow, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        bindData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is cleared along with the view, so after the view is recreated clickRefuse
        // takes the unfollow path unless the listener is set again.
        allowClickListener = null;
        if (disposable != null && disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @OnClick(R.id.tv_unfollow)
    public void clickRefuse() {
        // If the listener returns false from shouldInterceptRefuse, it gets onRefuseIntercepted
        // and no request is sent; with no listener, or one that returns true, the unfollow request
        // goes out, so a null listener always unfollows.
        if (allowClickListener != null && !allowClickListener.shouldInterceptRefuse()) {
            if (allowClickListener != null) {
                allowClickListener.onRefuseIntercepted();
            }
        } else {
            // Passes mUnfollowUserId first, then mUserId; the response and any error are only
            // logged.
            FollowMgr.unFollowAnchor2(unfollowData.mUnfollowUserId, unfollowData.mUserId)
                    .subscribe(new Consumer<FollowOptionResponse>() {
                        @Override
                        public void accept(FollowOptionResponse rsp) throws Exception {
                            KLog.info(TAG, "rsp = %s", rsp);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            KLog.error(TAG, throwable);
                        }
                    });
        }
        // Runs on both paths, so the dialog closes right after the tap whether or not a request
        // was sent.
        dismiss();

    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.tv_cancel)
    public void clickAllow() {
        // Only closes the dialog; no request is sent.
        dismiss();
    }

    public void setOnAllowClickListener(OnAllowClickListener listener) {
        this.allowClickListener = listener;
    }

    private void bindData() {
        loadAvatar(mIvAvatar, unfollowData.mUserAvatar);
        loadAvatar(mIvUnfollowAvatar, unfollowData.mUnfollowUserAvatar);
        mTvUnFollowName.setText(unfollowData.mUnfollowUserName);
    }

    private void loadAvatar(ImageView target, String uri) {
        // A null or empty url skips the loader and shows the placeholder; otherwise the image is
        // cropped to a circle, with the same placeholder shown while loading and on error.
        if (!TextUtils.isEmpty(uri)) {
            ImageLoadManager.getInstance().with(getContext()).url(uri, RequestConfig.UrlSize.SMALL)
                    .asCircle()
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .error(R.drawable.place_holder_avatar_circle)
                    .into(target);
        } else {
            target.setImageResource(R.drawable.place_holder_avatar_circle);
        }
    }

    public interface OnAllowClickListener {
        /**
         * Returning true lets clickRefuse send the unfollow; returning false makes it call
         * onRefuseIntercepted instead.
         */
        boolean shouldInterceptRefuse();

        void onRefuseIntercepted();
    }
}

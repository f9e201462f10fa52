/*
 * Shows the first-gift dialog inside a given activity and records the time it was shown in
 * key-value storage under a key built from the current user and two uids. The image URL travels in
 * the arguments; onViewCreated loads it, registers the dialog with LivingRoomDialogManager under 1
 * and reports a show event tagged with the current room id, and onDestroy removes that
 * registration. Tapping the image reports a click, dismisses and opens PayWebActivity; the close
 * button only dismisses.
 */
package com.dallevex.niko.first_gift;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.manager.LivingRoomDialogManager;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.web.PayWebActivity;
import com.dallevex.omhcg.util.KVUtils;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.annotations.Nullable;

public class ActivityFirstGiftDialogFragment extends NikoBaseDialogFragment {
    public static final String TAG = "ActivityFirstGiftDialogFragment";
    public static final String IMG_URL_KEY = "img_url";
    /**
     * Built once when the class initializes, so it keeps the user id read at that moment.
     */
    public static final String GIFT_DIALOG_KEY_PREFIX = "KEY_GIFT_DIALOG" + UserManager.getUserId();

    @Bind(R.id.iv_bg)
    ImageView ivBg;

    public static ActivityFirstGiftDialogFragment show(FragmentActivity activity, long developerUid, long senderUid, String imgUrl) {
        // The parts are joined with no separator; for user 7, developerUid 12 and senderUid 34 the
        // key is KEY_GIFT_DIALOG71234.
        String key = GIFT_DIALOG_KEY_PREFIX + developerUid + senderUid;
        LogUtils.tag(TAG).d("showFirstGiftDialog key %s time %s", key, System.currentTimeMillis());
        // The current time is stored as soon as show is called, before any dialog transaction.
        KVUtils.putLong(key, System.currentTimeMillis());

        Fragment previous = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (previous != null) {
            ((ActivityFirstGiftDialogFragment) previous).dismissAllowingStateLoss();
        }

        ActivityFirstGiftDialogFragment dialog = new ActivityFirstGiftDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(IMG_URL_KEY, imgUrl);
        dialog.setArguments(bundle);

        dialog.showAllowingStateLoss(activity.getSupportFragmentManager(), TAG);
        return dialog;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@io.reactivex.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialogTransparent);
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_activity_gift, container, false);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (null == window) {
            return;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments the image is skipped, but registration and reporting still happen.
        if (getArguments() != null) {
            String urlBg = getArguments().getString(IMG_URL_KEY);
            GlideImageLoader.loadImage(ivBg, (Object) urlBg);
        }
        // Paired with removeDialog(1) in onDestroy, so the entry is added with the view and taken
        // away when the fragment is destroyed.
        LivingRoomDialogManager.getInstance().addDialog(1);

        TrackerManager.getInstance().onEvent(EventEnum.USR_ANNUAL_FIRST_PACK_SHOW,
                "roomid", "" + LivingRoomManager.getInstance().getRoomId());
    }

    @OnClick(R.id.iv_bg)
    public void actionAccept() {
        TrackerManager.getInstance().onEvent(EventEnum.USR_ANNUAL_FIRST_PACK_CLICK,
                "roomid", "" + LivingRoomManager.getInstance().getRoomId());
        dismissAllowingStateLoss();
        PayWebActivity.launch(getActivity(), 2, 2, 1);
    }

    @OnClick(R.id.iv_close)
    public void close() {
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LivingRoomDialogManager.getInstance().removeDialog(1);
    }
}

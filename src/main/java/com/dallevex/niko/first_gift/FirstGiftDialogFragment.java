/*
 * Shows a promotional dialog with a highlighted title and three actions: accept opens a pay web
 * page, details opens a web dialog in the host activity, and close just dismisses. showDialog
 * first writes a flag in KVUtils under a key built from the user, anchor and room, dismisses any
 * dialog already shown under FIRST_GIFT_TAG, and shows a new one. onViewCreated then fills the
 * title and reports the show event, and onStart dims what lies behind the dialog.
 */
package com.dallevex.niko.first_gift;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.OnClick;

import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.web.PayWebActivity;
import com.dallevex.omhcg.util.KVUtils;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.StrokeTextView;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.annotations.Nullable;

public class FirstGiftDialogFragment extends NikoBaseDialogFragment{

    /**
     * Built once when the class is initialized, so it holds the user id returned at that moment,
     * not at each showDialog call.
     */
    public static final String giftDialogKey = "KEY_GIFT_DIALOG" + UserManager.getUserId();
    @Bind(R.id.tv_title)
    StrokeTextView tvTitle;

    public static final String FIRST_GIFT_TAG = "FirstGiftDialogFragment";

    public static FirstGiftDialogFragment showDialog(FragmentActivity fragmentActivity,long anchorId, long roomId) {
        // The key is plain string concatenation: user id 7, anchor 12 and room 345 give
        // "KEY_GIFT_DIALOG712345". The flag is written before the dialog is shown.
        KVUtils.putBoolean(giftDialogKey + anchorId + roomId, true);
        // An earlier instance found by the same tag is dismissed so the new one replaces it.
        Fragment fragment = fragmentActivity.getSupportFragmentManager().findFragmentByTag(FIRST_GIFT_TAG);
        if (fragment != null) {
            FirstGiftDialogFragment firstGiftDialogFragment = (FirstGiftDialogFragment) fragment;
            firstGiftDialogFragment.dismissAllowingStateLoss();
        }
        FirstGiftDialogFragment firstGiftDialogFragment = new FirstGiftDialogFragment();
        firstGiftDialogFragment.showAllowingStateLoss(fragmentActivity.getSupportFragmentManager(), FIRST_GIFT_TAG);
        return firstGiftDialogFragment;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, with the transparent dialog theme from the app resources.
        setStyle(STYLE_NO_TITLE, R.style.dialogTransparent);
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_first_gift, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null ){
            return;
        }
        WindowManager.LayoutParams layoutParams =window.getAttributes();
        // Runs at each start, after the base class has shown the dialog; 0.8 darkens what is
        // behind the dialog to 80 percent.
        layoutParams.dimAmount = 0.8f;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateTitle();
    }

    @OnClick(R.id.tv_accept)
    public void actionAccept() {
        TrackerManager.getInstance().onEvent(EventEnum.PACK_TOPUP_GET_CLICK);
        // Dismisses first, then launches the pay page from getActivity().
        dismissAllowingStateLoss();
        PayWebActivity.launch(getActivity(), 2, 2, 1);
    }

    @OnClick(R.id.iv_close)
    public void close() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_detail)
    public void onDetail() {
        TrackerManager.getInstance().onEvent(EventEnum.PACK_TOPUP_DETAILS_CLICK);
        dismissAllowingStateLoss();
        // The fragment is already being dismissed, so the activity is checked before its fragment
        // manager is used; the URL is BaseConfig.firstChargeUrl with "?from=1" appended.
        if (getActivity() != null && !getActivity().isFinishing()) {
            LivingRoomUtil.showWebDialog(getActivity().getSupportFragmentManager(), LivingRoomManager.getInstance().getAnchorId(), BaseConfig.firstChargeUrl + "?from=1", 0);
        }
    }

    public void updateTitle() {
        TrackerManager.getInstance().onEvent(EventEnum.PACK_TOPUP_SHOW);
        // Tapping outside the dialog does not cancel it.
        getDialog().setCanceledOnTouchOutside(false);
        // The two format arguments fill the placeholders of title_first_gift, here with a line
        // break and nothing.
        tvTitle.setNewTextContent(ResourceUtils.getString(R.string.title_first_gift, "\n", ""));
        // The same string is formatted again with a "<font color=\"#FFE223\"><br>" opening and a
        // closing tag, so the text following the first placeholder is drawn in that color on a new
        // line.
        tvTitle.setText(Html.fromHtml(String.format(getString(R.string.title_first_gift), "<font color=\"#FFE223\"><br>", "</br></font>")));
    }
}

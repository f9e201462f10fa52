/*
 * Static helpers that build, configure and show the app's dialogs, popups and dialog fragments,
 * and hand user choices back through a Consumer or Callback. Most Dialog builders follow one
 * order: request no title, set outside-touch behaviour, set the content, size the window, then
 * show. Many report user actions to TrackerManager. Some act on a choice through managers: login,
 * game list, living room and server settings. The class keeps no fields, so calls do not depend on
 * each other. The exception is the dim layer that showPopupMenu adds to the activity's root
 * overlay and clears when the popup closes.
 */
package com.dallevex.omhcg.view.util;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.niko.common.widget.NikoNormalDialog;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.LotteryBoxRafflePrize;
import com.dallevex.omhcg.hcg.RecommendationDgNotice;
import com.dallevex.omhcg.manager.GameListManager;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.manager.LivingRoomDiversionManager;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.model.entity.PersionalCardEntity;
import com.dallevex.omhcg.presenter.MatchGameFlow;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.game.GameContext;
import com.dallevex.omhcg.ui.login.user.ClearableLinearlayout;
import com.dallevex.omhcg.ui.login.user.GuestFromEnum;
import com.dallevex.omhcg.ui.login.user.config.UserConstant;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.login.user.thirdlogin.ThirdLoginUtil;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.user.dialogfragment.AvatarDialogFragment;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.FontUtils;
import com.dallevex.omhcg.util.KVUtils;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;
import com.dallevex.omhcg.view.datepicker.TimePickerDialog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.SystemUI;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 专门用于弹框处理的类
 */

public class DialogUtil {

    /**
     * Delegates with cancelable set to true. The dialog returned here, and by every confirm helper
     * below, is already showing.
     */
    public static CustomDialog showConfirmDialog(Context ctx, boolean light, @ColorRes int color, String title, String msg,
                                                 final Consumer<Integer> callBack) {
        // Only the cancelable flag is fixed here; the light flag, colour, texts and callback pass
        // through unchanged.
        return showConfirmDialogCancelable(ctx, light, color, title, msg, true, callBack);
    }

    /**
     * Builds a CustomDialog from plain strings, applies every setting and then shows it, so the
     * caller gets a live dialog it can dismiss later. The callback goes to CustomDialog unchanged,
     * so the integer it receives for each button is whatever CustomDialog passes.
     */
    public static CustomDialog showConfirmDialogCancelable(Context ctx, boolean light, @ColorRes int color, String title, String msg,
                                                           boolean cancelable, final Consumer<Integer> callBack) {
        final CustomDialog dialog = new CustomDialog(ctx, light);
        dialog.setTitleText(title);
        dialog.setMessageText(msg);
        dialog.setCallback(callBack);
        dialog.setColorRes(color);
        // With false, Back cannot cancel the dialog; this is standard Dialog behaviour.
        dialog.setCancelable(cancelable);
        // show comes last so that the title, message, colour and callback are all in place before
        // the dialog appears.
        dialog.show();
        return dialog;
    }

    /**
     * Fixes light to false. showSimpleConfirmDialog also passes 0 as the colour resource, which
     * leaves the colour choice to CustomDialog.
     */
    public static CustomDialog showDefaultConfirmDialog(Context ctx, @ColorRes int color, String title,
                                                        String msg, final Consumer<Integer> callBack) {
        return showConfirmDialog(ctx, false, color, title, msg, callBack);
    }

    public static CustomDialog showSimpleConfirmDialog(Context ctx, String title,
                                                       String msg, final Consumer<Integer> callBack) {
        return showDefaultConfirmDialog(ctx, 0, title, msg, callBack);
    }

    /**
     * Same chain as the string variants, but with string resource ids for the title and message.
     */
    public static CustomDialog showResConfirmDialog(Context ctx, boolean light, @ColorRes int color, @StringRes int title, @StringRes int msg,
                                                    final Consumer<Integer> callBack) {
        return showResConfirmDialogCancelable(ctx, light, color, title, msg, true, callBack);
    }

    /**
     * Resource counterpart of showConfirmDialogCancelable. Every resource helper below, including
     * showDialog, ends here.
     */
    public static CustomDialog showResConfirmDialogCancelable(Context ctx, boolean light, @ColorRes int color,
                                                              @StringRes int titleId, @StringRes int msgId,
                                                              boolean cancelable, final Consumer<Integer> callBack) {
        // setTitle and setMessageRes take resource ids here, where the string variant calls
        // setTitleText and setMessageText.
        final CustomDialog dialog = new CustomDialog(ctx, light);
        dialog.setTitle(titleId);
        dialog.setMessageRes(msgId);
        dialog.setCallback(callBack);
        dialog.setColorRes(color);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    public static CustomDialog showDefaultResConfirmDialog(Context ctx, @ColorRes int color, @StringRes int titleId, @StringRes int msgId
            , final Consumer<Integer> callBack) {
        // Light is fixed to false, as in the string chain.
        return showResConfirmDialog(ctx, false, color, titleId, msgId, callBack);
    }

    public static CustomDialog showSimpleResConfirmDialog(Context ctx, @StringRes int titleId, @StringRes int msgId,
                                                          final Consumer<Integer> callBack) {
        // Colour resource 0, as in showSimpleConfirmDialog.
        return showDefaultResConfirmDialog(ctx, 0, titleId, msgId, callBack);
    }

    /**
     * Returns the AvatarDialogFragment added under the tag "avatarDialog". Returns null when the
     * activity is finishing or no fragment has that tag. The cast assumes nothing else is ever
     * added under that tag.
     */
    public static AvatarDialogFragment findAvatarDialog(AppCompatActivity activity) {
        if (activity.isFinishing()) {
            return null;
        }
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("avatarDialog");
        if (f == null)
            return null;
        return (AvatarDialogFragment) f;
    }

    /**
     * Replaces instead of stacking: any avatar dialog already under the tag is dismissed, then a
     * new one is added with the same tag, so findAvatarDialog returns the newest. mActivity is
     * cast to AppCompatActivity for the lookup.
     */
    public static AvatarDialogFragment showAvatarDialog(BaseActivity mActivity, int mode, final Callback<String> callback) {
        AvatarDialogFragment dialog = DialogUtil.findAvatarDialog((AppCompatActivity) mActivity);
        if (dialog != null) {
            // dismissAllowingStateLoss does not throw when the activity has already saved its
            // state, unlike a plain dismiss.
            dialog.dismissAllowingStateLoss();
        }

        // The callback and mode are set before the fragment is committed, so they are in place by
        // the time it is created.
        dialog = new AvatarDialogFragment(mActivity);
        dialog.setCallback(callback);
        dialog.setMode(mode);
        FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
        // Adding the fragment through a tagged transaction is what lets findAvatarDialog find it
        // later. commitAllowingStateLoss also commits after onSaveInstanceState; the cost is that
        // the fragment is not restored with saved state.
        ft.add(dialog, "avatarDialog");
        ft.commitAllowingStateLoss();
        return dialog;
    }

    /**
     * The setters are chained before show, so the callback and the initial time are set when the
     * picker appears.
     */
    public static void showTimePickerDialog(Activity act, String defaultTime, Consumer<String> consumer) {
        new TimePickerDialog(act).setCallback(consumer).setTime(defaultTime).show();
    }

    /**
     * Text-entry dialog that can refuse a confirm without closing: auto-dismiss is off, and the
     * callback dismisses the dialog itself. maxLength drives the character counter. When maxLength
     * is positive, it also drives the live enabling of the confirm button and the switch of the
     * input between 36 dp and 60 dp high.
     */
    public static void showEditDialog(final BaseActivity mActivity, @StringRes int titleId, String content,
                                      final int maxLength, final boolean disableBtnWhenEmpty,
                                      final boolean needCallbackEmpty,
                                      final Consumer<String> callBack) {
        View customView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_edit_layout, null);
        final TextView length = (TextView) customView.findViewById(R.id.tv_size);
        final ClearableLinearlayout editView = (ClearableLinearlayout) customView.findViewById(R.id.edit);
        // The same LayoutParams object is reused by both height adjustments below and written back
        // with setLayoutParams.
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) editView.getLayoutParams();
        // The input switches between these two heights: 36 dp for one or two lines, 60 dp from
        // three lines up.
        final int maxHeight = ScreenUtil.dpToPx(60);
        final int minHeight = ScreenUtil.dpToPx(36);

        editView.setTextLength(maxLength);
        if (!StringUtil.isEmpty(content)) {
            editView.setContentString(content);
            // The counter is clamped to maxLength. With maxLength 20, a 30-character content shows
            // "20/20" and an 8-character one shows "8/20".
            length.setText(String.format("%s/%s", maxLength < content.length() ? maxLength : content.length(), maxLength));
        }else {
            // Null or empty content starts the counter at zero, for example "0/20".
            length.setText(String.format("%s/%s", 0, maxLength));
        }

        // Runs once after the first layout, because only then is the line count of the prefilled
        // text known; a long initial value opens the box at 60 dp. The listener removes itself so
        // later layouts do not repeat the check. Shrinking back is left to the length callback.
        editView.getEditText().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (editView.getEditText().getLineCount() >= 3) {
                    lp.height = maxHeight;
                    editView.setLayoutParams(lp);
                }
                editView.getEditText().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Uses the one-argument constructor, unlike the confirm helpers, which also pass a light
        // flag.
        final CustomDialog dialog = new CustomDialog(mActivity);
        dialog.setTitle(titleId);
        dialog.setCustomView(customView);
        // With auto-dismiss off, the confirm branch can return and leave the dialog open. Every
        // other path in the callback below calls dismiss itself.
        dialog.setAutoDismiss(false);
        dialog.setCallback(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // The value 1 is treated as confirm. Any other value just closes the dialog
                // without calling callBack.
                if (integer == 1) {
                    // When the text is empty and needCallbackEmpty is true, confirm does nothing
                    // and the dialog stays open. When needCallbackEmpty is false, the empty string
                    // is passed to callBack.
                    if (StringUtil.isEmpty(editView.getContentString()) && needCallbackEmpty) {
                        return;
                    }
                    if (callBack != null) {
                        // An exception from callBack is printed and swallowed, so the dismiss
                        // below still runs.
                        try {
                            callBack.accept(editView.getContentString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }
        });

        // The button state and the counter's visibility are only managed when maxLength is
        // positive. With zero or less, both keep whatever the layout gives them.
        if (maxLength > 0) {
            // The initial state matches the length callback. Empty prefill with
            // disableBtnWhenEmpty greys and disables confirm; anything else enables it with the
            // orange background.
            if (((content == null || content.length() <= 0) && disableBtnWhenEmpty)) {
                dialog.findViewById(R.id.btn_confirm).setBackgroundResource(R.drawable.btn_small_grey_noshadow);
                dialog.findViewById(R.id.btn_confirm).setEnabled(false);
            } else {
                dialog.findViewById(R.id.btn_confirm).setBackgroundResource(R.drawable.btn_small_orage_shadow);
                dialog.findViewById(R.id.btn_confirm).setEnabled(true);
            }
            length.setVisibility(View.VISIBLE);
            // Called with the current text length on each change. It updates the button and the
            // counter, then resizes the box: three or more lines force 60 dp, fewer force 36 dp.
            // setLayoutParams is only called when the height actually changes.
            editView.setTextLengthCallback(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    if (((integer <= 0) && disableBtnWhenEmpty)) {
                        dialog.findViewById(R.id.btn_confirm).setBackgroundResource(R.drawable.btn_small_grey_noshadow);
                        dialog.findViewById(R.id.btn_confirm).setEnabled(false);
                    } else {
                        dialog.findViewById(R.id.btn_confirm).setBackgroundResource(R.drawable.btn_small_orage_shadow);
                        dialog.findViewById(R.id.btn_confirm).setEnabled(true);
                    }
                    length.setText(String.format("%s/%s", integer, maxLength));
                    if (editView.getEditText().getLineCount() >= 3 && lp.height != maxHeight) {
                        lp.height = maxHeight;
                        editView.setLayoutParams(lp);
                    } else if (editView.getEditText().getLineCount() < 3 && lp.height != minHeight) {
                        lp.height = minHeight;
                        editView.setLayoutParams(lp);
                    }
                }
            });
        }

        // The title resource also serves as the input hint.
        editView.setHint(titleId);

        // Shown after all listeners are attached, so the first edit already updates the counter
        // and button.
        dialog.show();
    }

    /**
     * Popup of actions anchored under view. The tag of the tapped row, parsed as an integer, goes
     * to consumer. operateType 2 shows only the black and report rows. Type 3 shows the same two
     * rows but relabels black with R.string.user_unblack. Any other value shows all four rows.
     */
    public static void showPopupMenu(final Activity mActivity, final View view, final int operateType,
                                     final Consumer<Integer> consumer) {
        // Created first so that the click listener below can close it.
        final PopupWindow mPopupWindow = new PopupWindow();
        // Each row's tag is read through toString and Integer.valueOf. A missing or non-numeric
        // tag throws, and the exception is caught and printed. In that case the popup stays open,
        // because dismiss comes after accept.
        final View.OnClickListener onClickListenerCopy = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    consumer.accept(Integer.valueOf(v.getTag().toString()));
                    mPopupWindow.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        View customView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_popu_list, null);
        TextView tvBlack = (TextView) customView.findViewById(R.id.tv_black);
        TextView tvReport = (TextView) customView.findViewById(R.id.tv_report);
        TextView tv_remark = (TextView) customView.findViewById(R.id.tv_remark);
        TextView tv_delete = (TextView) customView.findViewById(R.id.tv_delete);
        // 96 dp fits the two-row variants. Other types double it with a left shift to 192 dp for
        // four rows.
        int height = 96;
        if (operateType == 2) {
            tv_remark.setVisibility(View.GONE);
            tv_delete.setVisibility(View.GONE);
        } else if (operateType == 3) {
            tvBlack.setText(R.string.user_unblack);
            tv_remark.setVisibility(View.GONE);
            tv_delete.setVisibility(View.GONE);
        } else {
            height = height << 1;
        }
        // All four rows share one listener; the rows are told apart only by their tags.
        tvBlack.setOnClickListener(onClickListenerCopy);
        tv_remark.setOnClickListener(onClickListenerCopy);
        tvReport.setOnClickListener(onClickListenerCopy);
        tv_delete.setOnClickListener(onClickListenerCopy);
        mPopupWindow.setContentView(customView);
        mPopupWindow.setWidth(ScreenUtil.dpToPx(176));
        mPopupWindow.setHeight(ScreenUtil.dpToPx(height));
        mPopupWindow.setOutsideTouchable(true);
        // The popup opens directly below the anchor, moved 150 dp to the left of the anchor's left
        // edge.
        mPopupWindow.showAsDropDown(view, -ScreenUtil.dpToPx(150), 0);
        // The dismiss listener is set after showAsDropDown but still fires on any later dismissal.
        // It clears the whole overlay of the root view.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearDimOverlay(mActivity);
            }
        });
        // An amount of 0.3 gives the black layer an alpha of (int)(255 * 0.3) = 76. The layer is
        // drawn over the activity behind the popup.
        addDimOverlay(mActivity, 0.3f);

    }

    /**
     * Offers other ways to log in. isPhoneExit chooses between two sets of tracker event names and
     * changes the title layout. isRandomGuest turns the close icon and Back into an automatic
     * guest login.
     */
    public static void showOtherLoginDialog(final BaseActivity mActivity, final boolean isPhoneExit, final boolean isRandomGuest,
                                            final ThirdLoginUtil mThirdLoginUtil, final ClickFilter mClickFilter,
                                            final ThirdLoginUtil.ThirdLoginListener mLoginCallback) {
        if (isPhoneExit) {
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_OTHERLINK_SHOW);
        }
        // The dialog is final so that the shared click listener below can dismiss it first.
        final Dialog dialog = new Dialog(mActivity, R.style.custom_dialog);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Each click dismisses the dialog before acting, so a login or finish never
                    // runs with the dialog still on screen.
                    dialog.dismiss();
                    if (v.getId() == R.id.iv_g_login) {
                        if (isPhoneExit) {
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_OTHERLINK_GG_CLICK);
                        } else {
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_PHONE_QUIT_GGLOGIN);
                        }
                        mThirdLoginUtil.login(mActivity, mClickFilter, UserConstant.GOOGLE_LOGIN_TYPE,
                                mLoginCallback);
                    } else if (v.getId() == R.id.iv_f_login) {
                        // The same button starts a VK login when UIUtil.useVkLogin() is true and a
                        // Facebook login otherwise. The tracker event names follow the same
                        // choice.
                        if (UIUtil.useVkLogin()) {
                            if (isPhoneExit) {
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_OTHERLINK_VK_CLICK);
                            } else {
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_PHONE_QUIT_VKLOGIN);
                            }
                            mThirdLoginUtil.login(mActivity, mClickFilter, UserConstant.VK_LOGIN_TYPE,
                                    mLoginCallback);
                        } else {
                            if (isPhoneExit) {
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_OTHERLINK_FB_CLICK);
                            } else {
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_PHONE_QUIT_FBLOGIN);
                            }
                            mThirdLoginUtil.login(mActivity, mClickFilter, UserConstant.FACEBOOK_LOGIN_TYPE,
                                    mLoginCallback);
                        }
                    } else if (v.getId() == R.id.tv_guest_login) {
                        if (isPhoneExit) {
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_OTHERLINK_GUEST_CLICK);
                        } else {
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_PHONE_QUIT_GUESTLOGIN);
                        }
                        // The guest row always logs in with the phone-exit source, whether or not
                        // isPhoneExit is set.
                        GuestLoginManager.getInstance().guestLogin(mActivity, GuestFromEnum.GUEST_LOGIN_FROM_PHONE_EXIT_POP);
                    } else if (v.getId() == R.id.iv_close) {
                        // Closing starts a guest login only when isRandomGuest is set. Otherwise
                        // the dismiss above is the only effect.
                        if (isRandomGuest) {
                            GuestLoginManager.getInstance().guestLogin(mActivity, GuestFromEnum.GUEST_LOGIM_FROM_PHONE_EXIT_POP_AUTO);
                        }
                    } else {
                        // Of the views given this listener below, only tv_return reaches this
                        // branch. It confirms leaving and finishes mActivity.
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_PHONE_QUIT_CONFIRM);
                        mActivity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // With isRandomGuest, Back is consumed: the dialog closes and a guest login starts with
        // the same source as the close icon. Without it, returning false leaves Back to the
        // dialog's default cancel handling.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (isRandomGuest) {
                        dialog.dismiss();
                        GuestLoginManager.getInstance().guestLogin(mActivity, GuestFromEnum.GUEST_LOGIM_FROM_PHONE_EXIT_POP_AUTO);
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        });
        // requestWindowFeature must be called before setContentView, which is why it comes first
        // here and in the other Dialog builders.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // An outside tap never closes this dialog; only the listeners above end it.
        dialog.setCanceledOnTouchOutside(false);
        int height = ScreenUtil.dpToPx(174);
        int width = ScreenUtil.dpToPx(291);
        View customView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_other_way_login, null);
        ImageView iv_close = (ImageView) customView.findViewById(R.id.iv_close);
        TextView tv_guest_login = (TextView) customView.findViewById(R.id.tv_guest_login);
        TextView tv_return = (TextView) customView.findViewById(R.id.tv_return);
        TextView titleTip = (TextView) customView.findViewById(R.id.tip2);
        // setPaintFlags replaces all flags with the underline flag alone, which drops
        // anti-aliasing, so anti-aliasing is switched back on next.
        tv_return.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_return.getPaint().setAntiAlias(true);
        // In the isPhoneExit layout the first tip is hidden and the second gets a 50 dp top
        // margin.
        if (isPhoneExit) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titleTip.getLayoutParams();
            lp.topMargin = ScreenUtil.dpToPx(50);
            titleTip.setLayoutParams(lp);
            customView.findViewById(R.id.tip1).setVisibility(View.GONE);
        }

        UIUtil.applyClickEffect(tv_guest_login);
        // Only the guest row, the close icon and the return link are given the listener; the same
        // listener handles all three.
        tv_guest_login.setOnClickListener(onClickListener);
        iv_close.setOnClickListener(onClickListener);
        tv_return.setOnClickListener(onClickListener);
        dialog.setContentView(customView);
        (dialog.getWindow()).setLayout(width, height);
        // The window size of 291 × 174 dp is applied after setContentView and before show.
        dialog.show();
    }

    /**
     * Report-reason picker. The photo, nickname and bio rows send 1, 2 and 3 to callback, then
     * close the dialog. An outside tap closes it without any callback.
     */
    public static void showReportDialog(final Activity mActivity, final Callback<Integer> callback) {
        final Dialog dialog = new Dialog(mActivity, R.style.dialogTransparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        int height = ScreenUtil.dpToPx(181);
        int width = ScreenUtil.dpToPx(309);
        View customView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_report_layout, null);
        TextView title = (TextView) customView.findViewById(R.id.title);
        // Applies the title font to the heading before the dialog is shown.
        FontUtils.setTitleFont(title);
        customView.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so the dialog is still showing while the
                // report is handled.
                callback.onCallback(1);
                dialog.dismiss();
            }
        });
        customView.findViewById(R.id.tv_nickname).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCallback(2);
                dialog.dismiss();
            }
        });
        customView.findViewById(R.id.tv_bio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCallback(3);
                dialog.dismiss();
            }
        });
        dialog.setContentView(customView);
        (dialog.getWindow()).setLayout(width, height);
        dialog.show();
    }

    //纸条举报
    public static void showBottleReportDialog(final Activity mActivity, final Callback<Integer> callback) {
        // Same pattern as showReportDialog, in a 132 dp tall layout with two rows. Photo sends 1
        // and the message row sends 7.
        final Dialog dialog = new Dialog(mActivity, R.style.dialogTransparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        int height = ScreenUtil.dpToPx(132);
        int width = ScreenUtil.dpToPx(309);
        View customView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_report_bottle_layout, null);
        TextView title = (TextView) customView.findViewById(R.id.title);
        FontUtils.setTitleFont(title);
        customView.findViewById(R.id.tv_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCallback(1);
                dialog.dismiss();
            }
        });
        customView.findViewById(R.id.tv_bottle_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onCallback(7);
                dialog.dismiss();
            }
        });
        dialog.setContentView(customView);
        (dialog.getWindow()).setLayout(width, height);
        dialog.show();
    }

    /**
     * Gender picker whose rows send male as 1, female as 2 and all as 3. The gender argument marks
     * the current choice with its own mapping: 2 shows iv_three, 1 shows iv_two, 3 shows iv_one.
     * Any other value marks nothing.
     */
    public static void showGenderDialog(Activity mActivity, boolean hasAll, final int gender, final Consumer<Integer> consumer) {
        final Dialog dialog = new Dialog(mActivity, R.style.dialogTransparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        // 96 dp fits two rows. hasAll adds the third "all" row and the height becomes 148 dp;
        // without hasAll that row is also hidden below.
        int height = ScreenUtil.dpToPx(96);
        if (hasAll) {
            height = ScreenUtil.dpToPx(148);
        }
        int width = ScreenUtil.dpToPx(274);
        View customView = LayoutInflater.from(mActivity).inflate(R.layout.dialog_gender_layout, null);
        ImageView one = (ImageView) customView.findViewById(R.id.iv_one);
        ImageView two = (ImageView) customView.findViewById(R.id.iv_two);
        ImageView three = (ImageView) customView.findViewById(R.id.iv_three);
        if (!hasAll) {
            customView.findViewById(R.id.layout_all).setVisibility(View.GONE);
        }
        if (gender == 2) {
            three.setVisibility(View.VISIBLE);
        } else if (gender == 1) {
            two.setVisibility(View.VISIBLE);
        } else if (gender == 3) {
            one.setVisibility(View.VISIBLE);
        }
        customView.findViewById(R.id.layout_male).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An exception from consumer is printed and the dialog still closes. The same
                    // holds for the two rows below.
                    consumer.accept(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        customView.findViewById(R.id.layout_female).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    consumer.accept(2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        customView.findViewById(R.id.layout_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    consumer.accept(3);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(customView);
        (dialog.getWindow()).setLayout(width, height);
        dialog.show();
    }

    /**
     * Draws a translucent black layer over the whole window through the root view's ViewOverlay,
     * which needs API 18. amount is the opacity from 0 to 1; for example 0.5 gives alpha 127. The
     * bounds use the root's size at call time, so the layer does not follow later size changes.
     */
    @TargetApi(18)
    public static void addDimOverlay(Activity activity, float amount) {
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        Drawable dim = new ColorDrawable(Color.BLACK);
        dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
        dim.setAlpha((int) (255 * amount));
        // Each call adds another layer, so two calls stack into a darker dim until clearDimOverlay
        // runs.
        parent.getOverlay().add(dim);
    }

    /**
     * Removes every drawable in the root overlay, not just the layer added by addDimOverlay.
     */
    @TargetApi(18)
    public static void clearDimOverlay(Activity activity) {
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        parent.getOverlay().clear();
    }

    /**
     * Like the resource confirm helpers, but with light set to true and Back disabled.
     * setAutoDismiss(true) leaves closing to CustomDialog's button handling.
     */
    public static CustomDialog showNonCancelableDialog(Context ctx, @StringRes int title, @StringRes int msg,
                                                       final Consumer<Integer> cb) {
        CustomDialog dialog = new CustomDialog(ctx, true);
        dialog.setTitle(title);
        dialog.setMessageRes(msg);
        dialog.setCallback(cb);
        dialog.setCancelable(false);
        dialog.setAutoDismiss(true);
        dialog.show();
        return dialog;
    }

    /**
     * Picture popup with no action on dismissal: passes null as the dismiss runnable to
     * showNewGamePopup.
     */
    public static void showPopupDialog(Activity activity, String popId, String imageUrl, Callback<Integer> callback) {
        showNewGamePopup(activity, popId, imageUrl, callback, null);
    }

    /**
     * Lets the user choose a divide ratio from up to three values in the server setting
     * "live_room_setting", under "hostDivideRatios". The tip shows the chosen share and its
     * complement. Confirm sends the value to AudioRoomApi and, on success, stores it in
     * LivingRoomManager.
     */
    public static void showRatioDialog(Activity mActivity) {
        final Dialog dialog = new Dialog(mActivity, R.style.dialogTransparent);
        // Filled from the server setting below and read later by the listeners. Every index use is
        // guarded, so a list with fewer than three entries is handled.
        List<Double> ratios = new ArrayList<Double>();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.niko_dialog_set_radio);
        XRadioGroup radioGroup = (XRadioGroup) dialog.findViewById(R.id.tab_group);
        TextView tvTip = (TextView)dialog.findViewById(R.id.tv_radio_tip);
        double ratio = LivingRoomManager.getInstance().getVolumeScale();
        // The initial tip comes from the stored scale. Zero uses the dedicated zero text.
        // Otherwise both percentages are shown; for example 0.25 gives "25%" and "75%". The int
        // cast truncates, so a product of 33.9 shows 33%.
        if (ratio == 0) {
            tvTip.setText(ResourceUtils.getString(R.string.ratio_tips_zero));
        }else{
            double p2  = 1 - LivingRoomManager.getInstance().getVolumeScale();
            tvTip.setText(ResourceUtils.getString(R.string.ratio_tips,(int)(LivingRoomManager.getInstance().getVolumeScale() * 100) + "%",(int)(p2 * 100) + "%"));
        }
        // Registered before the buttons are checked during loading, so a preset match also
        // refreshes the tip. Returning early when the list is too short leaves the current tip
        // text unchanged.
        radioGroup.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup radioGroup, int id) {
                try {
                    switch (id) {
                        case R.id.rb_ratio_01:
                            if (ratios.size() == 0) {
                                return;
                            }

                            if (ratios.get(0) == 0) {
                                tvTip.setText(ResourceUtils.getString(R.string.ratio_tips_zero));
                            }


                            break;
                        case R.id.rb_ratio_02:
                            if (ratios.size() < 2) {
                                return;
                            }
                            // The complement is computed the same way as for the initial tip, so
                            // the two percentages always add up to roughly 100.
                            double p2 = 1 - ratios.get(1);
                            tvTip.setText(ResourceUtils.getString(R.string.ratio_tips,(int)(ratios.get(1) * 100) + "%",(int)(p2 * 100) + "%"));
                            break;
                        case R.id.rb_ratio_03:
                            if (ratios.size() < 3) {
                                return;
                            }
                            double p3 = 1 - ratios.get(2);
                            tvTip.setText(ResourceUtils.getString(R.string.ratio_tips,(int)(ratios.get(2) * 100) + "%",(int)(p3 * 100) + "%"));
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        final RadioButton radio01 = (RadioButton) dialog.findViewById(R.id.rb_ratio_01);
        RadioButton radio02 = (RadioButton) dialog.findViewById(R.id.rb_ratio_02);
        RadioButton radio03 = (RadioButton) dialog.findViewById(R.id.rb_ratio_03);


        // The setting is a JSON string. A parse error is printed, and the list and buttons stay
        // filled only as far as parsing got.
        String strSetting = ServerGlobalSettingManager.getInstance().getSetting("live_room_setting");
        if (!StringUtil.isEmpty(strSetting)) {
            try {
                JSONObject object = new JSONObject(strSetting);
                if (object.has("hostDivideRatios")) {
                    JSONArray ratioArr = object.getJSONArray("hostDivideRatios");
                    // Every entry is added to ratios, but only the first three label a button and
                    // may check it. An entry equal to the current volume scale, compared with ==,
                    // checks its button. For example [0.2, 0.5, 0.8] labels the buttons 20%, 50%
                    // and 80%.
                    for (int i = 0; i < ratioArr.length(); i++) {
                        ratios.add(ratioArr.getDouble(i));
                        if (i == 0) {
                            radio01.setText((int)(ratioArr.getDouble(i) * 100) + "%");
                            if (ratioArr.getDouble(i) == LivingRoomManager.getInstance().getVolumeScale()) {
                                radio01.setChecked(true);
                            }
                        }

                        if (i == 1) {
                            radio02.setText((int)(ratioArr.getDouble(i) * 100) + "%");
                            if (ratioArr.getDouble(i) == LivingRoomManager.getInstance().getVolumeScale()) {
                                radio02.setChecked(true);
                            }
                        }

                        if (i == 2) {
                            radio03.setText((int)(ratioArr.getDouble(i) * 100) + "%");
                            if (ratioArr.getDouble(i) == LivingRoomManager.getInstance().getVolumeScale()) {
                                radio03.setChecked(true);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Despite its name, this view is the positive button that applies the choice.
        TextView tvCancel = (TextView) dialog.findViewById(R.id.btn_positive);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request, so results are shown as toasts. The value
                // falls back to 0 when no button is checked or the list has no entry for the
                // checked button.
                dialog.dismiss();
                int id = radioGroup.getCheckedRadioButtonId();
                double ratio = 0;
                if (id == radio01.getId()) {
                    if (ratios.size() > 0) {
                        ratio = ratios.get(0);
                    }else{
                        ratio = 0;
                    }

                }
                else if (id ==  radio02.getId()) {
                    if (ratios.size() > 1) {
                        ratio = ratios.get(1);
                    }else{
                        ratio = 0;
                    }

                }
                else if(id == radio03.getId()) {
                    if (ratios.size() > 2) {
                        ratio = ratios.get(2);
                    }else{
                        ratio = 0;
                    }

                }else {
                    ratio = 0;
                }

                // ratio is reassigned above, so it is copied into an unchanging local that the
                // anonymous consumer can capture.
                double ratioValue = ratio;
                AudioRoomApi.updateRoomHostDivideRatio2(ratioValue).subscribe(new Consumer<TafResponse<JceStruct>>() {
                    @Override
                    public void accept(TafResponse<JceStruct> jceStructTafResponse) throws Exception {
                        // The response can arrive after the activity is gone. This check then
                        // skips both the toast and the local scale update.
                        if (mActivity == null || mActivity.isDestroyed()) {
                            return;
                        }
                        if (jceStructTafResponse.isSuccess()) {
                            ToastUtil.showMessage(mActivity.getString(R.string.set_radio_success));
                            // The local scale changes only after the server accepts, so a failure
                            // keeps the old value, which the next opening of this dialog shows.
                            LivingRoomManager.getInstance().setVolumeScale(ratioValue);
                        } else {
                            ToastUtil.showMessage(mActivity.getString(R.string.set_radio_fail));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable);
                        if (mActivity == null || mActivity.isDestroyed()) {
                            return;
                        }
                        ToastUtil.showMessage(mActivity.getString(R.string.set_radio_error));
                    }
                });

            }
        });



        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        // The dialog is shown only while the activity is not finishing; otherwise it is built and
        // never shown.
        if (!mActivity.isFinishing()) {
            dialog.show();
        }

    }

    /**
     * Image popup. The show event is tracked with popId before anything is built, even if the
     * activity is finishing and the dialog never appears. Tapping the image dismisses, sends 1 to
     * callback and tracks a click. The close icon dismisses and tracks a close.
     */
    public static Dialog showNewGamePopup(Activity mActivity, final String popId, String imageUrl, final Callback<Integer> callback, Runnable dismissAct) {
        TrackerManager.getInstance().onEvent(EventEnum.EVETN_POP_SHOW, "popid", popId);

        final Dialog dialog = new Dialog(mActivity, R.style.dialogTransparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_new_game);
        ImageView ivImage = (ImageView) dialog.findViewById(R.id.iv_game_icon);
        // The image is loaded asynchronously by URL, so the dialog may appear before the picture
        // does.
        GlideImageLoader.loadImage(ivImage, imageUrl);
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.onCallback(1);
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_POP_CLICK,"popid",popId);
            }
        });
        dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_POP_CLOSE,"popid",popId);
            }
        });

        // dismissAct runs on every dismissal, whether from the image, the close icon or any other
        // dismiss call. When it is null, nothing runs.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog2) {
                if (dismissAct != null) {
                    dismissAct.run();
                }
            }
        });
        if (!mActivity.isFinishing()) {
            dialog.show();
        }

        // Returned whether or not it was shown, so a caller can hold a dialog that is not on
        // screen.
        return dialog;
    }


    /**
     * Invitation popup built from notice. A passed background drawable wins; notice.background is
     * loaded by URL only when background is null. The show and click events use notice.data as
     * their tracker parameters.
     */
    public static void showRecommendDialog(final Activity act,
                                           final RecommendationDgNotice notice,
                                           Drawable background) {
        final Dialog dialog = new Dialog(act, R.style.dialogTransparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_recommended_notice_dialog);
        ImageView ivImage = (ImageView) dialog.findViewById(R.id.bg_recommed);
        if (background != null) {
            ivImage.setBackground(background);
        }else{
            GlideImageLoader.loadImage(ivImage, notice.background);
        }

        GlideImageLoader.loadCircleImage((ImageView) dialog.findViewById(R.id.iv_avatar), notice.headPic, R.drawable.place_holder_avatar_circle, 1.0f, -1);

        TextView title = (TextView) dialog.findViewById(R.id.tv_notice_content);
        title.setText(notice.body);
        TextView joinView = (TextView) dialog.findViewById(R.id.tv_join);
        joinView.setText(notice.btnName);
        joinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Join path: dismiss, track with result "join", then open notice.getBtnUrl().
                // Writing "result" into notice.data changes the caller's map and overwrites any
                // earlier value under that key.
                dialog.dismiss();
                if (notice.data != null) {
                    notice.data.put("result", "join");
                    TrackerManager.getInstance().onEvent(EventEnum.USR_CLICK_INVITATIONPOPUP, notice.data);
                }


                // A button link containing NikoLivingRoomActivity passes the notice's strategyId
                // to NikoTrackerManager before the link opens.
                if (notice.getBtnUrl().contains("NikoLivingRoomActivity")) {
                    NikoTrackerManager.getInstance().strategyId = notice.strategyId;
                }
                // The invitation flag is set before openLink, so whatever the link opens can
                // already see it.
                LivingRoomDiversionManager.getInstance().setFromInvitation(true);
                // The link callback is empty, so this dialog ignores the outcome of openLink.
                LinkUtil.openLink(act, notice.getBtnUrl(), new Callback<Map<String, String>>() {
                    @Override
                    public void onCallback(Map<String, String> stringStringMap) {

                    }
                });
                try{
                    // Only when shown from MainActivity is the diversion flag set and
                    // handleDiversion called. Any exception there is printed, and the click still
                    // counts as handled.
                    if (act instanceof MainActivity) {
                        LivingRoomDiversionManager.getInstance().setFromMainActivity(true);
                        ((MainActivity)act).handleDiversion();
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Close tracks the same event with result "close" and opens nothing.
        dialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (notice.data != null) {
                    notice.data.put("result", "close");
                    TrackerManager.getInstance().onEvent(EventEnum.USR_CLICK_INVITATIONPOPUP, notice.data);
                }

            }
        });


        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog2) {

            }
        });
        if (!act.isFinishing()) {
            dialog.show();
        }
        // Tracked after the show attempt, and also when the activity was finishing and nothing was
        // shown.
        if (notice.data != null) {
            TrackerManager.getInstance().onEvent(EventEnum.SYS_SHOW_INVITATION_POP_UP, notice.data);
        }



    }

    /**
     * Prize popup showing prize.imgUrl and prize.name. The OK button and outside taps close it.
     */
    public static void showGiftBoxDialog(Activity act, final LotteryBoxRafflePrize prize) {
        final Dialog dialog = new Dialog(act, R.style.dialogTransparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_gift_box_dialog);
        // The cast makes the call resolve against a parameter of type Object.
        GlideImageLoader.loadModel((ImageView) dialog.findViewById(R.id.iv_gift), (Object) prize.imgUrl);
        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
        title.setText(prize.name);

        TextView joinView = (TextView) dialog.findViewById(R.id.tv_ok);
        joinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        if (!act.isFinishing()) {
            dialog.show();
        }

    }

    /**
     * Takes a plain Context, so unlike most builders here it does not check isFinishing before
     * show. Outside taps are ignored; only the confirm button closes it.
     */
    public static void showPhoneErrorDialog(Context act, String desc) {
        final Dialog dialog = new Dialog(act, R.style.dialogTransparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_phone_error_layout);

        TextView tvDesc = (TextView)dialog.findViewById(R.id.tv_desc);
        tvDesc.setText(desc);
        UIUtil.applyClickEffect(dialog.findViewById(R.id.btn_confirm));
        dialog.findViewById(R.id.btn_confirm)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });

        dialog.show();
    }

    /**
     * Asks the user to turn on notifications. Back presses with a zero repeat count are consumed
     * and outside taps ignored, so the dialog is normally left through its two buttons. Each
     * button tracks its answer, "nexttime" or "confirm", before closing.
     */
    public static void showNotificationSettingDialog(final Activity act) {
        final Dialog dialog = new Dialog(act, R.style.dialogTransparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Returning true marks the key as handled, which keeps the dialog's default Back
                // cancel from running.
                if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
                    return true;
                }

                return false;
            }
        });
        dialog.setContentView(R.layout.dialog_setting_notification_layout);
        UIUtil.applyClickEffect(dialog.findViewById(R.id.btn_confirm));
        UIUtil.applyClickEffect(dialog.findViewById(R.id.btn_cancle));
        dialog.findViewById(R.id.btn_cancle)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_SETTING_NOTIFICATION_ALERT, "res", "nexttime");
                        dialog.dismiss();

                    }
                });

        dialog.findViewById(R.id.btn_confirm)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_SETTING_NOTIFICATION_ALERT, "res", "confirm");
                        dialog.dismiss();
                        // The settings screen opens after dismiss, so the dialog is already gone
                        // when the user comes back.
                        UIUtil.openNotificationSettings(act);
                    }
                });

        dialog.show();
    }

    /**
     * Reward dialog that fills the window and shows the gift and the game it belongs to. It can
     * also show a use button that starts matching for gameId. The show event is tracked right
     * after show with from, type and itemId.
     */
    public static void showAwardGiftDialog(final BaseActivity act, final long itemId, final int gameId,
                                           String giftTitle, String gameName, String picUrl,
                                           boolean hasUse, final String from, final String type) {
        final Dialog dialog = new Dialog(act, R.style.dialogTransparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_adward_gift);
        // The size is set after setContentView and makes the window fill the screen in both
        // directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final View btnUse = dialog.findViewById(R.id.btn_use);
        TextView tvGameTitle = (TextView) dialog.findViewById(R.id.tv_use_game_name);
        TextView tvGiftTitle = (TextView) dialog.findViewById(R.id.tv_title_award_name);
        ImageView ivGift = (ImageView) dialog.findViewById(R.id.iv_gift);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_close);

        tvGiftTitle.setText(giftTitle);
        // title_award_game_use is a format string that receives gameName.
        tvGameTitle.setText(String.format(act.getResources().getString(R.string.title_award_game_use), gameName));
        GlideImageLoader.loadImage(ivGift, picUrl);

        // INVISIBLE, unlike GONE, keeps the button's space, so the layout does not shift when it
        // is hidden.
        if (hasUse) {
            btnUse.setVisibility(View.VISIBLE);
        } else {
            btnUse.setVisibility(View.INVISIBLE);
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_close:
                        // Close tracks an event with the same from, type and item values as the
                        // show event, then dismisses.
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHECKIN_REWARD_PAGE_USE_CLICK,
                                "from", from, "type", type, "item", String.valueOf(itemId));
                        dialog.dismiss();
                        break;
                    case R.id.btn_use:
                        dialog.dismiss();
                        // Looks for the game in GameListManager first. When it is not found, the
                        // list is fetched and searched by gameId.
                        Game game = GameListManager.getInstance().getGame(gameId);
                        if (game != null) {
                            MatchGameFlow mMatchGameFlow = new MatchGameFlow(act, game);
                            // The PROP source is set before start, so the match flow runs with
                            // this source from the beginning.
                            mMatchGameFlow.setSource(GameContext.Source.PROP.desc);
                            mMatchGameFlow.start(true);
                        } else {
                            LoadingDialog.showLoading(act);
                            // bindUntilEvent(DESTROY) drops the result if the activity is
                            // destroyed first, so no flow starts on a destroyed activity. Loading
                            // is dismissed on both outcomes. If no fetched game matches gameId,
                            // nothing further happens.
                            GameListManager.getInstance().fetchGameList().compose(act.bindUntilEvent(ActivityEvent.DESTROY))
                                    .subscribe(new Consumer<List<Game>>() {
                                        @Override
                                        public void accept(List<Game> games) throws Exception {
                                            LoadingDialog.dismissLoading();
                                            for (Game g : games) {
                                                if (g.gameId == gameId) {
                                                    MatchGameFlow mMatchGameFlow = new MatchGameFlow(act, g);
                                                    mMatchGameFlow.setSource(GameContext.Source.PROP.desc);
                                                    mMatchGameFlow.start(true);
                                                    return;
                                                }
                                            }

                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            LoadingDialog.dismissLoading();
                                            ToastUtil.showErrorRes(R.string.network_error);
                                            LogUtils.e(throwable);
                                        }
                                    });


                        }


                        break;

                }
            }
        };

        ivClose.setOnClickListener(onClickListener);
        btnUse.setOnClickListener(onClickListener);

        dialog.show();
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHECKIN_REWARD_PAGE_SHOW,
                "from", from, "type", type, "item", String.valueOf(itemId));
    }

    /**
     * Full-screen dialog hosting a WebView for url. The dialog is shown before its views are
     * configured. A LoadingTip covers the page until onPageFinished, and the close icon destroys
     * the WebView before dismissing.
     */
    public static void showWebDialog(BaseActivity act, String url) {
        final Dialog dialog = new Dialog(act, R.style.dialogTransparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_web);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogWindow.getAttributes().gravity = Gravity.CENTER;
        dialog.show();
        final LoadingTip loadedTip = (LoadingTip)dialog.findViewById(R.id.loadedTip);
        final WebView webView = (WebView) dialog.findViewById(R.id.web_view);
        ImageView ivClose = (ImageView) dialog.findViewById(R.id.iv_close);
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setSupportZoom(false);
        // Runs after the direct settings above, so anything it sets replaces their values.
        UIUtil.configureWebSettings(webView.getSettings(), false);
        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The page can finish after the dialog is closed; the isShowing check then skips
                // the tip update.
                if (dialog.isShowing() && loadedTip != null) {
                    loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                }

            }


        });
        webView.loadUrl(url);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WebView is destroyed before the dialog is dismissed.
                webView.destroy();
                dialog.dismiss();

            }
        });

    }

    /**
     * Confirmation whose text comes from a string resource. Confirm sends true and cancel sends
     * false to callback, which may be null. The dialog is shown before its views are set.
     * hideCancel true leaves the cancel button as the layout defines it; only false forces it
     * visible.
     */
    public static void showSignTicketDialog(final BaseActivity act, @StringRes int content, final boolean hideCancel, final Callback<Boolean> callback) {
        final Dialog dialog = new Dialog(act, R.style.dialogTransparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_sign_tickes);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getAttributes().gravity = Gravity.CENTER;
        dialog.show();
        if (!hideCancel) {
            dialog.findViewById(R.id.tv_cancel).setVisibility(View.VISIBLE);
        }
        TextView desc = (TextView) dialog.findViewById(R.id.tv_desc);
        desc.setText(content);

        dialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCallback(true);
                }
                // The callback runs before dismiss, as in the cancel listener below.
                dialog.dismiss();

            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCallback(false);
                }
                dialog.dismiss();

            }
        });
    }

    /**
     * Dialog at the top centre, full width, that reveals level_view and animates its progress bar
     * from 0 to 80 out of 100 over five seconds.
     */
    public static void showPlayGameLevelDialog(final BaseActivity act) {
        final Dialog dialog = new Dialog(act, R.style.dialogTransparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.view_play_game_level);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        // Shown before the views are looked up, so the animation starts on a bar that is already
        // on screen.
        dialog.show();

        dialog.findViewById(R.id.level_view).setVisibility(View.VISIBLE);
        ProgressBar progressBar = (ProgressBar)dialog.findViewById(R.id.progress);
        TextView tvExp = (TextView)dialog.findViewById(R.id.tv_exp);
        ImageView ivClose = (ImageView)dialog.findViewById(R.id.iv_close);
        progressBar.setMax(100);
        animateProgress(progressBar, 0, 80);

    }

    /**
     * Animates an integer from start to end over 5000 ms and writes each frame's value into the
     * bar. Nothing here keeps the animator, so nothing can cancel it.
     */
    private static void animateProgress(final ProgressBar progress, int start, int end) {
        final ValueAnimator progressAnimator = ValueAnimator.ofInt(start, end).setDuration(5000);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress.setProgress((Integer) animation.getAnimatedValue());
            }
        });
        progressAnimator.start();

    }

    /**
     * Match-gender dialog. It preselects a row from UIUtil.getMatchGenderChoice() and the user's
     * own sex and styles the chosen row. On confirm it stores the choice in PrefUtil, sets the
     * "genderGameMatch" key and sends 1 to callback. It is returned already showing.
     */
    public static Dialog showMatchGenderDialog(final Activity activity, final Callback<Integer> callback) {
        final int choice = UIUtil.getMatchGenderChoice();
        final Dialog dialog = new Dialog(activity, R.style.dialogBlack);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_match_game_gender);
        dialog.getWindow().setLayout(ScreenUtil.dpToPx(273), ScreenUtil.dpToPx(349));
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        dialog.show();

        final XRadioGroup genderGroup = (XRadioGroup) dialog.findViewById(R.id.gender_group);
        final RadioButton cbUnlimited = (RadioButton) dialog.findViewById(R.id.cb_unlimited);
        final RadioButton cbFemale = (RadioButton) dialog.findViewById(R.id.cb_female);
        final RadioButton cbMale = (RadioButton) dialog.findViewById(R.id.cb_male);

        final TextView tvUmlimited = (TextView) dialog.findViewById(R.id.tv_umlimited);
        final TextView tvFemale = (TextView) dialog.findViewById(R.id.tv_female);
        final TextView tvMale = (TextView) dialog.findViewById(R.id.tv_male);

        final View view_unlimited = dialog.findViewById(R.id.ly_unlimited);
        final View view_female = dialog.findViewById(R.id.ly_female);
        final View view_male = dialog.findViewById(R.id.ly_male);

        final TextView confirmButton = (TextView) dialog.findViewById(R.id.confirm);


        // Registered before the preset check below, so the initial selection is styled too. Each
        // branch colours the chosen label orange, shades its row, resets the other two and gives
        // confirm the orange background. The tag "hasCheck" records that some row was checked.
        genderGroup.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                genderGroup.setTag("hasCheck");
                if (checkedId == R.id.cb_unlimited) {
                    tvUmlimited.setTextColor(activity.getResources().getColor(R.color.color_orange));
                    tvFemale.setTextColor(activity.getResources().getColor(R.color.item_title_txt_color));
                    tvMale.setTextColor(activity.getResources().getColor(R.color.item_title_txt_color));
                    view_unlimited.setBackgroundColor(activity.getResources().getColor(R.color.group_chat_game_room_item_pre));
                    view_female.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    view_male.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    confirmButton.setBackgroundResource(R.drawable.btn_bg_orange_rounded);
                } else if (checkedId == R.id.cb_female) {
                    tvFemale.setTextColor(activity.getResources().getColor(R.color.color_orange));
                    tvUmlimited.setTextColor(activity.getResources().getColor(R.color.item_title_txt_color));
                    tvMale.setTextColor(activity.getResources().getColor(R.color.item_title_txt_color));
                    view_unlimited.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    view_male.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    view_female.setBackgroundColor(activity.getResources().getColor(R.color.group_chat_game_room_item_pre));

                    confirmButton.setBackgroundResource(R.drawable.btn_bg_orange_rounded);
                } else if (checkedId == R.id.cb_male) {
                    tvMale.setTextColor(activity.getResources().getColor(R.color.color_orange));
                    tvUmlimited.setTextColor(activity.getResources().getColor(R.color.item_title_txt_color));
                    tvFemale.setTextColor(activity.getResources().getColor(R.color.item_title_txt_color));
                    view_male.setBackgroundColor(activity.getResources().getColor(R.color.group_chat_game_room_item_pre));
                    view_unlimited.setBackgroundColor(activity.getResources().getColor(R.color.white));
                    view_female.setBackgroundColor(activity.getResources().getColor(R.color.white));

                    confirmButton.setBackgroundResource(R.drawable.btn_bg_orange_rounded);
                }
            }
        });


        final int sex = UserManager.getSex();
        // Preset from choice: 0 checks unlimited; 1 checks male when sex is 2 and female
        // otherwise; 2 checks female; 3 checks male; 4 checks nothing and greys confirm; any other
        // value checks nothing.
        switch (choice) {
            case 0:
                cbUnlimited.setChecked(true);
                break;
            case 1:
                if (sex == 2) {
                    cbMale.setChecked(true);
                } else {
                    cbFemale.setChecked(true);
                }
                break;
            case 2:
                cbFemale.setChecked(true);
                break;
            case 3:
                cbMale.setChecked(true);
                break;
            case 4:
                confirmButton.setBackgroundResource(R.drawable.btn_bg_grey_style);
                break;
            default:
                break;
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracker codes differ from the stored values. Female sends "2" and stores 2,
                // male sends "3" and stores 1, unlimited sends "1" and stores 3. With no row
                // checked, strSex stays null and the tap does nothing, so the dialog stays open.
                String strSex = null;
                if (cbFemale.isChecked()) { //点击的是女
                    strSex = "2";
                    PrefUtil.getInstance().setMatchGender(2);
                } else if (cbMale.isChecked()) { //点击的是男
                    strSex = "3";
                    PrefUtil.getInstance().setMatchGender(1);
                } else if (cbUnlimited.isChecked()) {//点击的是不限
                    strSex = "1";
                    PrefUtil.getInstance().setMatchGender(3);
                }
                if (!StringUtil.isEmpty(strSex)) {
                    TrackerManager.getInstance().onEvent(EventEnum.SETTING_SEX_CONFIRM, "res", strSex, "type", String.valueOf(sex));
                    // Written on every confirmed choice, together with the gender stored above.
                    KVUtils.putInt("genderGameMatch", 1);
                    dialog.dismiss();
                    callback.onCallback(1);
                }
            }
        });
        return dialog;
    }

    /**
     * List of card types anchored to the bottom; each row's text comes from the string resource
     * strId of its entity. Picking a row sends its zero-based position to callback and tracks
     * position + 1, so row 0 is tracked as "1"; cancel tracks "5". A selectedIndex above -1
     * selects the MODIFY events and a highlighted row; otherwise the ADD events are used.
     */
    public static void showSocialCardDialog(Context context, final int selectedIndex, final List<PersionalCardEntity> list, final Callback<Integer> callback) {
        final Dialog dialog = new Dialog(context, R.style.Dialog_FullScreenDim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // The window is given full width, wrapped height and bottom gravity before setContentView.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        dialog.setContentView(R.layout.dialog_social_card_layout);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (selectedIndex > -1) {
                    TrackerManager.getInstance().onEvent(EventEnum.MODIFY_SOCIAL_CARD_CLICK, "result", "5");
                } else {
                    TrackerManager.getInstance().onEvent(EventEnum.ADD_SOCIAL_CARD_CLICK, "result", "5");
                }
            }
        });
        RecyclerView rvList = (RecyclerView) dialog.findViewById(R.id.rv_list);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);

        // Local adapter class capturing list, selectedIndex, dialog and callback. It keeps no
        // state of its own and reads list on every bind.
        class CardListAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

            @NonNull
            @Override
            public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_social_card, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
                PersionalCardEntity cardEntity = list.get(position);
                // strId is resolved through the application resources, not through context.
                String appName = BaseApp.getInstance().getResources().getString(cardEntity.strId);
                holder.getTextView(R.id.tv_content).setText(appName);

                // Only the row at selectedIndex is coloured orange, and only the last row hides
                // its divider line.
                if (selectedIndex == position) {
                    holder.getTextView(R.id.tv_content).setTextColor(context.getResources().getColor(R.color.color_orange));
                }

                if (position == getItemCount() - 1) {
                    holder.getView(R.id.line).setVisibility(View.GONE);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the callback and tracking run, as with
                        // cancel.
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onCallback(position);
                        }

                        if (selectedIndex > -1) {
                            TrackerManager.getInstance().onEvent(EventEnum.MODIFY_SOCIAL_CARD_CLICK, "result", String.valueOf(position + 1));
                        } else {
                            TrackerManager.getInstance().onEvent(EventEnum.ADD_SOCIAL_CARD_CLICK, "result", String.valueOf(position + 1));
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        }

        rvList.setAdapter(new CardListAdapter());
        dialog.show();
    }

    /**
     * Action list. The admin row asks for confirmation in a NikoNormalDialog and sends 1 only from
     * its positive button. Report sends 2 at once; cancel only tracks. isSetAdmin chooses both the
     * admin row's label and the confirmation message.
     */
    public static void showAudioSettingDialog(Activity mAct, final boolean isSetAdmin, Callback<Integer> callback) {
        final Dialog dialog = new Dialog(mAct, R.style.dialogTransparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        View customView = LayoutInflater.from(mAct).inflate(R.layout.dialog_audio_setting, null);
        final TextView tv_admin = (TextView) customView.findViewById(R.id.tv_admin);

        if (isSetAdmin) {
            tv_admin.setText(R.string.btn_remove_admin);
        } else {
            tv_admin.setText(R.string.btn_promotion_admin);
        }

        customView.findViewById(R.id.tv_admin)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The admin click is tracked with the living room's current link status as
                        // the room type.
                        TrackerManager.getInstance().onEvent(EventEnum.USERDATA_ADMINBOTTON_CLICK, "result", "admin", "roomtype",
                                String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
                        int desc = isSetAdmin ? R.string.desc_anchor_remove_admin : R.string.desc_promotion_admin;
                        new NikoNormalDialog(mAct)
                                .setCancelOnTouchOutside(false)
                                .setMessage(mAct.getResources().getString(desc))
                                .setListener(new NikoNormalDialog.Listener() {
                                    @Override
                                    public void onNegativeClick(View view) {

                                    }

                                    @Override
                                    public void onPositiveClick(View view) {
                                        callback.onCallback(1);
                                    }

                                    @Override
                                    public void onDismiss2() {

                                    }
                                })
                                .show();
                        // The action list closes right away, leaving the confirmation dialog as
                        // the only one on screen.
                        dialog.dismiss();
                    }
                });
        customView.findViewById(R.id.tv_report)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackerManager.getInstance().onEvent(EventEnum.USERDATA_ADMINBOTTON_CLICK, "result", "report");
                        callback.onCallback(2);
                        dialog.dismiss();
                    }
                });

        customView.findViewById(R.id.tv_cancle)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrackerManager.getInstance().onEvent(EventEnum.USERDATA_ADMINBOTTON_CLICK, "result", "cancle");
                        dialog.dismiss();
                    }
                });
        dialog.setContentView(customView);

        dialog.show();
    }

    /**
     * Full-width info panel 454 dp high, anchored to the bottom, with a cancel icon; outside taps
     * also close it.
     */
    public static Dialog showAudioRankingDialog(Activity mAct) {
        final Dialog dialog = new Dialog(mAct, R.style.Dialog_FullScreenDim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        (dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(454));
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        View customView = LayoutInflater.from(mAct).inflate(R.layout.dialog_audio_ranking_info, null);
        customView.findViewById(R.id.iv_cancle)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.setContentView(customView);

        dialog.show();
        return dialog;
    }

    /**
     * Centred info dialog, 273 dp wide with wrapped height, closed by its confirm button or an
     * outside tap.
     */
    public static Dialog showCharmInfoDialog(Activity act) {
        final Dialog dialog = new Dialog(act, R.style.Dialog_FullScreenDim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        (dialog.getWindow()).setLayout(ScreenUtil.dpToPx(273), ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        View customView = LayoutInflater.from(act).inflate(R.layout.dialog_charm_info, null);
        View tv_confirm = customView.findViewById(R.id.tv_confirm);
        UIUtil.applyClickEffect(tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(customView);

        dialog.show();
        return dialog;
    }

    /**
     * Sets a condition as a currency type and an amount, sent to callback as Pair(type, amount).
     * isGoldSetting shows coin and diamond tabs. Without it a title replaces the tabs and they get
     * no listeners. normal false preselects the diamond tab.
     */
    public static void showConditionsDialog(final Activity act, boolean normal, boolean isGoldSetting, final Callback<Pair<Integer, Integer>> callback) {
        final Dialog dialog = new Dialog(act, R.style.dialogTransparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        int height = ScreenUtil.dpToPx(180);
        int width = ScreenUtil.dpToPx(272);
        View customView = LayoutInflater.from(act).inflate(R.layout.dialog_set_conditions, null);
        TextView save = (TextView) customView.findViewById(R.id.tv_save);
        final EditText edText = (EditText) customView.findViewById(R.id.ed_text);
        final TextView tvCoin = (TextView) customView.findViewById(R.id.tv_coin);
        final TextView tvDiamond = (TextView) customView.findViewById(R.id.tv_diamond);
        final ImageView ivIcon = (ImageView) customView.findViewById(R.id.iv_conditions_icon);
        final TextView tvK = (TextView) customView.findViewById(R.id.tv_k);
        TextView title = (TextView) customView.findViewById(R.id.tv_title);
        View line = customView.findViewById(R.id.line);

        if (!isGoldSetting) {
            title.setVisibility(View.VISIBLE);
            tvCoin.setVisibility(View.INVISIBLE);
            line.setVisibility(View.INVISIBLE);
            tvDiamond.setVisibility(View.INVISIBLE);
        } else {
            title.setVisibility(View.GONE);
            tvCoin.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tvDiamond.setVisibility(View.VISIBLE);
            // One underline drawable is shared by both tabs. Each click moves it to the clicked
            // tab, swaps the two text colours, switches the icon and shows tv_k only for coins.
            final Drawable line_coin = ResourceUtils.getDrawableWithIntrinsic(R.drawable.bg_line_conditions);
            tvCoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvCoin.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, line_coin);
                    tvDiamond.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    ivIcon.setImageResource(R.drawable.icon_gold_coin_46);
                    tvK.setVisibility(View.VISIBLE);
                    tvCoin.setTextColor(Color.parseColor("#332D07"));
                    tvDiamond.setTextColor(Color.parseColor("#999683"));
                }
            });
            tvDiamond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvCoin.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    tvDiamond.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, line_coin);
                    ivIcon.setImageResource(R.drawable.ic_diamond_46);
                    tvDiamond.setTextColor(Color.parseColor("#332D07"));
                    tvCoin.setTextColor(Color.parseColor("#999683"));
                    tvK.setVisibility(View.GONE);
                }
            });
        }


        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text counts as 0 and a number is used as typed. Anything that cannot be
                // parsed, such as "abc" or a value beyond the int range, leaves -1.
                String money = edText.getText().toString();
                int moneyCount = -1;
                try {
                    if (!StringUtil.isEmpty(money)) {
                        moneyCount = Integer.valueOf(money);
                    } else {
                        moneyCount = 0;
                    }

                } catch (Exception e) {

                }
                // Rejects -1 and anything above 1000000, such as "1000001", with a toast and
                // leaves the dialog open. The bounds 0 and 1000000 are both accepted.
                if (moneyCount > 1000000 || moneyCount < 0) {
                    ToastUtil.showMessageRes(R.string.toast_tick_limit);
                    return;
                }
                // The type is read back from tv_k's visibility: visible, which the coin tab sets,
                // gives 1; hidden, which the diamond tab sets, gives 2.
                int pairType = tvK.getVisibility() == View.VISIBLE ? 1 : 2;
                Pair<Integer, Integer> pair = new Pair<Integer, Integer>(pairType, moneyCount);
                callback.onCallback(pair);
                // The keyboard is hidden before dismiss, so it does not stay on screen after the
                // dialog closes.
                SystemUI.hideSoftKeyBoard(act);
                dialog.dismiss();
            }
        });
        if (!normal) {
            // performClick switches to diamond only when the gold branch attached the tab
            // listeners; otherwise the click has no handler.
            tvDiamond.performClick();
        }
        dialog.setContentView(customView);

        (dialog.getWindow()).setLayout(width, height);
        dialog.show();
    }

    /**
     * Game result dialog. rank -1 shows the plain variant with a 116 dp cover and no prize row.
     * Any other rank is written into the prize text with a gradient and an icon chosen by
     * lordGold, and the cover is 143 dp. rankDisplay fills the congratulation title.
     */
    public static Dialog showCompleteGameDialog(Activity activity, int rank, int rankDisplay, boolean lordGold) {
        final Dialog dialog = new Dialog(activity, R.style.dialogTransparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        View customView = LayoutInflater.from(activity).inflate(R.layout.dialog_complete_game, null);
        ImageView iv_cover = (ImageView) customView.findViewById(R.id.view_bg);

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)iv_cover.getLayoutParams();
        int heightCover = ScreenUtil.dpToPx(143);
        int widthCover = ScreenUtil.dpToPx(270);

        if (rank == -1) {
            heightCover = ScreenUtil.dpToPx(116);
            customView.findViewById(R.id.ly_prize).setVisibility(View.GONE);
            ImageView iv_head = (ImageView) customView.findViewById(R.id.iv_head);
            iv_head.setImageResource(R.drawable.ic_happy_game);
        } else {
            TextView tv_prize = (TextView) customView.findViewById(R.id.tv_icon);
            ImageView iv_head = (ImageView) customView.findViewById(R.id.iv_head);
            iv_head.setImageResource(R.drawable.ic_happy_game_icon);
            tv_prize.setText(String.valueOf(rank));
            Shader textShader;
            Drawable drawable;
            if (!lordGold) {
                // Vertical gradient from the top of the text down one text size, clamped beyond
                // that. lordGold chooses both the colour pair and whether the diamond or the coin
                // icon is shown.
                textShader = new LinearGradient(0, 0, 0, tv_prize.getPaint().getTextSize(),
                        Color.parseColor("#79C6FF"), Color.parseColor("#35A7F9"), Shader.TileMode.CLAMP);
                drawable = ResourceUtils.getDrawableWithIntrinsic(R.drawable.ic_diamond_15);
            } else {
                textShader = new LinearGradient(0, 0, 0, tv_prize.getPaint().getTextSize(),
                        Color.parseColor("#FF9D2D"), Color.parseColor("#FFD323"), Shader.TileMode.CLAMP);
                drawable = ResourceUtils.getDrawableWithIntrinsic(R.drawable.icon_gold_coin_46);
            }
            tv_prize.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            tv_prize.getPaint().setShader(textShader);
            // invalidate redraws the text with the new shader.
            tv_prize.invalidate();
        }
        // The cover's own LayoutParams object is changed in place. The view reads these values
        // when it is first measured after setContentView.
        lp.width = widthCover;
        lp.height = heightCover;


        View tv_confirm = customView.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView title = (TextView) customView.findViewById(R.id.title);
        String format = BaseApp.getInstance().getResources().getString(R.string.label_congratulations);
        // Html.fromHtml turns the font tag into a coloured span. The suffix is always "th"; for
        // example, rankDisplay 5 shows "5th".
        title.setText(Html.fromHtml(String.format(format, "<font color=\"#FF482B\">" + rankDisplay + "th</font>")));
        dialog.setContentView(customView);
        dialog.show();

        return dialog;
    }

    /**
     * Knockout result dialog. A rank of 1 or lower uses the win image and title; any higher rank
     * uses the lose ones, so rank 2 shows the lose variant. The description formats rank with "th"
     * and a line break, and diamond with a plus sign, as coloured HTML.
     */
    public static Dialog showKnockoutCompleteDialog(Activity activity, int rank, long diamond) {
        final Dialog dialog = new Dialog(activity, R.style.dialogTransparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        View customView = LayoutInflater.from(activity).inflate(R.layout.dialog_knockoutgame_complete, null);
        ImageView iv_head = (ImageView) customView.findViewById(R.id.iv_head);

        TextView desc = (TextView) customView.findViewById(R.id.tv_desc);
        TextView title = (TextView) customView.findViewById(R.id.tv_title);
        // Both values are wrapped in font tags and line-break markup, and Html.fromHtml turns them
        // into styled text in one pass.
        desc.setText(Html.fromHtml(String.format(BaseApp.getInstance().getString(R.string.desc_game_competition)
                , "<font color=\"#FF9D2D\">" + rank + "th</font><br/>", "<font color=\"#FF482B\">+" + diamond + "</font>")));


        // Zero and negative ranks also take the win branch.
        if (rank <= 1) {
            iv_head.setImageResource(R.drawable.bg_compition_win);
            title.setText(R.string.title_game_win);
        } else {
            iv_head.setImageResource(R.drawable.bg_compition_fail);
            title.setText(R.string.title_game_lose);
        }

        customView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(customView);
        dialog.show();

        return dialog;
    }

    /**
     * A notice with a title, a message and a single confirm button; the callback gets 1 when it is
     * pressed. It cannot be cancelled by Back or an outside tap.
     */
    public static CustomDialog showTipDialog(Activity activity, @StringRes int titleId, @StringRes int msgId,
                                             final Consumer<Integer> callBack) {
        CustomDialog dialog = new CustomDialog(activity, true);
        dialog.setTitle(titleId);
        dialog.setMessageRes(msgId);
        dialog.setConfirmOnly(true);
        dialog.setCallback(callBack);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }

    /**
     * Same as showNewGamePopup: the picture popup of a recommendation.
     */
    public static Dialog showRecomDialog(Activity activity, String popId, String imageUrl, Callback<Integer> callback,
                                         Runnable dismissAct) {
        return showNewGamePopup(activity, popId, imageUrl, callback, dismissAct);
    }

    /** A confirm dialog from resources; see {@link #showResConfirmDialogCancelable}. */
    public static CustomDialog showDialog(Context ctx, boolean light, @ColorRes int color, @StringRes int titleId,
                                          @StringRes int msgId, boolean cancelable, final Consumer<Integer> callBack) {
        return showResConfirmDialogCancelable(ctx, light, color, titleId, msgId, cancelable, callBack);
    }
}

/*
 * Shows a small popup, anchored at the bottom of the screen, holding live-room action icons; which
 * icons appear depends on layout mode, room ownership, PK availability and a server setting.
 * onCreate fills menuIcons once, and each drawable id in it serves both as the image and as the
 * key that VH.bind switches on to choose the selected state and the click behaviour. For the room
 * owner, onViewCreated subscribes to charm and recording-flag streams, which update charmEnabled
 * and locked and then rebind every item. Callers pass in click listeners through the setters, and
 * several actions dismiss the popup before calling them.
 */
package com.dallevex.omhcg.ui.bottle;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.common.widget.NikoNormalDialog;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.PKManager;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.CharmDataNotice;
import com.dallevex.omhcg.hcg.UpdateCharmCalculatorRsp;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.bottle.viewmodel.LiveRoomMenuViewModel;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.web.PayWebActivity;
import com.dallevex.omhcg.util.KVUtils;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.util.DialogUtil;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class LiveRoomMenuDialog extends NikoBaseDialogFragment {
    /**
     * Read from the arguments in onCreate along with anchorViewX and bottomOffset; no other shown
     * code reads it.
     */
    int anchorViewWidth;
    private static final String TAG = "LiveRoomMenuDialog";
    /**
     * Horizontal window offset in pixels, applied as layoutParams.x in onStart.
     */
    int anchorViewX;
    /**
     * Vertical window offset in pixels from the bottom edge, applied as layoutParams.y in onStart.
     */
    int bottomOffset;

    @Bind(R.id.rv_menu)
    RecyclerView rv_menu;
    /**
     * Ordered drawable ids that drive both the item count and each item's behaviour, so one
     * drawable must not appear twice with different meanings.
     */
    private List<Integer> menuIcons = new ArrayList<>();
    private RecyclerView.Adapter adapter;
    private LiveRoomMenuViewModel viewModel = null;

    /**
     * Notified after a speaker tap with the new open state; it may be null, and every call is
     * null-checked.
     */
    OnSpeakerClickListener speakerClickListener;

    View.OnClickListener emotionClickListener;
    View.OnClickListener volumeClickListener;
    View.OnClickListener proportionClickListener;
    View.OnClickListener pkClickListener;
    View.OnClickListener lockClickListener;

    /**
     * Mirrors the latest charm notice and is read when the charm item is bound; it is only updated
     * for the room owner.
     */
    private boolean charmEnabled = false;
    /**
     * Seeded from the recording-flag property's current value and kept in step by its
     * subscription; the lock item's selected state comes from it.
     */
    private boolean locked = false;

    public void setSpeakerClickListener(OnSpeakerClickListener speakerClickListener) {
        this.speakerClickListener = speakerClickListener;
    }

    public void setProportionClickListener(View.OnClickListener proportionClickListener) {
        this.proportionClickListener = proportionClickListener;
    }

    public void setPkClickListener(View.OnClickListener pkClickListener) {
        this.pkClickListener = pkClickListener;
    }

    /**
     * Reads the "live_room_setting" JSON from server settings and returns its openHostDivide
     * boolean, so {"openHostDivide":true} gives true. An empty setting, a missing key or a parse
     * failure all give false.
     */
    private boolean isHostDivideOpen() {
        String setting = ServerGlobalSettingManager.getInstance().getSetting("live_room_setting");
        if (!StringUtil.isEmpty(setting)) {
            try {
                JSONObject stickObj = new JSONObject(setting);
                if (stickObj.has("openHostDivide")) {
                    return stickObj.getBoolean("openHostDivide");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Size and position are set here rather than in onCreateDialog because the dialog window
        // exists by onStart and menuIcons has been filled in onCreate.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.gravity = Gravity.START | Gravity.BOTTOM;
        layoutParams.height = ScreenUtil.dp2px(52.0F);
        // Width is 31dp per icon plus 11dp for each gap, including both ends; with 3 icons that is
        // 31*3 + 11*4 = 137dp, converted to pixels.
        layoutParams.width = ScreenUtil.dp2px((31 * menuIcons.size() + 11 * (menuIcons.size() + 1)));
        layoutParams.x = anchorViewX;
        layoutParams.y = bottomOffset;
        getDialog().getWindow().setAttributes(layoutParams);
    }

    public void setVolumeClickListener(View.OnClickListener volumeClickListener) {
        this.volumeClickListener = volumeClickListener;
    }

    public void setEmotionClickListener(View.OnClickListener emotionClickListener) {
        this.emotionClickListener = emotionClickListener;
    }


    public void setLockClickListener(View.OnClickListener lockClickListener) {
        this.lockClickListener = lockClickListener;
    }

    /**
     * Stores the anchor values in the arguments Bundle so they are restored if the fragment is
     * recreated; onCreate reads them back.
     */
    public static LiveRoomMenuDialog newInstance(int anchorX, int anchorWidth, int bottomOffset,boolean isHideNav) {
        LiveRoomMenuDialog liveRoomMenuDialog = new LiveRoomMenuDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("anchorViewX", anchorX);
        bundle.putInt("anchorViewWidth", anchorWidth);
        bundle.putInt("bottomOffset", bottomOffset);
        liveRoomMenuDialog.setIsHideNav(isHideNav);
        liveRoomMenuDialog.setArguments(bundle);
        return liveRoomMenuDialog;
    }

    @android.support.annotation.NonNull
    @Override
    public Dialog onCreateDialog(@android.support.annotation.Nullable Bundle savedInstanceState) {
        // The dialog can be closed by back or by an outside tap, and its transparent background
        // lets only the inflated layout show.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Icons are added in a fixed order: emotion, volume, speaker, charm, PK, lock, proportion,
        // each only when its condition holds. That order is the order shown on screen.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialogAnimation);
        menuIcons.add(R.drawable.audio_live_bottom_btn_emotion);
        // The volume icon appears only in portrait layout.
        if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait) {
            menuIcons.add(R.drawable.audio_live_bottom_btn_volume_setting);
        }
        menuIcons.add(R.drawable.niko_audio_room_speaker_selector);
        // The charm icon is for the room owner only, and its display is tracked once per dialog
        // creation.
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            menuIcons.add(R.drawable.niko_audio_room_charm_selector);
            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SHOW_CHARMCOUNTER);
        }
        // The PK entry needs PK to be available, a landscape layout, and no PK already running,
        // and it is then offered only to the user in the special mic seat.
        if (PKManager.getInstance().isPkAvailable() &&
                LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape
                && !LivingRoomManager.getInstance().isPkMode()) {
            SeatInfo seatInfo = AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getSpecialMicSeat();
            long specialSeatUid = 0;
            if (seatInfo != null && seatInfo.mcUser != null) {
                specialSeatUid = seatInfo.mcUser.lUid;
            }
            // A logged-out user maps to uid 0, and an empty seat leaves specialSeatUid at 0; the
            // non-zero check keeps those two zeros from counting as a match.
            long uid = UserManager.isLoggedIn() ? UserManager.getUserId().longValue() : 0;
            if (specialSeatUid != 0 && specialSeatUid == uid) {
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SHOW_PK_ENTRANCE, "roomid", String.valueOf(LivingRoomManager.getInstance().getRoomId()));
                menuIcons.add(R.drawable.audio_live_bottom_btn_pk);
            }
        }

        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            menuIcons.add(R.drawable.niko_audio_room_lock_selector);
        }

        if (LivingRoomManager.getInstance().checkIsOwnRoom() && isHostDivideOpen()) {
            menuIcons.add(R.drawable.icon_living_room_audio_setting_proportion);
        }

        // The arguments are unpacked after the icons are built; both are ready before onStart uses
        // them for the window layout.
        if (getArguments() != null) {
            anchorViewX = (int) getArguments().get("anchorViewX");
            anchorViewWidth = (int) getArguments().get("anchorViewWidth");
            bottomOffset = (int) getArguments().get("bottomOffset");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_menu_dialog, container, false);
    }

    @Override
    public void onViewCreated(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the room owner subscribes, which matches the owner-only charm and lock icons; the
        // subscriptions are handed to addDisposable.
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            Disposable charmDisposable = LivingRoomManager.getInstance().getCharmDataNoticeProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CharmDataNotice>() {
                @Override
                public void accept(CharmDataNotice charmDataNotice) throws Exception {
                    LogUtils.tag("CharmList").d("RoomBottom charm status %s", charmDataNotice.status);
                    // Status 1 means enabled, and any other value disables it;
                    // notifyDataSetChanged rebinds every item so the charm icon's selected state
                    // refreshes.
                    charmEnabled = charmDataNotice.status == 1;
                    TrackerManager.getInstance().onEvent(EventEnum.CHARM_COUNTER_SHOW);
                    adapter.notifyDataSetChanged();
                }
            });
            addDisposable(charmDisposable);

            // The current value is copied first so the lock icon is correct on the first bind,
            // before the stream delivers anything.
            locked = LivingRoomManager.getInstance().getRecordingFlagProperty().getPropertiesValue();
            final LiveRoomMenuDialog dialog = this;
            Disposable rsDisposable = LivingRoomManager.getInstance().getRecordingFlagProperty().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(state -> dialog.onLockStateChanged(state), error -> logError(error));
            addDisposable(rsDisposable);
        }
        rv_menu.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Adds 5dp on each side of every item, which puts 10dp between adjacent icons.
        rv_menu.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ScreenUtil.dp2px(5.0F);
                outRect.right = ScreenUtil.dp2px(5.0F);
            }
        });
        adapter = new RecyclerView.Adapter<VH>() {
            public void bindHolder(@android.support.annotation.NonNull VH holder, int position) {
                // Each item is forced to a 30dp square on every bind, whatever the ImageView's own
                // size would be.
                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.dp2px(30.0F), ScreenUtil.dp2px(30.0F)));
                holder.bind(position);
            }

            @android.support.annotation.NonNull
            @Override
            public VH onCreateViewHolder(@android.support.annotation.NonNull ViewGroup parent, int viewType) {
                return createHolder(parent, viewType);
            }

            public VH createHolder(@android.support.annotation.NonNull ViewGroup parent, int viewType) {
                // Items are plain ImageViews created in code, with no layout inflation; VH.bind
                // casts itemView back to ImageView.
                return new VH(new ImageView(parent.getContext()));
            }

            @Override
            public void onBindViewHolder(@android.support.annotation.NonNull VH holder, int position) {
                bindHolder(holder, position);
            }

            @Override
            public int getItemCount() {
                return menuIcons.size();
            }
        };
        rv_menu.setAdapter(adapter);
        // The view model is created here, which comes before onResume in the fragment lifecycle,
        // so the call in onResume finds it set.
        viewModel = ViewModelProviders.of(this).get(LiveRoomMenuViewModel.class);
    }

    private static void logError(Throwable error) throws Exception {
        LogUtils.tag(TAG).e(error);
    }

    /**
     * Runs on the main thread through observeOn, stores the new recording flag and rebinds all
     * items so the lock icon's selection follows it.
     */
    private void onLockStateChanged(Boolean stateChanged) throws Exception {
        this.locked = stateChanged;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the view model for the room-lock check each time the dialog resumes; the lock click
        // later reads getLockStatus from the same view model.
        viewModel.checkRoomLockAuthority();
    }

    /**
     * Shows the charm info dialog only the first time charm is switched on, judged by the stored
     * FIRST_CHARM flag, which is set before the dialog is shown. Nothing happens if the activity
     * is gone or finishing.
     */
    protected void showFirstCharmTip() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            boolean firstCharm = KVUtils.getBoolean("FIRST_CHARM", false);
            if (!firstCharm) {
                KVUtils.putBoolean("FIRST_CHARM", true);
                DialogUtil.showCharmInfoDialog(getActivity());
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Holds one icon; bind sets the image, the selected state and the click action, all chosen by
     * the drawable id at that position.
     */
    class VH extends RecyclerView.ViewHolder {
        public VH(@android.support.annotation.NonNull View itemView) {
            super(itemView);
        }

        public void bind(int position) {
            int icon = menuIcons.get(position);
            ImageView iv = (ImageView) itemView;
            iv.setImageResource(icon);
            // Only the charm, speaker and lock icons carry a selected state; the speaker state is
            // read live from the audio room manager, while the other two come from the dialog's
            // fields.
            switch (icon) {
                case R.drawable.niko_audio_room_charm_selector:
                    itemView.setSelected(charmEnabled);
                    break;
                case R.drawable.niko_audio_room_speaker_selector:
                    itemView.setSelected(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isSpeakerOpen());
                    break;
                case R.drawable.niko_audio_room_lock_selector:
                    itemView.setSelected(locked);
                    break;
            }

            // A new listener is set on every bind, capturing that position's icon id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击过快禁止点击
                    if (RxClickUtils.isFastClick(500)) {
                        return;
                    }

                    // Each case is keyed by the drawable id captured from menuIcons, so the click
                    // action always matches the image shown.
                    switch (icon) {
                        case R.drawable.niko_audio_room_speaker_selector:
                            // The manager and the listener both get the negated state before the
                            // view is toggled, so all three end up with the same new value.
                            AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().setSpeakerOpen(!itemView.isSelected());
                            if (speakerClickListener != null) {
                                speakerClickListener.onSpeakerClick(!itemView.isSelected());
                            }
                            itemView.setSelected(!itemView.isSelected());
                            break;
                        case R.drawable.niko_audio_room_charm_selector:
                            // Requests the opposite of the current selection, but does not toggle
                            // the view here; the selection changes only when a charm notice
                            // updates charmEnabled and rebinds.
                            AudioRoomApi.updateCharmCalculator2(!itemView.isSelected())
                                    .subscribe(new Consumer<TafResponse<UpdateCharmCalculatorRsp>>() {
                                        @Override
                                        public void accept(TafResponse<UpdateCharmCalculatorRsp> response) throws Exception {
                                            // On status 1, the view's current selection tells
                                            // which toast to show: still unselected means this was
                                            // a switch-on, which also triggers the first-time tip.
                                            // Status 2 and other statuses get their own toasts,
                                            // and failed responses show their code.
                                            if (response.isSuccess() && response.getData() != null) {
                                                if (response.getData().status == 1) {
                                                    if (!itemView.isSelected()) {
                                                        ToastUtil.showShort(R.string.toast_open_charm);
                                                        showFirstCharmTip();
                                                    } else {
                                                        ToastUtil.showShort(R.string.toast_close_charm);
                                                    }
                                                    TrackerManager.getInstance().onEvent(EventEnum.CHARM_COUNTER_CLICK, "result", itemView.isSelected() ? "1" : "0");
                                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CHARMCOUNTER_CLICK, "result", itemView.isSelected() ? "1" : "0");

                                                } else if (response.getData().status == 2) {
                                                    ToastUtil.showShort(R.string.toast_open_charm_tips);
                                                } else {
                                                    ToastUtil.showShort("status:" + response.getData().getStatus());
                                                }
                                            } else {
                                                ToastUtil.showShort("Error:" + response.getCode());
                                            }

                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {

                                        }
                                    });
                            break;

                        case R.drawable.niko_audio_room_lock_selector:
                            // A null lock status counts as not permitted. The user is then offered
                            // a pay page with fixed launch arguments and nIndex "3" instead of
                            // reaching the lock listener.
                            Boolean lockStatus = viewModel.getLockStatus().getValue();
                            if (lockStatus == null || !lockStatus) {
                                new NikoNormalDialog(getActivity())
                                        .setMessage(ResourceUtils.getString(R.string.toast_room_lock_tips))
                                        .setNegativeText(ResourceUtils.getString(R.string.cancel))
                                        .setPositiveText(ResourceUtils.getString(R.string.toast_room_lock_confirm))
                                        .setListener(new NikoNormalDialog.Listener() {
                                            @Override
                                            public void onPositiveClick(View v) {
                                                HashMap<String, String> extraMap = new HashMap<>();
                                                extraMap.put("nIndex", "3");
                                                PayWebActivity.launch(getContext(), 30, 2, 3, extraMap);
                                            }

                                            @Override
                                            public void onNegativeClick(View v) {

                                            }

                                            @Override
                                            public void onDismiss2() {

                                            }
                                        })
                                        .show();
                            } else {
                                if (lockClickListener != null) {
                                    lockClickListener.onClick(v);
                                }
                            }
                            break;

                        // The emotion, volume and PK actions close the popup first and then
                        // forward the click to the caller's listener, if there is one.
                        case R.drawable.audio_live_bottom_btn_emotion:
                            dismiss();
                            if (emotionClickListener != null) {
                                emotionClickListener.onClick(v);
                            }
                            break;

                        case R.drawable.audio_live_bottom_btn_volume_setting:
                            dismiss();
                            if (volumeClickListener != null) {
                                volumeClickListener.onClick(itemView);
                            }
                            break;

                        // The ratio dialog is opened from the activity before this popup is
                        // dismissed, and the proportion listener is called afterwards.
                        case R.drawable.icon_living_room_audio_setting_proportion:
                            DialogUtil.showRatioDialog(getActivity());
                            dismiss();
                            if (proportionClickListener != null) {
                                proportionClickListener.onClick(itemView);
                            }
                            break;

                        case R.drawable.audio_live_bottom_btn_pk:
                            // The PK click is tracked with the room id before the popup closes.
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_PK_ENTRANCE, "roomid", String.valueOf(LivingRoomManager.getInstance().getRoomId()));

                            dismiss();
                            if (pkClickListener != null) {
                                pkClickListener.onClick(itemView);
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     * Implemented by callers to learn the speaker state chosen by a tap; isOpen is the new state,
     * not the previous one.
     */
    public interface OnSpeakerClickListener {
        void onSpeakerClick(boolean isOpen);
    }
}

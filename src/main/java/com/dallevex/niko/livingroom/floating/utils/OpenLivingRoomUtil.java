/*
 * Builds the intent that opens a live room, gates the launch, and separately merges two network
 * checks into one room-access status code. openLivingRoom packs the room, anchor, optional stream
 * fields and entry source into extras and hands off to launchLivingRoom. That calls
 * checkAndLaunch, which stops when UIUtil.isPending() is true. When the user is on a mic in
 * another room, it asks for confirmation before launchActivity starts the room.
 * fetchRoomAccessStatus zips the kick-status request with the forbidden-device query and maps the
 * pair to 0–3, or to an error.
 */
package com.dallevex.niko.livingroom.floating.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.niko.common.widget.NikoNormalDialog;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.model.ILivingRoomModel;
import com.dallevex.niko.livingroom.model.impl.LivingRoomModelImpl;
import com.dallevex.niko.livingroom.serviceapi.api.LivingRoomService;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GetForbidDeviceDetailRsp;
import com.dallevex.omhcg.hcg.GetUserKickStatusReq;
import com.dallevex.omhcg.hcg.GetUserKickStatusRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.taf.TafException;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.room.CreateRoomActivity;
import com.dallevex.omhcg.util.TrackerHelper;
import com.dallevex.omhcg.util.UIUtil;

import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.Observable;

public class OpenLivingRoomUtil {

    /**
     * A null context returns at once, before the tracker source is changed.
     */
    public static void openLivingRoom(Context context, long roomId, long hostId, String streamUrl, String streamName, int roomLimitPurview) {
        if (context == null) {
            return;
        }
        // The same value is stored as the tracker's source and as the "from" extra, so tracking
        // and the room screen see one entry source.
        TrackerHelper.getInstance().source = roomLimitPurview;
        Intent intent = new Intent(context, NikoLivingRoomActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("roomId", roomId);
        bundle.putLong("anchorId", hostId);
        // Null or empty stream strings are left out of the bundle, so the room screen finds those
        // keys absent rather than empty.
        if (!TextUtils.isEmpty(streamUrl)) {
            bundle.putString("stream_url", streamUrl);
        }
        if (!TextUtils.isEmpty(streamName)) {
            bundle.putString("stream", streamName);
        }
        bundle.putInt("from", roomLimitPurview);
        intent.putExtras(bundle);
        launchLivingRoom(context, intent);
    }


    /**
     * Public entry point that always passes fromHuyaApp as false.
     */
    public static void launchLivingRoom(Context context, Intent intent) {
        checkAndLaunch(context, intent, false);
    }

    private static void checkAndLaunch(Context context, Intent intent, boolean fromHuyaApp) {
        if (intent == null) {
            return;
        }

        // While pending, a toast is shown and nothing is launched; the extras are not read.
        if (UIUtil.isPending()) {
            ToastUtil.showShort(R.string.toast_parental_control_forbit);
            return;
        }
        // Missing roomId or anchorId keys read as 0.
        long roomId = intent.getExtras().getLong("roomId", 0);
        long anchorId = intent.getExtras().getLong("anchorId",0);
        // The switch dialog appears only when all three hold: the target room differs from the
        // current one, the current user is on a mic, and the context is an Activity that can host
        // the dialog. Example: current room 100, target 200, user on mic, Activity caller →
        // dialog; any one false → direct launch.
        if (LivingRoomManager.getInstance().getRoomId() != roomId &&
                AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isUidOnMic(UserManager.getUdbUserId()) &&
                context instanceof Activity) {
            showSwitchRoomDialog(((Activity)context), new NikoNormalDialog.Listener() {
                @Override
                public void onNegativeClick(View view) {
                    // Cancel and dismiss both clear the side-live flag and launch nothing; only
                    // the positive button goes on to launchActivity.
                    LivingRoomManager.getInstance().setSideLive(false);
                }

                @Override
                public void onPositiveClick(View view) {
                    launchActivity(context, intent, roomId, anchorId, fromHuyaApp);
                }

                @Override
                public void onDismiss2() {
                    LivingRoomManager.getInstance().setSideLive(false);
                }
            });
        } else {
            launchActivity(context, intent, roomId, anchorId, fromHuyaApp);
        }
    }

    private static void launchActivity(Context context, Intent intent, long roomId, long anchorId, boolean fromHuyaApp) {
        // After the room starts, a CreateRoomActivity caller is finished so it leaves the back
        // stack.
        NikoLivingRoomActivity.startRoom(intent, roomId, anchorId, fromHuyaApp);
        if (context instanceof CreateRoomActivity) {
            ((CreateRoomActivity) context).finish();
        }
    }

    private static void showSwitchRoomDialog(Activity activity, NikoNormalDialog.Listener listener) {
        new NikoNormalDialog(activity)
                .setMessage(ResourceUtils.getString(R.string.label_live_room_switch))
                .setNegativeText(ResourceUtils.getString(R.string.cancel))
                .setPositiveText(ResourceUtils.getString(R.string.niko_close_auido_room))
                .setListener(listener)
                .show();
    }

    public static Observable<Integer> fetchRoomAccessStatus(long roomId) {
        // A new model instance is created on every call.
        ILivingRoomModel livingRoomModel = new LivingRoomModelImpl();
        long startTs = System.currentTimeMillis();
        LogUtils.tag("OpenLivingRoomUtil").i("now time = "+ startTs);
        // zip waits for one response from each source before the mapper runs; an error from either
        // source ends the stream with that error.
        return Observable.zip(requestKickStatus(roomId, UserManager.getUdbUserId()), livingRoomModel.getForbidDeviceDetail2(), (getUserKickStatusRsp, forbidDeviceDetailRspTafRsp) -> {
            LogUtils.tag("OpenLivingRoomUtil").i("cost time = "+(System.currentTimeMillis() - startTs));
            LogUtils.tag("OpenLivingRoomUtil").e("getUserKickStatusRsp =" + getUserKickStatusRsp.getCode() + ",forbidDeviceDetailRspTafRsp=" + forbidDeviceDetailRspTafRsp.getCode());
            // 1: device forbidden, 2: kicked, 3: kick-status request refused with 5104, 0: allowed
            if (forbidDeviceDetailRspTafRsp.isSuccess()) {
                GetForbidDeviceDetailRsp forbidDeviceDetailRsp = forbidDeviceDetailRspTafRsp.getData();
                if (forbidDeviceDetailRsp != null && !com.google.android.gms.common.util.CollectionUtils.isEmpty(forbidDeviceDetailRsp.forbidDeviceDetails)) {
                    return 1;
                } else {
                    if (getUserKickStatusRsp.isSuccess()) {
                        GetUserKickStatusRsp rsp = getUserKickStatusRsp.getData();
                        // Missing kick data counts as not kicked.
                        if (rsp == null || !rsp.bIsKicked) {
                            return 0;
                        } else {
                            return 2;
                        }
                    } else {
                        // Any other kick failure code, and any device-query failure, is thrown as
                        // a TafException carrying that code, so subscribers get onError instead of
                        // a value.
                        if (getUserKickStatusRsp.getCode() == 5104) {
                            return 3;
                        }
                        LogUtils.tag("OpenLivingRoomUtil").e("getUserKickStatusRsp error = %d", getUserKickStatusRsp.getCode());
                        throw new TafException(getUserKickStatusRsp.getCode());
                    }
                }
            } else {
                LogUtils.tag("OpenLivingRoomUtil").e("forbidDeviceDetailRspTafRsp error = %d",forbidDeviceDetailRspTafRsp.getCode());
                throw new TafException(forbidDeviceDetailRspTafRsp.getCode());
            }
        }).compose(RxThreadComposeUtil.applySchedulers());
    }

    /**
     * Sets the room id and the logged-in user's id from UserManager on the request, then applies
     * the shared schedulers.
     */
    private static Observable<TafResponse<GetUserKickStatusRsp>> requestKickStatus(long roomId, long uid) {
        GetUserKickStatusReq getUserKickStatusReq = new GetUserKickStatusReq();
        getUserKickStatusReq.setLRoomId(roomId);
        getUserKickStatusReq.setLUid(UserManager.getUdbUserId());
        return RetrofitManager.getInstance().create(LivingRoomService.class)
                .getUserKickStatus(getUserKickStatusReq)
                .compose(RxThreadComposeUtil.applySchedulers());
    }
}

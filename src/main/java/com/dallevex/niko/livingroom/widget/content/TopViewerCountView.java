/*
 * Displays the room's viewer count as centered single-line text and copies each new value into
 * LivingRoomManager through setPkState. The starting text comes from getPkState. Later values come
 * from two sources: room info emitted by LivingRoomManager's room info property, observed on the
 * main thread from construction until detach, and websocket viewer-change events received over the
 * event bus while attached. Whichever source delivers last sets the text.
 */
package com.dallevex.niko.livingroom.widget.content;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Nimo.WS_RoomViewerChange;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.hcg.LiveRoomRsp;

import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopViewerCountView extends AppCompatTextView {

    /**
     * Subscription to the room info stream, opened in the constructor and disposed and cleared in
     * onDetachedFromWindow.
     */
    private Disposable roomSubscription;

    public TopViewerCountView(Context context) {
        this(context, null);
    }

    public TopViewerCountView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopViewerCountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setGravity(Gravity.CENTER);
        // Starts from the count last stored through setPkState, so a newly built view shows the
        // previous value instead of empty text.
        setText(String.valueOf(LivingRoomManager.getInstance().getPkState()));

        roomSubscription = LivingRoomManager.getInstance().getRoomInfoProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveRoomRsp>() {
                    @Override
                    public void accept(LiveRoomRsp liveRoomRsp) throws Exception {
                        onRoomLoaded(liveRoomRsp);
                    }

                    //房间观众数加载成功
                    private void onRoomLoaded(LiveRoomRsp roomBean) throws Exception {
                        // Room info that is null or has a room id of 0 or less is skipped, leaving
                        // the current text unchanged.
                        if (roomBean != null && roomBean.getLId() > 0) {
                            long viewerCount = roomBean.getIViewerNum();
                            LogUtils.d("roomBean.getIViewerNum :" + roomBean.getIViewerNum());
                            setText(String.valueOf(viewerCount));
                            // The long count is narrowed to int for setPkState; a value above
                            // Integer.MAX_VALUE would wrap around.
                            LivingRoomManager.getInstance().setPkState((int) viewerCount);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onRoomError(throwable);
                    }

                    private void onRoomError(Throwable throwable) throws Exception {
                        // Errors are only printed; under RxJava rules the stream ends after an
                        // error, so no further room info reaches this view.
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
        // Disposed only if still active, then nulled, so a second detach does nothing here.
        if (roomSubscription != null && !roomSubscription.isDisposed()) {
            roomSubscription.dispose();
            roomSubscription = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomMessageEvent event) {
        // 4: room viewer change message
        if (event.type == 4) {
            if(event.viewerChange == null){
                LogUtils.e("ws_roomViewerChange is null");
                return;
            }
            LogUtils.tag("LivingRoomMessageEvent " + event.viewerChange.iAttendee);
            WS_RoomViewerChange roomViewerChange = event.viewerChange;
            // Only messages flagged bIfAttendeeChange carry a new count; others leave the text and
            // the stored value as they are.
            if (roomViewerChange.bIfAttendeeChange) {
                int viewerCount = roomViewerChange.getIAttendee();
                LivingRoomManager.getInstance().setPkState(viewerCount);
                setText(String.valueOf(viewerCount));
            }
        }
    }
}

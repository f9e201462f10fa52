/*
 * A singleton that adds the audio room floating ball to an activity's content FrameLayout and
 * removes it. After registerActivityListener, each resumed activity gets the ball while the room
 * is in audio show mode and loses it otherwise, and each destroyed activity loses it. The side and
 * offset of the last snap sit in static fields so a ball made for the next activity starts there.
 * Tapping the ball reopens the living room and reports an event.
 */
package com.dallevex.niko.floatview;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.base.R;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.util.LiveGameManager;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class FloatViewManager {

    private static final String MANAGER_TAG = "FloatViewManager";

    /**
     * Listeners that receive each snap change of the ball.
     */
    private List<IMagneticListener> listeners = new ArrayList<>();

    /**
     * Static so the last side carries over across balls and activities; false places a new ball on
     * the end side.
     */
    private static boolean isLeftGravity;

    private static boolean hasPosition;

    /**
     * Used as a new ball's bottom margin; 0 means fall back to half the screen height.
     */
    private static int bottomMargin;

    /**
     * Creates a new activity listener on each call.
     */
    public void registerActivityListener() {
        ActivityStack.getInstance().addActivityEventListener(new ActivityStack.ActivityEventListener() {
            @Override
            public void onActivityEvent(Activity act, ActivityEvent event) {
                LogUtils.tag(MANAGER_TAG)
                        .d("onActivityEvent - event:" + event + ", activity:" + act.getClass()
                                .getSimpleName());
                // RESUME re-evaluates the ball for that activity; DESTROY removes it.
                if (event == ActivityEvent.RESUME) {
                    attachToActivity(act);
                } else if (event == ActivityEvent.DESTROY) {
                    detachFromActivity(act);
                }
            }
        });
    }

    /**
     * volatile together with the second null check inside the lock lets only one instance be
     * created and other threads see it fully built.
     */
    private static volatile FloatViewManager instance;

    public static FloatViewManager getInstance() {
        if (instance == null) {
            synchronized (FloatViewManager.class) {
                if (instance == null) {
                    instance = new FloatViewManager();
                }
            }
        }
        return instance;
    }

    private FloatViewManager() {
    }

    public FloatViewManager attachToActivity(Activity activity) {
        LogUtils.tag(MANAGER_TAG).d("attach - live show mode:" + LivingRoomManager.getInstance().liveShowMode);
        if (activity instanceof RxAppCompatActivity
                && ((RxAppCompatActivity) activity).ignoreAudioRoomFloatBall()) {
            return this;
        }
        // Only audio show mode gets a ball; in any other mode an existing one is removed.
        if (LivingRoomManager.getInstance().liveShowMode == LivingRoomManager.LIVE_SHOW_MODE_AUDIO) {
            attachBall(getContentLayout(activity));
        } else {
            detachFromActivity(activity);
        }
        return this;
    }

    public FloatViewManager attachBall(final FrameLayout container) {
        LogUtils.tag(MANAGER_TAG).i("FloatingView", "attach-mContainer:" + container);
        if (container == null) {
            return this;
        }

        // A child with this id whose parent is an ARFloatBall means a ball is already attached, so
        // only its avatar is refreshed and no second ball is added.
        if (container.findViewById(R.id.audio_room_float_ball) != null
                && container.findViewById(R.id.audio_room_float_ball).getParent() != null
                && container.findViewById(R.id.audio_room_float_ball).getParent() instanceof ARFloatBall) {
            ((ARFloatBall) container.findViewById(R.id.audio_room_float_ball).getParent()).init();
            return this;
        }

        // 创建悬浮球
        ARFloatBall floatBall = new ARFloatBall(container.getContext(), com.dallevex.omhcg.R.layout.audio_room_float_view);
        // Position comes from the remembered side and offset.
        floatBall.setLayoutParams(createLayoutParams());
        floatBall.setTransitionName("ARFloatBall");
        // 添加监听器
        floatBall.setMagnetViewListener(new IMagneticListener() {
            @Override
            public void onMagneticViewChanged(BaseMagneticView magneticView) {
                // 点击悬浮球时回调，打开直播间
                OpenLivingRoomUtil.openLivingRoom(container.getContext(), LivingRoomManager.getInstance().getRoomId(),
                        LivingRoomManager.getInstance().getAnchorId(), null, null,
                        9);
                // After opening the room the event is reported: in landscape with from 2,
                // otherwise with the game id and from 1, and not at all when there is no current
                // game.
                if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape) {
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_PACKUP_LIVEROOM, "type"
                            , String.valueOf(0), "roominfo", LivingRoomManager.getInstance().getLivingModeReport(), "from", String.valueOf(2));
                } else {
                    if (LiveGameManager.getInstance().getGame() != null) {
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_PACKUP_LIVEROOM, "gameid"
                                , String.valueOf(LiveGameManager.getInstance().getGame().gameId), "type", String.valueOf(0), "roominfo", LivingRoomManager.getInstance().getLivingModeReport(), "from", String.valueOf(1));
                    }
                }
            }

            @Override
            public void onMagneticStateChanged(int hash, boolean isOnLeft, float y) {
                // Remembers the side and Y for the next ball, then relays to the listeners;
                // hashCode() here is that of this anonymous listener, not of the ball.
                setBallSide(isOnLeft, y);
                for (IMagneticListener lis : listeners) {
                    lis.onMagneticStateChanged(hashCode(), isOnLeft, y);
                }
            }

        });
        Log.i("FloatingView", "addView");
        if (floatBall.getParent() != null) {
            ((ViewGroup) floatBall.getParent()).removeView(floatBall);
        }
        container.addView(floatBall);

        return this;
    }

    /**
     * The given Y, truncated to int, is stored as the bottom margin for the next ball.
     */
    public static void setBallSide(boolean isLeftGravity, float y) {
        FloatViewManager.isLeftGravity = isLeftGravity;
        FloatViewManager.bottomMargin = (int) y;
        hasPosition = true;
    }

    public FloatViewManager detachFromActivity(Activity activity) {
        detachBall(getContentLayout(activity));
        return this;
    }

    public FloatViewManager detachBall(FrameLayout mContainer) {
        LogUtils.tag(MANAGER_TAG).i("detach-mContainer:" + mContainer);
        if (mContainer != null) {
            final View fb = mContainer.findViewById(R.id.audio_room_float_ball);
            // The ball is reached as the parent of the view with this id; its listener is cleared
            // before removal so it no longer opens the room.
            if (fb != null && fb.getParent() != null) {
                ARFloatBall tmp = (ARFloatBall) fb.getParent();
                tmp.setMagnetViewListener(null);
                LogUtils.tag(MANAGER_TAG).i("FloatingView", "detach-remove");
                mContainer.removeView(tmp);
            }
        }
        return this;
    }

    private FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 没有记录过位置时默认放在屏幕高度一半处
        params.bottomMargin = bottomMargin > 0 ? bottomMargin :
                ScreenUtil.getScreenHeight() / 2;
        // START or END by the stored side, combined with BOTTOM so the margin counts up from the
        // bottom edge.
        params.gravity = (isLeftGravity ? Gravity.START : Gravity.END) | Gravity.BOTTOM;
        return params;
    }

    private FrameLayout getContentLayout(Activity activity) {
        if (activity == null)
            return null;
        FrameLayout content = null;
        try {
            // android.R.id.content is the window's content frame; if the lookup or cast throws,
            // the trace is printed and null is returned, which attachBall and detachBall treat as
            // nothing to do.
            content = (FrameLayout) activity.getWindow().getDecorView()
                    .findViewById(android.R.id.content);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return content;
    }
}

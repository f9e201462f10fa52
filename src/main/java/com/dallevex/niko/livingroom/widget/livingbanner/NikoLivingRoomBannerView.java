/*
 * A banner strip that is always dp50 high and owns a NikoLivingRoomBannerBroadcastController. It
 * creates the controller once after inflation, enables it only while the view is visible, and
 * releases it on onDestroy. Setters cache their values in fields and forward them to the
 * controller if one exists. Only roomId and audioRoom are copied into a newly created controller.
 * gameId, chatGroupId and scenes reach it only through setters called after it exists.
 */
package com.dallevex.niko.livingroom.widget.livingbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dallevex.niko.common.utils.widgetlifecycle.IWidgetLifecycle;
import com.dallevex.omhcg.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class NikoLivingRoomBannerView extends FrameLayout implements IWidgetLifecycle {
    public SCENES scenes = SCENES.SCENES_DEFAULT;
    public long gameId;
    public long chatGroupId;
    private NikoLivingRoomBannerBroadcastController controller;
    private long roomId;
    private boolean audioRoom;

    public NikoLivingRoomBannerView(@NonNull Context context) {
        this(context, null);
    }

    public NikoLivingRoomBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoLivingRoomBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored: height is always R.dimen.dp50, while width follows the
        // parent's spec.
        int height = getResources().getDimensionPixelSize(R.dimen.dp50);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onCreate() {
        // The null guard keeps repeated onCreate calls, from inflation and from lifecycle owners,
        // from building a second controller.
        if (controller == null) {
            controller = new NikoLivingRoomBannerBroadcastController(this);
            controller.setAudioRoom(audioRoom);
            controller.setRoomId(roomId);
            // Room id and audio flag are set before init.
            controller.init();
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    protected void onVisibilityChanged(@androidx.annotation.NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // instanceof is also false for null, so visibility changes before onCreate or after
        // onDestroy are ignored.
        if (controller instanceof NikoLivingRoomBannerBroadcastController) {
            if (visibility == VISIBLE) {
                controller.setEnabled(true);
            } else {
                controller.setEnabled(false);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated views get their controller here. A view built in code needs onCreate called
        // explicitly.
        onCreate();
    }

    @Override
    public void onDestroy() {
        if (controller != null) {
            controller.release();
            // Clearing the reference lets a later onCreate build a fresh controller.
            controller = null;
        }
    }

    @Override
    public void onPause() {

    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
        if (controller != null) {
            controller.setRoomId(roomId);
        }
    }

    public void setAudioRoom(boolean audioRoom) {
        this.audioRoom = audioRoom;
        if (controller != null) {
            controller.setAudioRoom(audioRoom);
        }
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
        if (null != controller) {
            controller.gameId = gameId;
        }
    }

    public void setChatGroupId(long mChatGroupId) {
        this.chatGroupId = mChatGroupId;
        if (null != controller) {
            controller.groupId = mChatGroupId;
        }
    }

    public void setScenes(SCENES scenes) {
        this.scenes = scenes;
        if (null != controller) {
            controller.scene = scenes;
        }
    }

    /**
     * Asks the controller to recheck the game-result magic box. This does nothing when no
     * controller exists.
     */
    public void refresh() {
        if (controller != null) {
            controller.checkGameResultMagicBox();
        }
    }

    /**
     * Each scene carries an int type from 0 to 5, in declaration order.
     */
    public enum SCENES {
        SCENES_DEFAULT(0),
        AUDIO_ROOM_FOR_FUN(1),
        AUDIO_ROOM_FOR_GAME(2),
        CHAT_GROUP(3),
        GAME_RESULT(4),
        GAME_MATCH(5);

        public int type;

        SCENES(int type) {
            this.type = type;
        }
    }
}

package com.dallevex.niko.common.player.base;

import android.view.Surface;
import android.widget.FrameLayout;

import com.dallevex.niko.common.player.bean.NikoPlayerMode;
import com.dallevex.niko.common.player.bean.NikoPlayerState;

import java.util.Map;

/**
 * desc  :  播放器控制接口定义
 */
public interface NikoIPlayer {

    /**
     * 准备播放器，loadWithHeaders
     *
     * @param url
     */
    void load(String url);


    /**
     * 准备播放器，支持添加Header参数
     *
     * @param url
     * @param headers
     */
    void loadWithHeaders(String url, Map<String, String> headers);

    /**
     * 播放
     */
    void play();

    /**
     * Called only by implementations; the base class never calls this.
     */
    void setSurface(Surface surface);

    /**
     * 视频查看View
     *
     * @param videoView
     */
    void setVideoLayout(FrameLayout videoView);

    /**
     * 设置播放器状态监听
     *
     * @param listener
     */
    void setPlayerListener(OnPlayerListener listener);

    /**
     * 设置播放器显示模式
     *
     * @param mode
     */
    void setPlayerMode(NikoPlayerMode mode);

    /**
     * The base class answers false unless overridden.
     */
    boolean isLive();

    /**
     * 播放器全屏
     *
     * @return
     */
    boolean isFullScreen();

    /**
     * 获取当前播放状态
     *
     * @return
     */
    NikoPlayerState getState();

    /**
     * 播放器Idle状态  刚创建的状态，或者release过的状态
     *
     * @return
     */
    boolean isIdle();

    /**
     * 播放器是否出错
     *
     * @return
     */
    boolean isError();

    /**
     * 播放器播放状态
     *
     * @return
     */
    boolean isPlaying();

    /**
     * 播放器准备完成状态
     *
     * @return
     */
    boolean isPrepared();

    /**
     * 是否循环播放
     *
     * @param isLooping
     */
    void setLooping(boolean isLooping);

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 停止播放
     */
    void stop();

    /**
     * 释放资源
     */
    void release();

    /**
     * 快进到指定时间
     *
     * @param targetTime
     */
    void seekImmediately(long targetTime);

    /**
     * 视频总时长，需确保在有效的播放状态下才获取有效值
     *
     * @return
     */
    long getDuration();

    /**
     * 当前视频播放进度时间
     *
     * @return
     */
    long getCurrentPosition();

    /**
     * Percentage of buffered media, from 0 to 100.
     */
    int getBufferPercent();

    /**
     * 设置当前播放速度
     *
     * @param speed
     */
    void setPlaybackSpeed(float speed);

    /**
     * 调整播放速度，返回实际播放速率
     *
     * @param speed
     * @return
     */
    float adjustSpeed(float speed);

    /**
     * 释放播放器，不会release
     */
    void stopAndRelease();

    /**
     * 设置声音大小
     *
     * @param progress
     */
    void setVolume(int progress);

    /**
     * 获取当前播放音量
     *
     * @return
     */
    int getVolume();

    /**
     * 获取播放器最大音量
     *
     * @return
     */
    int getMaxVolume();

    /**
     * 重置播放器
     */
    void reset();

    /**
     * seekTo
     *
     * @param targetTime
     */
    void seekTo(long targetTime);

    /**
     * 视频宽度
     *
     * @return
     */
    int getVideoWidth();

    /**
     * 视频高度
     *
     * @return
     */
    int getVideoHeight();


    /**
     * Callbacks may arrive on the player thread.
     */
    interface OnPlayerListener {
        /**
         * Buffering percentage, expected from 0 to 100.
         */
        void onBufferingUpdate(int percent);

        void onVideoSizeChanged(int width, int height);

        void onSeekComplete(int position);

        /**
         * Called only when the state actually changes.
         */
        void onStateChanged(NikoPlayerState playerState);
    }
}

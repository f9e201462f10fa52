/*
 * Plays video through a hardware render agent straight onto this SurfaceView's Surface and sizes
 * the view to the video by the chosen scale mode. init registers the holder callback and builds
 * the agent, decoder and play notifier. The surface callbacks then attach the Surface to the agent
 * or detach it. When the decoder opens, the notifier records the video size and posts a layout
 * request. onMeasure then works out the view size with Image.scaleToW2H2. Most other control
 * methods of the interface have no effect here.
 */
package com.dallevex.sdk.live.video.deprecate.media.videoView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.deprecate.Image;
import com.dallevex.sdk.live.video.deprecate.api.IPlayListener;
import com.dallevex.sdk.live.video.deprecate.api.IVideoPlayer;
import com.dallevex.sdk.live.video.deprecate.api.MediaState;
import com.dallevex.sdk.live.video.deprecate.media.decoder.DecoderPool;
import com.dallevex.sdk.live.video.deprecate.media.proxy.HYHardRenderAgent;
import com.dallevex.sdk.live.video.deprecate.media.proxy.RenderAgent;

public class SurfaceVideoView  extends SurfaceView implements SurfaceHolder.Callback, IVideoView{

	private static final String TAG = "[KWMediaModule]Render";

    /**
     * Created in init and set to null by release().
     */
    private RenderAgent mRenderAgent;

    /**
     * A CustomPlayNotify that receives the decoder callbacks and keeps the play state.
     */
    private PlayNotify mPlayNotify;
	
    public SurfaceVideoView(Context context) {
        super(context);
    }

    public SurfaceVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurfaceVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    /**
     * bHardDecoder is not read; a HYHardRenderAgent is always used, with the decoder from
     * DecoderPool.createDecoderIfNeed(0, true). Because the holder callback is added here, surface
     * callbacks only arrive after the agent exists.
     */
    @Override
    public void init(boolean bHardDecoder) {

    	getHolder().addCallback(this);

        //媒体判断状态切换
        mPlayNotify = new CustomPlayNotify();

        mRenderAgent = new HYHardRenderAgent();

        mRenderAgent.setDecoder(DecoderPool.createDecoderIfNeed(0, true));
        mRenderAgent.setDecoderCallback(mPlayNotify);

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The Surface is handed over before onRenderCreated so the agent already has its target.
        mRenderAgent.setRender(getHolder().getSurface());
        mRenderAgent.onRenderCreated();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The new surface size is only logged; the view size is set in onMeasure.
        YCLog.info(TAG, "surfaceChanged(%d,%d)", width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // After release() the agent is null, so a later surface destruction only logs a warning.
        if (mRenderAgent == null) {
            YCLog.warn(TAG, "mRenderAgent == null");
            return;
        }
        mRenderAgent.onRenderDestroy();
    }

    @Override
    public RenderAgent getRenderAgent() {
        return mRenderAgent;
    }

    @Override
    public void setLifeCycleCallback(RenderAgent.LifeCycleCallback callback) {
        if(mRenderAgent!=null) mRenderAgent.setLifeCycleCallback(callback);
    }
    
    /**
     * 视频流的宽高
     */
    private int mVideoWidth = 0;
    /**
     * Both stay 0 until the decoder opens; while either is 0, onMeasure falls back to the default
     * measurement.
     */
    private int mVideoHeight = 0;
	
	/**
     * 缩放模式
     */
    private Image.ScaleType mScaleType = Image.ScaleType.Fit;

    /**
     * 重新测量
     *
     * @param iWidthOther  其他地方传入的宽
     * @param iHeightOther 其他地方传入的高
     */
    private void requestLayoutIfNeed(int iWidthOther, int iHeightOther) {
        YCLog.debug(TAG, "requestLayoutIfNeed");
        if (iWidthOther != mVideoWidth || iHeightOther != mVideoHeight) {
            mVideoWidth = iWidthOther;
            mVideoHeight = iHeightOther;

            int[] renderSize = getRenderSize(getMeasuredWidth(), getMeasuredHeight());
            if (renderSize[0] != getMeasuredWidth() || renderSize[1] != getMeasuredHeight()) {
                post(mRequestLayout);
            }
        }
    }

    /**
     * 根据缩放模式进行映射计算
     *
     * @param parentWidth  父容器的宽
     * @param parentHeight 父容器的高
     */
    private int[] getRenderSize(int parentWidth, int parentHeight) {
        // The array starts as the parent size and scaleToW2H2 writes the result into it. The cast
        // truncates fractions, for example 607.9 becomes 607.
        float[] cWH2 = new float[]{parentWidth, parentHeight};
        Image.scaleToW2H2(mScaleType, mVideoWidth, mVideoHeight, parentWidth, parentHeight, cWH2);
        return new int[]{(int) (cWH2[0]), (int) (cWH2[1])};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The available width and height from the measure specs are scaled to the video aspect by
        // the current scale type.
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            int[] renderSize = getRenderSize(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            YCLog.debug(TAG, "onMeasure %d-%d to %d-%d", mVideoWidth, mVideoHeight, renderSize[0], renderSize[1]);
            setMeasuredDimension(renderSize[0], renderSize[1]);
        } else {
        	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * On decoder open, the view is resized to the new video size before the base class handles the
     * event.
     */
    private class CustomPlayNotify extends PlayNotify{

        @Override
        public void onDecoderOpen(int width, int height) {
            requestLayoutIfNeed(width, height);
            super.onDecoderOpen(width, height);
        }
    }

    @Override
    public boolean isPlaying() {
        if (mPlayNotify != null){
            return mPlayNotify.isPlaying();
        }
        return false;
    }

    @Override
    public MediaState.PlayState getMediaPlayState() {
        // Needs init to have run, since mPlayNotify is created there.
        return mPlayNotify.getPlayState();
    }

    @Override
    public void release() {
        // The pending layout runnable is removed first so it cannot run after release.
        this.removeCallbacks(mRequestLayout);
        if (mRenderAgent != null) {
            mRenderAgent.release();
            mRenderAgent = null;
        }
    }

    @Override
    public void setOnPlayStateChangedListener(IPlayListener listener) {
        if (mPlayNotify != null){
            mPlayNotify.setPlayListener(listener);
        }
    }

    /**
     * This and the following control and lifecycle methods leave this view unchanged.
     */
    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void switchRenderType(int renderType) {

    }

    @Override
    public void setScale(float scale) {

    }

    @Override
    public void captureFrame(int width, int height, IVideoPlayer.CaptureFrameCallback callBack) {

    }

    @Override
    public void onViewLifeCreate() {

    }

    @Override
    public void onViewLifeStop() {

    }

    @Override
    public void onViewLifeResume() {

    }

    @Override
    public void onViewLifePause() {

    }

    @Override
    public void onViewLifeRelease() {

    }

    @Override
    public void consumeFrame() {

    }

    @Override
    public boolean needConsumeFrame() {
        return false;
    }

    /**
     * 播放之前设置缩放模式
     *
     * @param scaleType 缩放模式
     */
    @Override
    public void setVideoScaleType(IVideoPlayer.ScaleType scaleType) {
        // Only stored; it takes effect at the next measurement and does not itself request a
        // layout.
        switch (scaleType){
            case Overspread:
                mScaleType = Image.ScaleType.Overspread;
                break;
            case ClipOverspread:
                mScaleType = Image.ScaleType.ClipOverspread;
                break;
            case Fit:
                mScaleType = Image.ScaleType.Fit;
                break;
            case Clip4X3:
                mScaleType = Image.ScaleType.Clip4X3;
                break;
            case Clip16X9:
                mScaleType = Image.ScaleType.Clip16X9;
                break;
            case Original:
                mScaleType = Image.ScaleType.Original;
                break;
        }
    }

    @Override
    public void setParentSize(int mParentWidth, int mParentHeight) {

    }

    @Override
    public void setVideoStyle(long videoStyle) {

    }

    @Override
    public void setRenderType(int type) {

    }

    @Override
    public void setVideoRotate(float rotate) {

    }

    @Override
    public void setRotate(float x, float y, float z) {

    }

    @Override
    public void setVideoOffset(int transX, int transY, int w, int h) {

    }

    @Override
    public void setPortrait(boolean bPortrait) {

    }

    @Override
    public void enableHardwareDecode(boolean bHardwareDecode) {

    }

    @Override
    public void switchHardwareDecode(boolean bHardwareDecode, boolean bForceSwitch) {

    }

    @Override
    public void setUseAsteroid(boolean useAsteroid) {

    }

    @Override
    public void setUseDoubleScreen(boolean useDoubleScreen) {

    }

    @Override
    public void setRenderListener(IRenderListener listener) {

    }

    /**
     * These getters return 0 whatever the decoder has reported.
     */
    @Override
    public long getVideoRenderPts(long lAudioPts) {
        return 0;
    }

    @Override
    public int getVideoWidth(){
       return 0;
    }

    @Override
    public int getViedoHeight(){
        return 0;
    }

    @Override
    public View getView(){ return (View)this; }

    @Override
    public View getRealView(){

        return (View)this;
    }

    /**
     * Posted by requestLayoutIfNeed so requestLayout runs from the view's message queue; release()
     * removes it.
     */
    private Runnable mRequestLayout = new Runnable() {
        @Override
        public void run() {
            YCLog.debug(TAG, "requestLayout");
            requestLayout();
        }
    };
}

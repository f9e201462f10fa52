/*
 * Plays a live video stream through a hardware decoder: a data source pushes codec config, encoded
 * frames and stream events through the DataSourceListener callbacks, frames are queued in an
 * OMXDecoderDataPool, and a single HandlerThread worker takes them out and feeds
 * HYMHardVideoDecoder. Most public calls and data-source events become messages for that worker,
 * so decoder, pool and surface changes are handled one at a time on one thread. The decoder draws
 * into an offscreen surface that comes either from the config when externalSurface is set or from
 * a hard or VR render, which in turn takes output surfaces from the view placed in a video layout.
 * Decoding begins only once a video config arrives, continues while mIsContinueDecode holds, and
 * stops on stop, stream end or decoder errors. A 5-second log cycle reports render stalls and
 * missing decoder output.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Process;
import android.view.Surface;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.MediaInvoke;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.deprecate.OMXRealDecoder.OMXDecoderData;
import com.dallevex.sdk.live.video.deprecate.OMXRealDecoder.OMXDecoderDataPool;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class HYMHardVideoPlayer extends HYMVideoPlayer implements HYMDataSource.DataSourceListener{
    final static String TAG = "HYMediaPlayer/HardVideoPlayer";
    /**
     * Message codes for mWorkHandler; each maps to one handler method in the switch built by
     * setupWorker, and a code with no case there is ignored.
     */
    private final static int kMsgStartPlay = 1;
    private final static int kMsgStopPlay = 2;
    private final static int kMsgDecodeVideo = 3;
    private final static int kMsgVideoConfig = 4;
    private static final int kMsgVideoClose = 5;
    private static final int kMsgDecoderTryAgainTooMuch = 6;
    private static final int kMsgOffscreenSurfaceCreated = 7;
    private final static int kMsgRelease = 8;
    private final static int kMsgPrintLog = 9;
    private static final int kMsgVideoMIME = 10;
    private static final int kMsgExternalSurface = 11;
    private static final int kMsgSetRenderMinPts = 12;
    private static final int kMsgVideoDecoderFlush = 13;

    /**
     * Render notifies are held in a batch until the newest pts is at least this far past the first
     * one in the batch, or the batch reaches kNotifySizeGap entries.
     */
    private final long kNotifyTimeGap = 500;
    private final long kNotifySizeGap = 15;

    /**
     * WORKING while the decode loop keeps reposting itself; IDLE once it found the pool empty,
     * which is what lets onVideoFrame restart the loop.
     */
    private enum State {
        IDLE,
        WORKING
    }

    private HYMediaConfig mMediaConfig;
    private String mDescription;
    private HYMDataSource mDataSource;
    private OMXDecoderDataPool mDataPool;
    private HYMVideoHeader mVideoHeader;

    /**
     * Pending render notifications, collected and flushed by videoRenderNotify.
     */
    private ArrayList<MediaInvoke.VideoRenderNotify> mVideoRenderNotifies = new ArrayList<>();

    private HandlerThread mWorkThread;
    private Handler mWorkHandler;
    private State mState = State.IDLE;

    private HYMHardVideoDecoder mVideoDecoder;
    private HYMVideoRender mVideoRender;
    /**
     * Gates the decode loop: handleDecodeVideo reposts itself only while this is true. It is
     * cleared on stop, stream end, decode errors, codec exceptions and repeated try-again
     * failures.
     */
    private boolean mIsContinueDecode = false;

    private boolean mEnableVRMode = false;

    private HYMVideoLayout mVideoLayout;
    /**
     * Guards mVideoRender where surface callbacks, release and an external surface use or replace
     * it.
     */
    private final Object mVideoRenderLock = new Object();
    /**
     * Timestamps of startPlay and of the latest video config, used for the delay logs on first
     * decoded frame and on render start.
     */
    private long mStartPlayTime;
    private long mSetHeaderTime;
    /**
     * Number of times the decode loop found the pool empty; logged on the first decoded frame and
     * reset on stop.
     */
    private long mIdleCount;
    /**
     * Last pts the decoder reported as rendered; read by getRenderPTS, used to look up the SEI for
     * that frame, and reset to 0 when the stream closes.
     */
    private long mRenderPts;
    /**
     * Frames received since the previous log cycle; reset each cycle.
     */
    private int mReceiveCount;
    private long mLastLogTime;

    // listeners
    private HYMediaPlayer.OnRenderListener mRenderListener = new HYMediaPlayer.OnRenderListener() {
        @Override
        public void onRenderStart() {

        }

        @Override
        public void onRenderStop(long stopDelay) {

        }
    };
    private HYMediaPlayer.OnSeiDataListener mSeiDataListener = new HYMediaPlayer.OnSeiDataListener() {
        @Override
        public void onSeiData(byte[] seiData, int width, int height, int offsetX, int offsetY) {
        }

        @Override
        public void onSeiDataEx(byte[] seiData) {

        }

        @Override
        public void onSeiDataAndType(byte[] seiData, int width, int height, int offsetX, int offsetY) {
        }
    };
    private HYMediaPlayer.OnErrorListener mErrorListener = new HYMediaPlayer.OnErrorListener() {
        @Override
        public void onError(HYConstant.LivePlayerError error) {
        }
    };
    private HYMediaPlayer.OnVideoSizeListener mSizeListener = new HYMediaPlayer.OnVideoSizeListener() {
        @Override
        public void onVideoSizeChanged(final int width, final int height) {
        }
    };
    private HYMediaPlayer.OnVideoFormatListener mFormatListener = new HYMediaPlayer.OnVideoFormatListener() {
        @Override
        public void onVideoFormatChanged(MediaFormat format) {
        }
    };
    private HYMediaPlayer.OnMonitorListener mMonitorListener = new HYMediaPlayer.OnMonitorListener() {
        @Override
        public void onFirstFrameRendering(int videoFrame, long time) {
        }
    };

    /**
     * Decoder callbacks; work such as recreating the codec is posted to the worker rather than
     * done inside the callback.
     */
    private HYMHardVideoDecoder.VideoDecoderListener mDecoderListener = new HYMHardVideoDecoder.VideoDecoderListener() {
        @Override
        public void onFirstFrameDecoded() {
            YCLog.info(TAG, "decode delay:" + (System.currentTimeMillis() - mStartPlayTime)
                    + ":" + (System.currentTimeMillis() - mSetHeaderTime) + mVideoDecoder.printLog()
                    + " idle:" + mIdleCount + mDescription);
        }

        @Override
        public void onRenderedPtsChanged(long pts) {
            // mRenderPts feeds getRenderPTS and the SEI lookup in onRenderingInfo; the pts also
            // joins the notify batch together with the current SDK tick count.
            mRenderPts = pts;
            videoRenderNotify(mDataSource.getGroupId(), mDataSource.getStreamId(), pts, HYMedia.getSdkTickCount());
        }

        @Override
        public void onDecodeTryAgainTooMuch() {
            YCLog.info(TAG, "onDecodeTryAgainTooMuch" + mDescription);
            // Clearing the flag first keeps the decode loop from reposting itself while the worker
            // recreates the codec.
            mIsContinueDecode = false;
            mWorkHandler.sendEmptyMessage(kMsgDecoderTryAgainTooMuch);
        }

        @Override
        public void onDecodeError(HYConstant.LivePlayerError error) {
            YCLog.info(TAG, "onDecodeError:" + error + " listener:" + mErrorListener + mDescription);
            processDecodeError(error);
        }

        @Override
        public void onOutputFormatChanged(MediaFormat format) {
            YCLog.info(TAG, "onOutputFormatChanged" + format + mDescription);
            if (mFormatListener != null) {
                mFormatListener.onVideoFormatChanged(format);
            }
        }

        @Override
        public void onCodecException(Exception e) {
            YCLog.info(TAG, "onCodecException:" + e + " listener:" + mErrorListener
                    + mDescription);
            // Queued frames are dropped and the loop halts; decoding resumes only when
            // handleVideoConfig or handleTryAgainTooMuch set the flag again.
            mDataPool.clear();
            mIsContinueDecode = false;
            if (mErrorListener != null) {
                mErrorListener.onError(HYConstant.LivePlayerError.CODEC_EXCEPTION);
            }
        }
    };

    private OnOffscreenSurfaceListener mOffscreenSurfaceListener = new OnOffscreenSurfaceListener() {
        @Override
        public void onOffscreenSurfaceCreated(Surface surface) {
            YCLog.info(TAG, "onOffscreenSurfaceCreated" + mDescription);
            // The surface is handed to the decoder on the worker thread, in order with the other
            // decoder calls.
            mWorkHandler.sendMessage(mWorkHandler.obtainMessage(kMsgOffscreenSurfaceCreated, surface));
        }
    };

    private HYMVideoView.OnSurfaceListener surfaceListener = new HYMVideoView.OnSurfaceListener() {
        @Override
        public void onSurfaceChanged(Object surface, int width, int height, int parentWidth,
                                     int parentHeight, HYConstant.ScaleMode scaleMode) {
            // Size, parent size and scale mode travel with the surface so the render can add it as
            // a new output target.
            HYOutputSurface o = new HYOutputSurface();
            o.surface = surface;
            o.width = width;
            o.height = height;
            o.parentHeight = parentHeight;
            o.parentWidth = parentWidth;
            o.scaleMode = scaleMode;

            synchronized (mVideoRenderLock) {
                YCLog.info(TAG, "onSurfaceChanged surface:" + surface + " videoRender:" + mVideoRender + mDescription);
                if (mVideoRender != null) {
                    mVideoRender.addOutputSurface(o);
                }
            }
        }

        @Override
        public void onSurfaceDestroyed(Object surface) {
            // For removal only the surface field is filled; the remaining fields keep their
            // defaults.
            HYOutputSurface o = new HYOutputSurface();
            o.surface = surface;
            synchronized (mVideoRenderLock) {
                YCLog.info(TAG, "onSurfaceDestroyed surface:" + surface + " videoRender:" + mVideoRender + mDescription);
                if (mVideoRender != null) {
                    mVideoRender.removeOutputSurface(o);
                }
            }
        }
    };

    /**
     * setupWorker runs before the decoder and render are built, since their callbacks post to
     * mWorkHandler. With externalSurface set and a config surface present, the decoder draws
     * straight into that surface and no render is created, so mVideoRender stays null and render
     * calls are skipped; otherwise a render is built and later supplies the offscreen surface.
     */
    public HYMHardVideoPlayer(HYMediaConfig config, HYMediaPlayer.OnErrorListener listener) {
        YCLog.info(TAG, "constructor config:" + config + " listener:" + listener);
        mDescription = " " + config.getString("description");
        mErrorListener = listener;
        mMediaConfig = config;
        mEnableVRMode = config.getBoolean("VRMode");

        mVideoHeader = HYMVideoHeader.create(null, config.getString("mime"));
        setupWorker();

        mDataPool = new OMXDecoderDataPool();

        mVideoDecoder = new HYMHardVideoDecoder(config, mVideoHeader);
        mVideoDecoder.setVideoDecoderListener(mDecoderListener);
        if (config.getBoolean("externalSurface") && config.getSurface() != null) {
            mVideoDecoder.setOffscreenSurface(config.getSurface());
        } else {
            setupVideoRender(mVideoHeader);
        }
    }

    private void setupVideoRender(HYMVideoHeader header) {
        // VR mode picks the VR render, which reads its settings from the whole config; the plain
        // render gets the initial header. Both report their offscreen surface through
        // mOffscreenSurfaceListener.
        if (mMediaConfig.getBoolean("VRMode")) {
            mVideoRender = new HYVRHardVideoRender(mMediaConfig, mDescription, mOffscreenSurfaceListener);
        } else {
            mVideoRender = new HYMHardVideoRender(mDescription, header, mOffscreenSurfaceListener);
        }

        mVideoRender.setRenderListener(new HYMediaPlayer.OnRenderListener() {
            @Override
            public void onRenderStart() {
                YCLog.info(TAG, "onRenderStart delay:" + (System.currentTimeMillis() -
                        mStartPlayTime) + ":" + (System.currentTimeMillis() - mSetHeaderTime) + mDescription);
                // The size stored by onVideoConfig is sent again once rendering starts, and
                // skipped while either side is still 0.
                if (mSizeListener != null && mWidth != 0 && mHeight != 0) {
                    mSizeListener.onVideoSizeChanged(mWidth,mHeight);
                }
                if (mRenderListener != null) {
                    mRenderListener.onRenderStart();
                }

                if(mMonitorListener != null) {
                    // 目前videoframe还没使用
                    mMonitorListener.onFirstFrameRendering(0, System.currentTimeMillis());
                }
            }

            // Writes the value big-endian, most significant byte first: 0x01020304 gives the bytes
            // 01 02 03 04.
            public byte[] intToBytes(int value)
            {
                byte[] src = new byte[4];
                src[0] = (byte) ((value>>24) & 0xFF);
                src[1] = (byte) ((value>>16) & 0xFF);
                src[2] = (byte) ((value>>8)  & 0xFF);
                src[3] = (byte) (value & 0xFF);
                return src;
            }

            @Override
            public void onRenderingInfo(int offsetX, int offsetY, int width, int height) {
                byte[] seiData = mDataPool.getSei(mDataSource.getStreamId(), mDataSource.getGroupId(), mRenderPts);
                // The SEI blob for the rendered pts is laid out as a 4-byte header whose first
                // byte is the entry count, then per entry a 4-byte type field, a 4-byte size field
                // and the payload. Counts and types are read from the first byte of their field,
                // sizes from all four bytes, lowest byte first.
                if (seiData!=null && seiData.length > 4 && mSeiDataListener != null) {
                    Vector<MediaEvent.OneVideoSei> vSeiInfo = new Vector<>();
                    if (seiData.length < 4) {
                        YCLog.error(TAG, "hardVideoPlayer onRenderingInfo seiData size error!");
                        return;
                    }
                    ByteArrayInputStream byteBufferInputStream =
                            new ByteArrayInputStream(Arrays.copyOfRange(seiData, 0, 4));
                    int oneRenderSeiSize = byteBufferInputStream.read();

                    // The entry count is a single unsigned byte from read(), so at most 255
                    // entries are parsed.
                    int seiPos1 = 4;
                    for (; oneRenderSeiSize>0; --oneRenderSeiSize) {
                        MediaEvent.OneVideoSei tmpSeiInfo = new MediaEvent.OneVideoSei();
                        // Each entry needs its 8 bytes of type and size fields before the payload;
                        // a blob too short for them ends parsing and nothing is delivered.
                        if (seiData.length < seiPos1+4+4) {
                            YCLog.error(TAG, "hardVideoPlayer onRenderingInfo seiData size error!");
                            return;
                        }

                        byteBufferInputStream = new ByteArrayInputStream(Arrays.copyOfRange(seiData, seiPos1, seiPos1+4));
                        seiPos1 += 4;
                        tmpSeiInfo.type = byteBufferInputStream.read();

                        byteBufferInputStream = new ByteArrayInputStream(Arrays.copyOfRange(seiData, seiPos1, seiPos1+4));
                        seiPos1 += 4;
                        // Bytes 14 00 00 00 give a size of 20. A top byte of 0x80 or more makes
                        // the int negative, which the check below rejects.
                        int seiSize1 = byteBufferInputStream.read() | (byteBufferInputStream.read() << 8)
                                | (byteBufferInputStream.read() << 16) | (byteBufferInputStream.read() << 24);

                        // For example, with seiPos1 at 12 and a size of 20, the blob must be
                        // at least 32 bytes long.
                        if (seiSize1 < 0 || seiSize1 > seiData.length - seiPos1) {
                            YCLog.error(TAG, "hardVideoPlayer onRenderingInfo seiData size error!");
                            return;
                        }

                        tmpSeiInfo.sei = Arrays.copyOfRange(seiData, seiPos1, seiPos1+seiSize1);
                        seiPos1 += seiSize1;

                        vSeiInfo.add(tmpSeiInfo);
                    }

                    // Entries are regrouped by type: each pass takes the type of the first
                    // remaining entry, moves every entry of that type into one repacked blob and
                    // removes them, until none remain. The repacked blob holds a big-endian entry
                    // count, then per entry a big-endian 4-byte size and the payload, so it never
                    // outgrows the input, which spends 8 bytes per entry on top of the same 4-byte
                    // header.
                    while (vSeiInfo.size() > 0) {
                        int itemTypeNum = vSeiInfo.get(0).type;
                        byte[] itemTypeSeiArray = new byte[seiData.length];
                        int typeSeiPos = 4;

                        int notifySeiInfoNum = 0;
                        for (int i=0; i<vSeiInfo.size(); ++i) {
                            if (vSeiInfo.get(i).type == itemTypeNum) {
                                ++notifySeiInfoNum;

                                byte[] tmp = intToBytes(vSeiInfo.get(i).sei.length);
                                System.arraycopy(tmp, 0, itemTypeSeiArray, typeSeiPos, 4);
                                typeSeiPos += 4;

                                System.arraycopy(vSeiInfo.get(i).sei, 0, itemTypeSeiArray, typeSeiPos, vSeiInfo.get(i).sei.length);
                                typeSeiPos += vSeiInfo.get(i).sei.length;

                                // Stepping i back keeps the scan on the element that slid into the
                                // removed slot.
                                vSeiInfo.remove(i);
                                --i;
                            }
                        }
                        byte[] outputSeiData = intToBytes(notifySeiInfoNum);
                        System.arraycopy(outputSeiData, 0, itemTypeSeiArray, 0, 4);

                        byte[] notifySeiData = new byte[typeSeiPos];
                        System.arraycopy(itemTypeSeiArray, 0, notifySeiData, 0, typeSeiPos);
                        // Only groups of type 5 reach onSeiData; other types are packed and
                        // dropped. For example, entries of types 5, 3, 5 with payloads of 2, 4 and
                        // 1 bytes give one type-5 blob of 4 + 6 + 5 = 15 bytes holding two
                        // entries, then a type-3 blob that is not delivered.
                        if (5 == itemTypeNum) {
                            mSeiDataListener.onSeiData(notifySeiData, width, height, offsetX, offsetY);
                        }
                    }
                    // The listener also gets the original, unsplit blob in the layout described
                    // above.
                    mSeiDataListener.onSeiDataAndType(seiData, width, height, offsetX, offsetY);
                }
            }

            @Override
            public void onRenderDestroy() {
                YCLog.info(TAG, "onRenderDestroy" + mDescription);
                if (mRenderListener != null) {
                    mRenderListener.onRenderDestroy();
                }
            }
        });
    }

    @Override
    public void release() {
        YCLog.info(TAG, "release" + mDescription);
        // Nothing is posted once the worker has quit; the release itself runs on the worker, after
        // any work already queued.
        if (mWorkThread.isAlive()) {
            mWorkHandler.sendEmptyMessage(kMsgRelease);
        }
    }

    /**
     * Tear-down order: the data source is stopped first so no more frames arrive, the pool is
     * cleared, decoder and render are released, and the looper quits last so later messages are
     * not handled.
     */
    void handleRelease() {
        YCLog.info(TAG, "handleRelease" + mDescription);
        if(mDataSource != null) {
            mDataSource.stop();
        }

        mDataPool.clear();

        mVideoDecoder.release();
        synchronized (mVideoRenderLock) {
            if (mVideoRender != null) {
                mVideoRender.release();
                mVideoRender = null;
            }
        }

        mWorkThread.quit();
    }

    @Override
    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener) {
        YCLog.info(TAG, "getScreenshot listener:" + listener + " render:" + mVideoRender + " videoLayout:" + mVideoLayout + mDescription);
        // The screenshot size comes from the current layout; without a render or a layout the
        // listener gets null right away, on the caller's thread.
        if (mVideoRender != null && mVideoLayout != null) {
            mVideoRender.getScreenshot(listener, mVideoLayout.getWidth(), mVideoLayout.getHeight());
        } else {
            listener.onScreenshot(null);
        }
    }

    @Override
    public void addVideoLayout(Context context, HYMVideoLayout layout) {
        // A null layout, or the one already attached, is ignored; otherwise the old view is
        // removed from the previous layout before a new one is built.
        if (layout != null && !layout.equals(mVideoLayout)) {
            if (mVideoLayout != null) {
                YCLog.info(TAG, "addVideoView removeVideoView mVideoLayout:" + mVideoLayout + mDescription);
                mVideoLayout.removeVideoView();
            }

            HYMVideoView videoView;
            // The textureView option picks a texture-based view over a surface view; either
            // reports its surfaces through surfaceListener.
            if (mMediaConfig.getBoolean("textureView")) {
                videoView = new HYMTextureView(mDescription, context);
            } else {
                videoView = new HYMSurfaceView(mDescription, context);
            }

            layout.addVideoView(videoView);

            mVideoLayout = layout;
            videoView.setSurfaceListener(surfaceListener);

            YCLog.info(TAG, "addVideoView ctx:" + context + " layout:" + layout + " VideoView:" + videoView + mDescription);
        } else {
            YCLog.info(TAG, "addVideoView layout==null || layout equals mVideoLayout:" + mVideoLayout);
        }
    }

    @Override
    public void removeVideoLayout(HYMVideoLayout layout) {
        if (layout != null) {
            YCLog.info(TAG, "removeVideoView layout:" + layout + " equals:" + layout.equals(mVideoLayout) + mDescription);
            layout.removeVideoView();
            // The view is removed from whatever layout is given, but the stored layout is
            // forgotten only when it is that one.
            if (layout.equals(mVideoLayout)) {
                mVideoLayout = null;
            }
        } else {
            YCLog.info(TAG, "removeVideoView layout == null" + mDescription);
        }
    }

    @Override
    public void setDataSource(HYMDataSource source) {
        // The old source is stopped before the new one is started, and a null source only stops
        // the old one.
        if (mDataSource != null) {
            mDataSource.stop();
        }
        mDataSource = source;
        if (mDataSource != null) {
            mDataSource.start();
            mDataSource.setListener(this);
        }
    }

    @Override
    public void enableRender(boolean enable) {
        // Runs on the caller's thread, not through the worker.
        if(mVideoRender != null) {
            mVideoRender.enableRender(enable);
        }
    }

    @Override
    public void setErrorListener(HYMediaPlayer.OnErrorListener listener) {
        YCLog.info(TAG, "setErrorListener:" + listener + mDescription);
        mErrorListener = listener;
    }

    @Override
    public void setRenderListener(HYMediaPlayer.OnRenderListener listener) {
        YCLog.info(TAG, "setRenderListener:" + listener + mDescription);
        mRenderListener = listener;
    }

    @Override
    public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener listener) {
        YCLog.info(TAG, "setSeiDataListener:" + listener + mDescription);
        mSeiDataListener = listener;
    }

    @Override
    public void setVideoSizeListener(HYMediaPlayer.OnVideoSizeListener listener) {
        YCLog.info(TAG, "setVideoSizeListener:" + listener + mDescription);
        mSizeListener = listener;
    }

    @Override
    public void setVideoFormatListener(HYMediaPlayer.OnVideoFormatListener listener) {
        YCLog.info(TAG, "setVideoFormatListener:" + listener + mDescription);
        mFormatListener = listener;
    }

    @Override
    public void setMonitorListener(HYMediaPlayer.OnMonitorListener listener) {
        YCLog.info(TAG, "setMonitorListener:" + listener + mDescription);
        mMonitorListener = listener;
    }

    @Override
    public void startPlay() {
        YCLog.info(TAG, "startPlay" + mDescription);
        mWorkHandler.sendEmptyMessage(kMsgStartPlay);

        // Taken after posting; the first-decoded and render-start logs measure their delay from
        // here.
        mStartPlayTime = System.currentTimeMillis();
    }

    @Override
    public void stopPlay() {
        YCLog.info(TAG, "stopPlay" + mDescription);
        mWorkHandler.sendEmptyMessage(kMsgStopPlay);
    }

    @Override
    public void setUseDoubleScreen(boolean useDoubleScreen) {
        YCLog.info(TAG, "setUseDoubleScreen:" + useDoubleScreen + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        // The VR settings here and below take effect only in VR mode with a render present;
        // otherwise they do nothing.
        if (mEnableVRMode && mVideoRender != null) {
            mVideoRender.setUseDoubleScreen(useDoubleScreen);
        }
    }

    @Override
    public void setUseAsteroid(boolean useAsteroid) {
        YCLog.info(TAG, "setUseAsteroid:" + useAsteroid + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null) {
            mVideoRender.setUseAsteroid(useAsteroid);
        }
    }

    @Override
    public void setRotate(float x, float y, float z) {
        if (mEnableVRMode && mVideoRender != null) {
            mVideoRender.setRotate(x, y, z);
        }
    }

    @Override
    public void setScale(float scale) {
        YCLog.info(TAG, "setScale:" + scale + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null) {
            mVideoRender.setScale(scale);
        }
    }

    @Override
    public void setVRStyle(HYConstant.VRStyle style) {
        YCLog.info(TAG, "setVRStyle:" + style + " vrMode:" + mEnableVRMode + " render:" + mVideoRender + mDescription);
        if (mEnableVRMode && mVideoRender != null) {
            mVideoRender.setVRStyle(style);
        }
    }

    @Override
    public long getRenderPTS() {
        return mRenderPts;
    }

    /**
     * Runs on the worker. Starting decoder and render does not feed any frames yet; that waits for
     * handleVideoConfig. It also starts the 5-second log cycle.
     */
    private void handleStartPlay() {
        YCLog.info(TAG, "handleStartPlay" + mDescription);
        mVideoDecoder.start();
        if (mVideoRender != null) {
            mVideoRender.start();
        }
        mLastLogTime = System.currentTimeMillis();
        mWorkHandler.sendEmptyMessageDelayed(kMsgPrintLog, 5 * 1000);
    }

    private void handleDecodeVideoClose() {
        YCLog.info(TAG, "handleDecodeVideoClose" + mDescription);
        // On stream end the pts is reset, the decoder released and queued frames dropped, so
        // nothing from the old stream is decoded afterwards.
        mRenderPts = 0;
        mVideoDecoder.release();
        mDataPool.clear();
    }

    private void handleDecodeVideo() {
        // One decode step per message. Only a successful decode hands the item on through
        // moveOMXDecoderData.
        OMXDecoderData decoderData = mDataPool.getOMXDecoderData();
        if (decoderData != null && decoderData.mDataToDecode != null && mVideoDecoder.decode(decoderData)){
            mDataPool.moveOMXDecoderData(decoderData);
        }

        // With mIsContinueDecode false, no further message is posted and the loop ends until
        // handleVideoConfig or handleTryAgainTooMuch restarts it.
        if (mIsContinueDecode) {
            // A taken item means more may be queued, so the loop posts itself again; an empty pool
            // sets IDLE so the next onVideoFrame restarts it.
            if (decoderData != null) {
                mState = State.WORKING;
                mWorkHandler.sendEmptyMessage(kMsgDecodeVideo);
            } else {
                ++mIdleCount;
                mState = State.IDLE;
            }
        } else {
            YCLog.info(TAG, "handleDecodeVideo stop loop" + mDescription);
        }
    }

    private void handleStopPlay() {
        YCLog.info(TAG, "handleStopPlay" + mDescription);
        mDataPool.clear();
        // Both the decode loop and the log cycle stop here; the idle count starts over for the
        // next play.
        mIsContinueDecode = false;
        mWorkHandler.removeMessages(kMsgPrintLog);

        mIdleCount = 0;

        mVideoDecoder.stop();
    }

    private void handleVideoMIME(String mime) {
        YCLog.info(TAG, "handleVideoMIME:" + mime + mDescription);
        // The stored header and the decoder both take the new mime.
        mVideoHeader.changeMime(mime);
        mVideoDecoder.setVideoMIME(mime);
    }

    private void handleExternalSurface(Surface surfaces) {
        YCLog.info(TAG, "handleExternalSurface:" + surfaces + ", render:" + mVideoRender + mDescription);
        // Ignored unless the config enables externalSurface and a surface is given; then the
        // decoder draws into it and the render is released under the lock, so surface callbacks
        // find null and skip it.
        if (mMediaConfig.getBoolean("externalSurface") && surfaces != null) {
            mVideoDecoder.setOffscreenSurface(surfaces);

            synchronized (mVideoRenderLock) {
                if (mVideoRender != null) {
                    mVideoRender.release();
                    mVideoRender = null;
                }
            }
        }
    }

    /**
     * The pool was already cleared by onSetRenderMinPts on the caller's thread before this was
     * posted.
     */
    private void handleSetRenderMinPts(Long pts) {
        mVideoDecoder.setVideoRenderMinPts(pts);
    }

    private void handleVideoDecoderFlush() {
        // The pool is emptied before the decoder flush, so frames queued before the flush are not
        // fed afterwards.
        mDataPool.clear();
        mVideoDecoder.Flush();
    }

    /**
     * Each new config goes to the decoder and, if present, the render. A decode message is posted
     * only when the loop is stopped, since a running loop already reposts itself.
     */
    private void handleVideoConfig(HYMVideoHeader header) {
        YCLog.info(TAG, "handleVideoConfig:" + header + mDescription);

        mVideoDecoder.setVideoHeader(header);
        if (mVideoRender != null) {
            mVideoRender.setVideoHeader(header);
        }
        if (!mIsContinueDecode) {
            mIsContinueDecode = true;
            YCLog.info(TAG, "start decoding:" + header + mDescription);
            mWorkHandler.sendEmptyMessage(kMsgDecodeVideo);
        }
    }

    /**
     * The codec is rebuilt and the pool skips ahead to the next IDR, because frames after a reset
     * need a keyframe to decode. A decode message is posted here, so decoding resumes without
     * waiting for onVideoFrame.
     */
    private void handleTryAgainTooMuch() {
        YCLog.info(TAG, "handleTryAgainTooMuch" + mDescription);
        mVideoDecoder.reCreateCodec();
        mDataPool.beginToNextIdr();
        mIsContinueDecode = true;
        mWorkHandler.sendEmptyMessage(kMsgDecodeVideo);
    }

    private void handleOffscreenSurfaceCreated(Surface surface) {
        YCLog.info(TAG, "handleOffscreenSurfaceCreated externalSurface:" +
                mMediaConfig.getBoolean("externalSurface") + mDescription);
        // With an external surface the decoder keeps that surface, so the one from the render is
        // ignored.
        if (mMediaConfig.getBoolean("externalSurface")) {
            return;
        }
        mVideoDecoder.setOffscreenSurface(surface);
    }

    /**
     * Runs every 5 seconds on the worker while decoding. A stopped render is reported with a 5000
     * ms value. If the decoder reports an output count of zero while more than 10 frames arrived
     * in this window, it counts as a hard-decode error: 25 frames received and none output stops
     * decoding and reports HARD_DECODE_ERROR.
     */
    private void handlePrintLog() {
        if ( mVideoRender != null && mVideoRender.isRenderStop() ){
            YCLog.info(TAG, "onRenderStop:" + 5 * 1000 + mDescription);
            if (mRenderListener != null) {
                mRenderListener.onRenderStop(5 * 1000);
            }
        }

        if (mVideoDecoder != null && mVideoDecoder.getOutputCount() == 0 && mReceiveCount > 10) {
            YCLog.info(TAG, "decoder no output for :" + (5 * 1000) + mDescription);
            processDecodeError(HYConstant.LivePlayerError.HARD_DECODE_ERROR);
        }

        String renderLog = "";
        if (mVideoRender != null) {
            renderLog = mVideoRender.getStatisticString();
        }

        String decoderLog = "";
        if (mVideoDecoder != null) {
            decoderLog = mVideoDecoder.printLog();
        }
        YCLog.info(TAG, "decode recv:" + mReceiveCount + decoderLog + renderLog + mDescription);

        // Reset so the next cycle counts only frames from its own window.
        mReceiveCount = 0;

        // The cycle ends once decoding has stopped; handleStartPlay starts it again.
        if (mIsContinueDecode) {
            mWorkHandler.sendEmptyMessageDelayed(kMsgPrintLog, 5 * 1000);
        }
    }

    private void setupWorker() {
        YCLog.info(TAG, "setupWorker" + mDescription);
        // Runs at urgent-audio priority; messages to mWorkHandler are handled on this thread.
        mWorkThread = new HandlerThread("HYMediaPlayer", Process.THREAD_PRIORITY_URGENT_AUDIO);
        mWorkThread.start();
        // An uncaught exception on the worker is logged and reported to the error listener as
        // CODEC_EXCEPTION.
        mWorkThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                YCLog.info(TAG, "player thread uncaughtException :: "
                        + e.getMessage() + mDescription);
                YCLog.error(TAG, YCLog.getExceptionString((Exception)e)
                        + mDescription);

                if(mErrorListener != null) {
                    mErrorListener.onError(HYConstant.LivePlayerError.CODEC_EXCEPTION);
                }
            }
        });
        mWorkHandler = new Handler(mWorkThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Each code is dispatched to its handler, with msg.obj cast to the payload type
                // that code carries.
                switch (msg.what) {
                    case kMsgStopPlay:
                        handleStopPlay();
                        break;
                    case kMsgStartPlay:
                        handleStartPlay();
                        break;
                    case kMsgDecodeVideo:
                        handleDecodeVideo();
                        break;
                    case kMsgVideoConfig:
                        handleVideoConfig((HYMVideoHeader)msg.obj);
                        break;
                    case kMsgVideoMIME:
                        handleVideoMIME((String)msg.obj);
                        break;
                    case kMsgExternalSurface:
                        handleExternalSurface((Surface)msg.obj);
                        break;
                    case kMsgSetRenderMinPts:
                        handleSetRenderMinPts((Long)msg.obj);
                        break;
                    case kMsgVideoClose:
                        handleDecodeVideoClose();
                        break;
                    case kMsgRelease:
                        handleRelease();
                        break;
                    case kMsgDecoderTryAgainTooMuch:
                        handleTryAgainTooMuch();
                        break;
                    case kMsgOffscreenSurfaceCreated:
                        handleOffscreenSurfaceCreated((Surface) msg.obj);
                        break;
                    case kMsgPrintLog:
                        handlePrintLog();
                        break;
                    case kMsgVideoDecoderFlush:
                        handleVideoDecoderFlush();
                        break;
                }
            }
        };
    }

    /**
     * setMIME and setExternalSurface only post; the change happens on the worker, in order with
     * decoding.
     */
    public void setMIME(String mime) {
        YCLog.info(TAG, "setMIME:" + mime + mDescription);
        mWorkHandler.sendMessage(mWorkHandler.obtainMessage(kMsgVideoMIME, mime));
    }

    public void setExternalSurface(Surface surface) {
        YCLog.info(TAG, "setExternalSurface:" + surface + mDescription);
        mWorkHandler.sendMessage(mWorkHandler.obtainMessage(kMsgExternalSurface,surface));
    }

    /**
     * These two forward straight to the decoder on the caller's thread.
     */
    void enableResetDecoderIfSizeChanged(boolean enable) {
        if (mVideoDecoder != null){
            mVideoDecoder.enableResetDecoderIfSizeChanged(enable);
        }
    }

    void enableDecoderLowDelayMode(boolean enable) {
        if (mVideoDecoder != null){
            mVideoDecoder.enableLowDelayMode(enable);
        }
    }



    /**
     * Last size from onVideoConfig, re-sent to the size listener when rendering starts.
     */
    private int mWidth = 0;
    private int mHeight = 0;

    @Override
    public void onVideoConfig(int streamType, byte[] config, int width, int height) {
        YCLog.info(TAG, "onVideoConfig w:" + width + " h:" + height + " streamType:" + streamType + mDescription);
        mWidth = width;
        mHeight = height;
        HYMVideoHeader header = HYMVideoHeader.create(mDescription, config, streamType, width, height);
        mWorkHandler.sendMessage(mWorkHandler.obtainMessage(kMsgVideoConfig,header));
        if (mSizeListener != null) {
            mSizeListener.onVideoSizeChanged(width, height);
        }

        mSetHeaderTime = System.currentTimeMillis();
    }

    @Override
    public void onVideoFrame(long streamID, long groupID, byte[] frame, long length,
                             int keyFrame, int frameIndex, int totalVideoFrameNum, byte[] videoSei) {
        // The listener is read once into a local, so a concurrent setter cannot turn it null
        // between the check and the call. SEI is passed on as it arrives, before the frame is
        // decoded.
        HYMediaPlayer.OnSeiDataListener seiListener = mSeiDataListener;
        if (videoSei != null && seiListener != null) {
            seiListener.onSeiDataEx(videoSei);
        }

        mDataPool.addToPool(frame, frame.length, length, keyFrame, frameIndex, streamID, groupID, videoSei);

        // Only an idle loop needs a kick, and nothing is posted before handleVideoConfig has set
        // the flag; a working loop picks the new frame up on its next step.
        if (mIsContinueDecode && mState == State.IDLE) {
            mWorkHandler.sendEmptyMessage(kMsgDecodeVideo);
        }
        ++mReceiveCount;
    }

    @Override
    public void onVideoStreamEnd() {
        YCLog.info(TAG, "onVideoStreamEnd" + mDescription);
        // Clearing the flag first means a decode step still queued does not repost itself before
        // the close runs.
        mIsContinueDecode = false;
        mWorkHandler.sendEmptyMessage(kMsgVideoClose);
    }

    @Override
    public void onSetRenderMinPts(long pts) {
        YCLog.info(TAG, "onSetRenderMinPts " + pts + " " + mDescription);
        // Frames already queued are dropped at once, on this thread, before the decoder is given
        // the new minimum pts.
        mDataPool.clear();
        mWorkHandler.sendMessage(mWorkHandler.obtainMessage(kMsgSetRenderMinPts, pts));
    }

    @Override
    public void onVideoFlush() {
        YCLog.info(TAG, "onVideoFlush" + mDescription);
        mWorkHandler.sendEmptyMessage(kMsgVideoDecoderFlush);
    }

    /**
     * Shared error path: drops queued frames and stops the loop, which stays stopped until a new
     * config or a codec recreation restarts it.
     */
    private void processDecodeError(HYConstant.LivePlayerError error) {
        mDataPool.clear();
        mIsContinueDecode = false;
        if (mErrorListener != null) {
            mErrorListener.onError(error);
        }
    }

    /**
     * Adds this pts to the batch, then flushes the whole batch to HYMedia when the newest pts is
     * kNotifyTimeGap or more past the first entry, or the batch holds kNotifySizeGap entries. For
     * example, with a first pts of 1000, a pts of 1400 only adds, while one of 1500 flushes all
     * entries and empties the list.
     */
    private void videoRenderNotify(long groupId, long streamId, long pts, long sdkCurrentTickCount) {
        if (mVideoRenderNotifies == null) {
            return;
        }
        mVideoRenderNotifies.add(new MediaInvoke.VideoRenderNotify(groupId, streamId, pts, sdkCurrentTickCount));
        Iterator<MediaInvoke.VideoRenderNotify> iterator = mVideoRenderNotifies.iterator();
        if (iterator.hasNext()) {
            MediaInvoke.VideoRenderNotify firstVideoRenderNotify = iterator.next();
            long timeGap = pts - firstVideoRenderNotify.mPts;
            if (timeGap < kNotifyTimeGap && mVideoRenderNotifies.size() < kNotifySizeGap) {
                return;
            }
        }

        HYMedia.getInstance().onVideoRenderNotify(mVideoRenderNotifies);
        mVideoRenderNotifies.clear();
    }
}

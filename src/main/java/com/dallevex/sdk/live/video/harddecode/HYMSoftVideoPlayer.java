/*
 * Plays one video stream through a software render path. The constructor builds a
 * RenderFrameBuffer, picks one of three renders from the config flags, and wraps the render's
 * callbacks so they reach the listeners set on this player. addVideoLayout puts a view matching
 * the same flags into a layout and passes each surface change or loss to the render. startPlay
 * registers the frame buffer with HYMedia and links it to the data source's group and stream ids,
 * so setDataSource must come first. Per-frame SEI blobs from the frame buffer are split, grouped
 * by type and repacked before delivery.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.content.Context;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.RenderFrameBuffer;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Vector;

class HYMSoftVideoPlayer extends HYMVideoPlayer {
    static final String TAG = "HYMediaPlayer/SoftVideoPlayer";
    private HYMDataSource mDataSource;
    private HYMVideoLayout mVideoLayout;
    private String mDescription;
    private boolean mEnableTextureView = false;
    private boolean mEnableGLSurfaceView = false;
    private boolean mEnableVRMode = false;

    private HYMVideoRender mRender;
    private RenderFrameBuffer mRenderFrameBuffer;

    private HYMCleanup mCleanup = new HYMCleanup("SoftVideoPlayer");
    /**
     * No-op defaults let the render callbacks forward events before any setter has run. The
     * setters may still install null, so each forwarding call in the render callbacks checks for
     * null first.
     */
    private HYMediaPlayer.OnErrorListener mErrorListener = new HYMediaPlayer.OnErrorListener() {
        @Override
        public void onError(HYConstant.LivePlayerError error) {
        }
    };
    private HYMediaPlayer.OnRenderListener mRenderListener = new HYMediaPlayer.OnRenderListener() {
        @Override
        public void onRenderStart() {
        }

        @Override
        public void onRenderStop(long l) {
        }
    };
    private HYMediaPlayer.OnSeiDataListener mSeiDataListener = new HYMediaPlayer.OnSeiDataListener() {
        @Override
        public void onSeiData(byte[] seiData, int width, int height, int pts, int dts) {
        }

        @Override
        public void onSeiDataAndType(byte[] seiData, int width, int height, int pts, int dts) {
        }

        @Override
        public void onSeiDataEx(byte[] bytes) {
        }
    };
    private HYMediaPlayer.OnMonitorListener mMonitorLister = new HYMediaPlayer.OnMonitorListener() {
        @Override
        public void onFirstFrameRendering(int streamIndex, long time) {

        }
    };

    HYMSoftVideoPlayer(HYMediaConfig config, HYMediaPlayer.OnErrorListener listener) {
        // The leading space lets the description be appended directly to log messages.
        mDescription = " " + config.getString("description");
        YCLog.info(TAG, "constructor config:" + config + " listener:" + listener + mDescription);
        mEnableTextureView = config.getBoolean("textureView");
        mEnableGLSurfaceView = config.getBoolean("glSurfaceView");
        mEnableVRMode = config.getBoolean("VRMode");
        mErrorListener = listener;
        if (mRenderFrameBuffer == null) {
            mRenderFrameBuffer = new RenderFrameBuffer(true);
            // The GLSurfaceView flag wins over VR mode, and the EGL render is the fallback when
            // neither flag is set.
            if (mEnableGLSurfaceView) {
                mRender = new HYMGLSurfaceViewRender(mDescription, mRenderFrameBuffer);
            } else if (mEnableVRMode) {
                mRender = new HYVRSoftVideoRender(config, mDescription, mRenderFrameBuffer);
            } else {
                mRender = new HYMEGLVideoRender(mDescription, mRenderFrameBuffer);
            }

            mRender.setRenderListener(new HYMediaPlayer.OnRenderListener() {
                @Override
                public void onRenderStart() {
                    YCLog.info(TAG, "onRenderStart" + mDescription);
                    if (mRenderListener != null) {
                        mRenderListener.onRenderStart();
                    }
                    // The first-frame report goes out on each render start, with stream index 0
                    // and the wall-clock time in milliseconds.
                    if (mMonitorLister != null) {
                        mMonitorLister.onFirstFrameRendering(0, System.currentTimeMillis());
                    }
                }

                @Override
                public void onRenderStop(long l) {
                    YCLog.info(TAG, "onRenderStop:" + l + mDescription);
                    if (mRenderListener != null) {
                        mRenderListener.onRenderStop(l);
                    }
                }

                // Big-endian 4-byte encoding of an int.
                public byte[] intToBytes(int data) {
                    return new byte[]{(byte) (data >> 24), (byte) ((0xff0000 & data) >> 16),
                            (byte) ((0xff00 & data) >> 8), (byte) (data & 0xff)};
                }

                @Override
                public void onRenderingInfo(int pts, int dts, int width, int height) {
                    // Nothing is parsed unless the blob is longer than 4 bytes and a SEI listener
                    // is set. Any size error returns at once, so that frame gets neither
                    // onSeiDataAndType nor the render listener's onRenderingInfo.
                    byte[] seiData = mRenderFrameBuffer.getSeiData();
                    if (seiData != null && seiData.length > 4 && mSeiDataListener != null) {
                        Vector<MediaEvent.OneVideoSei> seiVec = new Vector<MediaEvent.OneVideoSei>();
                        int index = 0;
                        int end = 0;
                        if (seiData.length < 4) {
                            YCLog.error(TAG, "SoftVideoPlayer onRenderingInfo seiData size error!");
                            return;
                        }
                        // Layout: count, then per entry: type (4 bytes), length (4 bytes), payload.
                        ByteArrayInputStream bufferSEICountArray = new ByteArrayInputStream(Arrays.copyOfRange(seiData, 0, 4));
                        // ByteArrayInputStream.read returns one unsigned byte, so a header of 03
                        // 00 00 00 gives 3 entries and the count can only be 0..255.
                        int videoSEICount = bufferSEICountArray.read();

                        index = 4;
                        end = index + 4;
                        while (videoSEICount > 0) {
                            --videoSEICount;
                            MediaEvent.OneVideoSei oneSEIInfo = new MediaEvent.OneVideoSei();
                            // The 4-byte type and 4-byte length fields of this entry must both be
                            // in range; index points at the type field and end at index + 4.
                            if (seiData.length < index + 8) {
                                YCLog.error(TAG, "SoftVideoPlayer onRenderingInfo seiData size error!");
                                return;
                            }
                            ByteArrayInputStream bufferSEITypeArray = new ByteArrayInputStream(Arrays.copyOfRange(seiData, index, end));
                            // Like the count, type comes from the first byte of its 4-byte field.
                            // The length uses all four bytes, lowest byte first.
                            oneSEIInfo.type = bufferSEITypeArray.read();

                            index = end;
                            end = index + 4;
                            ByteArrayInputStream bufferSEILengthArray = new ByteArrayInputStream(Arrays.copyOfRange(seiData, index, end));
                            // Bytes b0..b3 combine as b0 + b1*256 + b2*65536 + b3*16777216, so 02
                            // 00 00 00 gives 2. A top byte of 0x80 or more makes the int negative,
                            // which the next check rejects.
                            int videoSEILength = bufferSEILengthArray.read() | (bufferSEILengthArray.read() << 8)
                                    | (bufferSEILengthArray.read() << 16) | (bufferSEILengthArray.read() << 24);

                            index = end;
                            end = index + videoSEILength;

                            // Rejects a payload that would run past the end of the blob. Comparing
                            // against seiData.length - index avoids relying on index + length,
                            // which could overflow.
                            if (videoSEILength < 0 || videoSEILength > seiData.length - index) {
                                YCLog.error(TAG, "SoftVideoPlayer onRenderingInfo seiData size error!");
                                return;
                            }
                            oneSEIInfo.sei = Arrays.copyOfRange(seiData, index, end);
                            seiVec.add(oneSEIInfo);
                            index = end;
                            end = index + 4;
                        }

                        // Group entries by type and repack each group as count + (length, payload) pairs.
                        while (seiVec.size() > 0) {
                            int seiType = seiVec.get(0).type;
                            // Sized to the whole input, which is always enough: a group needs 4 +
                            // sum(4 + len) bytes, while the input holds 4 + sum(8 + len) over all
                            // parsed entries. The first 4 bytes are reserved for the count written
                            // after the loop.
                            byte[] seiBuffer = new byte[seiData.length];
                            int seiBufferLength = 4;
                            int seiBufferCount = 0;
                            for (int i = 0; i < seiVec.size(); i++) {
                                if (seiVec.get(i).type == seiType) {
                                    // Lengths are written big-endian here, unlike the
                                    // little-endian input, so 2 becomes 00 00 00 02.
                                    byte[] bufferSEILengthArray = intToBytes(seiVec.get(i).sei.length);
                                    System.arraycopy(bufferSEILengthArray, 0, seiBuffer, seiBufferLength, bufferSEILengthArray.length);
                                    seiBufferLength += bufferSEILengthArray.length;

                                    System.arraycopy(seiVec.get(i).sei, 0, seiBuffer, seiBufferLength, seiVec.get(i).sei.length);
                                    seiBufferLength += seiVec.get(i).sei.length;
                                    seiBufferCount++;
                                    // Removing the matched entry shifts later ones down, so i--
                                    // makes the next pass re-read the same index. Each outer pass
                                    // therefore empties one type from seiVec.
                                    seiVec.remove(i);
                                    i--;
                                }
                            }
                            byte[] seiBufferCountArray = intToBytes(seiBufferCount);
                            System.arraycopy(seiBufferCountArray, 0, seiBuffer, 0, seiBufferCountArray.length);

                            byte[] buffer = new byte[seiBufferLength];
                            System.arraycopy(seiBuffer, 0, buffer, 0, buffer.length);
                            // Only type-5 groups reach onSeiData. For example, two type-5 payloads
                            // of 2 and 3 bytes give a 17-byte buffer: count 00 00 00 02, then 6
                            // and 7 bytes for the length/payload pairs. Groups of other types are
                            // built but not delivered.
                            if (seiType == 5) {
                                mSeiDataListener.onSeiData(buffer, width, height, pts, dts);
                            }
                        }
                        // onSeiDataAndType gets the original blob unchanged, once per frame, after
                        // the type-5 group has been sent.
                        mSeiDataListener.onSeiDataAndType(seiData, width, height, pts, dts);
                    }

                    if (mRenderListener != null) {
                        mRenderListener.onRenderingInfo(pts, dts, width, height);
                    }
                }

                @Override
                public void onRenderDestroy() {
                    YCLog.info(TAG, "onRenderDestroy" + mDescription);
                    // Unlinking comes before release, so the buffer is detached from its stream
                    // and from HYMedia first. Nulling the field afterwards makes link, unlink and
                    // setSeiDataListener skip the buffer from then on.
                    if (mRenderFrameBuffer != null) {
                        unlink();
                        mRenderFrameBuffer.release();
                        mRenderFrameBuffer = null;
                    }
                    if (mRenderListener != null) {
                        mRenderListener.onRenderDestroy();
                    }
                }
            });
        }
    }

    @Override
    public void addVideoLayout(Context ctx, HYMVideoLayout layout) {
        // A null layout, or the layout already in use, does nothing apart from logging. Otherwise
        // the previous layout loses its view before a new view is added to the new layout.
        if (layout != null && !layout.equals(mVideoLayout)) {
            if (mVideoLayout != null) {
                YCLog.info(TAG, "removeVideoView mVideoLayout:" + mVideoLayout + mDescription);
                mVideoLayout.removeVideoView();
            }
            HYMVideoView videoView;
            // The TextureView flag takes priority over the GLSurfaceView flag, and a plain
            // SurfaceView is the fallback. The GL view gets mRender cast to
            // HYMGLSurfaceViewRender, the render the constructor builds when the GLSurfaceView
            // flag is set.
            if (mEnableTextureView) {
                videoView = new HYMTextureView(mDescription, ctx);
            } else {
                if (mEnableGLSurfaceView) {
                    videoView = new HYMGLSurfaceView(mDescription, ctx, (HYMGLSurfaceViewRender)mRender);
                } else {
                    videoView = new HYMSurfaceView(mDescription, ctx);
                }
            }
            layout.addVideoView(videoView);
            mVideoLayout = layout;
            videoView.setSurfaceListener(new HYMVideoView.OnSurfaceListener() {
                @Override
                public void onSurfaceChanged(Object surface, int width, int height, int parentWidth, int parentHeight, HYConstant.ScaleMode scaleMode) {
                    // Each change hands the render a fresh HYOutputSurface with the view's size,
                    // its parent's size and the scale mode.
                    HYOutputSurface output = new HYOutputSurface();
                    output.surface = surface;
                    output.width = width;
                    output.height = height;
                    output.parentHeight = parentHeight;
                    output.parentWidth = parentWidth;
                    output.scaleMode = scaleMode;
                    YCLog.info(TAG, "onSurfaceChanged surface:" + surface + " mRender:" + mRender + mDescription);
                    if (mRender != null) {
                        mRender.addOutputSurface(output);
                    }
                }
                @Override
                public void onSurfaceDestroyed(Object surface) {
                    // On loss only the surface is filled in; the size and scale fields keep their
                    // defaults.
                    HYOutputSurface output = new HYOutputSurface();
                    output.surface = surface;
                    YCLog.info(TAG, "onSurfaceDestroyed surface:" + surface + " mRender:" + mRender + mDescription);
                    if (mRender != null) {
                        mRender.removeOutputSurface(output);
                    }
                }
            });
            YCLog.info(TAG, "addVideoView ctx:" + ctx + " layout:" + layout + " VideoView:" + videoView + mDescription);
        } else {
            YCLog.info(TAG, "addVideoView layout==null || layout equals mVideoLayout:" + mVideoLayout + mDescription);
        }
    }

    @Override
    public void removeVideoLayout(HYMVideoLayout layout) {
        // The given layout loses its view even if it is not the current one. mVideoLayout is
        // cleared only when they are equal, so a later addVideoLayout with that layout is not
        // skipped.
        if (layout != null) {
            YCLog.info(TAG, "removeVideoView layout:" + layout + " equals:" + layout.equals(mVideoLayout) + mDescription);
            layout.removeVideoView();
            if (layout.equals(mVideoLayout)) {
                mVideoLayout = null;
            }
        } else {
            YCLog.info(TAG, "removeVideoView layout == null" + mDescription);
        }
    }

    @Override
    public void setDataSource(HYMDataSource source) {
        YCLog.info(TAG, "setDataSource:" + source + mDescription);
        mDataSource = source;
    }

    @Override
    public void enableRender(boolean enable) {
        YCLog.info(TAG, "enableRender:" + enable + mDescription);
        if (mRender != null)
            mRender.enableRender(enable);
    }

    @Override
    public void setErrorListener(HYMediaPlayer.OnErrorListener listener) {
        YCLog.info(TAG, "setErrorListener:" + listener + mDescription);
        mErrorListener = listener;
    }

    @Override
    public void setRenderListener(HYMediaPlayer.OnRenderListener listener) {
        YCLog.info(TAG, "setRenderListener:" + listener + " render:" + mRender + mDescription);
        mRenderListener = listener;
    }

    @Override
    public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener listener) {
        YCLog.info(TAG, "setSeiDataListener:" + listener + " render:" + mRender + mDescription);
        mSeiDataListener = listener;
        // The listener is also handed to the frame buffer, unless onRenderDestroy has already
        // released it.
        if (mRenderFrameBuffer != null) {
            mRenderFrameBuffer.setSeiDataListener(mSeiDataListener);
        }
    }

    @Override
    public void setVideoSizeListener(HYMediaPlayer.OnVideoSizeListener listener) {
        YCLog.info(TAG, "setVideoSizeListener:" + listener + "render:" + mRender + mDescription);
        if (mRender != null)
            mRender.setVideoSizeListener(listener);
    }

    @Override
    public void setMonitorListener(HYMediaPlayer.OnMonitorListener listener) {
        YCLog.info(TAG, "setMonitorListener:" + listener + mDescription);
        mMonitorLister = listener;
    }

    @Override
    public void startPlay() {
        YCLog.info(TAG, "startPlay" + mDescription);
        // The buffer is linked before the render starts. unlink is queued on mCleanup under the
        // name startPlay rather than run here, and stopPlay's flush is the only other use of
        // mCleanup in this class.
        link();
        if (mRender != null) {
            mRender.start();
        }
        mCleanup.push("startPlay", new Runnable() {
            @Override
            public void run() {
                unlink();
            }
        });
    }

    @Override
    public void stopPlay() {
        YCLog.info(TAG,"stopPlay isLink:" + mDescription);
        mCleanup.flush();
    }

    @Override
    public void release() {
        YCLog.info(TAG, "release" + mDescription);
        // The render is released only when no layout is attached or GLSurfaceView mode is off.
        // With a layout attached in GLSurfaceView mode, mRender is kept and not nulled.
        if (mVideoLayout == null || !mEnableGLSurfaceView) {
            if (mRender != null) {
                mRender.release();
                mRender = null;
            }
        }
    }

    @Override
    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener) {
        YCLog.info(TAG, "getScreenshot listener:" + listener + " render:" + mRender + " videoLayout:" + mVideoLayout + mDescription);
        // Both the render and a layout are needed, and the layout supplies the target size.
        // Otherwise the listener is called at once with null, so it must not be null.
        if (mRender != null && mVideoLayout != null) {
            mRender.getScreenshot(listener, mVideoLayout.getWidth(), mVideoLayout.getHeight());
        } else {
            listener.onScreenshot(null);
        }
    }

    @Override
    public void setUseDoubleScreen(boolean open) {
        YCLog.info(TAG, "setUseDoubleScreen:" + open + " vrMode:" + mEnableVRMode + " render:" + mRender + mDescription);
        // Like the other VR setters below, this is ignored unless VR mode was set in the config.
        if (mEnableVRMode && mRender != null)
            mRender.setUseDoubleScreen(open);
    }

    @Override
    public void setUseAsteroid(boolean open) {
        YCLog.info(TAG, "setUseAsteroid:" + open + " vrMode:" + mEnableVRMode + " render:" + mRender + mDescription);
        if (mEnableVRMode && mRender != null)
            mRender.setUseAsteroid(open);
    }

    @Override
    public void setRotate(float x, float y, float z) {
        YCLog.info(TAG, "setRotate horizontalAngle:" + x + " verticalAngle:" + y + " angle:" + z + " vrMode:" + mEnableVRMode + " render:" + mRender + mDescription);
        if (mEnableVRMode && mRender != null)
            mRender.setRotate(x, y, z);
    }

    @Override
    public void setScale(float scale) {
        YCLog.info(TAG, "setScale:" + scale + " vrMode:" + mEnableVRMode + " render:" + mRender + mDescription);
        if (mEnableVRMode && mRender != null)
            mRender.setScale(scale);
    }

    @Override
    public void setVRStyle(HYConstant.VRStyle style) {
        YCLog.info(TAG, "setVRStyle:" + style + " vrMode:" + mEnableVRMode + " render:" + mRender + mDescription);
        if (mEnableVRMode && mRender != null)
            mRender.setVRStyle(style);
    }


    /**
     * mDataSource is dereferenced without a null check whenever the frame buffer exists, so
     * setDataSource must precede startPlay. The buffer is registered with HYMedia before it is
     * linked to the group and stream ids.
     */
    private void link() {
        YCLog.info(TAG, "link source:" + mDataSource + " renderFrameBuffer:" + mRenderFrameBuffer + mDescription);
        if (mRenderFrameBuffer != null) {
            HYMedia.getInstance().addRenderFrameBufferSync(mRenderFrameBuffer);
            mRenderFrameBuffer.linkToStream(mDataSource.getGroupId(), mDataSource.getStreamId());
        }
    }

    private void unlink() {
        YCLog.info(TAG, "unlink source:" + mDataSource + " renderFrameBuffer:" + mRenderFrameBuffer + mDescription);
        // Undoes link in reverse order: first unlink from the stream, then remove from HYMedia.
        // After onRenderDestroy nulls the buffer, later calls, such as the one queued by
        // startPlay, do nothing.
        if (mRenderFrameBuffer != null && mDataSource != null) {
            mRenderFrameBuffer.unLinkFromStream(mDataSource.getGroupId(), mDataSource.getStreamId());
            HYMedia.getInstance().removeRenderFrameBufferSync(mRenderFrameBuffer);
        }
    }
}

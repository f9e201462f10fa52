/*
 * Wraps an Android MediaCodec video decoder for H.264 or HEVC, picked by a numeric codec id.
 * Callers set an optional output Surface and a codec-config header, then call startDecoder or
 * restartDecoder to build and start the codec. decodeRender and decode each queue one input buffer
 * and then poll for output. decodeRender releases the output buffer itself, rendering or dropping
 * it by a minimum pts, while decode hands the output index back for getOutputBuffer,
 * getOutputImage and releaseBuffer. The codec handle, input-buffer array, last BufferInfo and the
 * counters are shared across methods, and in debug builds a Timer thread logs the counters and
 * resets them every second.
 */
package com.hy.androidcodec;

import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class HYAndroidHardDecoder {
  private static final String	TAG 					= "HYAndroidHardDecoder";
  private MediaCodec 	mMediaCodec;
  private ByteBuffer[] 	mInputBuffers;
  private MediaFormat   mInputFormat;
  private String 		mMimeType;
  private MediaFormat 	mOutputFormat;
  private MediaCodec.BufferInfo 	mOutputBufferInfo;
  private byte[] 		mExtraData;
  /**
   * Wait limit in milliseconds for queuing the header, passed to innerSetExtraHeader on each
   * decodeRender call.
   */
  private int			mInputExtraDataTimeoutInMs					= 5000;
  /**
   * True once the header has been queued into the current codec; setExtraHeader and
   * createMediaCodec reset it so each new header or codec gets the header again.
   */
  private boolean	 	mIsInputExtrData 							= false;
  /**
   * Minimum pts in milliseconds; decodeRender drops earlier frames unrendered, 0 turns this off,
   * and the first frame that is rendered resets it to 0.
   */
  private long			mRenderMinPts								= 0;
  /**
   * Maps input pts in milliseconds to wall-clock arrival in milliseconds; filled only by
   * decodeRender and read by getDecodeDelay.
   */
  private Map<Long, Long>  mInputTimes								= new HashMap<Long, Long>();
  private long			mInputCount, mOutputCount, mDequeueFailCount, mReleaseCount;
  private boolean		mLowDelayMode 								= false;
  private Surface 		mOutputSurface;
  /**
   * Output dequeue timeout in microseconds, used only by decodeRender; 10 * 1000 is 10 ms.
   */
  private long			mDequeTimeOut 								= 10 * 1000;
  private Timer 		mLogTimer;


  /**
   * Id 200 selects AVC and 201 selects HEVC; any other id leaves mMimeType unset.
   */
  HYAndroidHardDecoder(int codecID) {
    HYCodecLog.debug(TAG, "new HYAndroidHardDecoder ");
    if (codecID == 200) {
      mMimeType = "video/avc";
    } else if (codecID == 201) {
      mMimeType = "video/hevc";
    }
    mOutputBufferInfo = new MediaCodec.BufferInfo();
    mInputCount = 0;
    mOutputCount = 0;
    mDequeueFailCount = 0;
    mReleaseCount = 0;
    mInputTimes.clear();
    if (HYCodecLog.isDebuggable()) {
      HYCodecLog.debug(TAG, "start printDecodeInfo thread");
      mLogTimer = new Timer();
      // First run after 1000 ms, then every 1000 ms until release cancels the timer.
      mLogTimer.schedule(new TimerTask() {
        public void run() {
          printDecodeInfo();
        }
      }, 1000, 1000);
    }
  }

  /**
   * Same as startDecoder, except that the MIME type is chosen again from codecID first; returns
   * -1005 if the codec could not be created, else 0.
   */
  public int restartDecoder(int codecID, int width, int height) {
    HYCodecLog.info(TAG, "restartDecoder codecID:" + codecID + "width: " + width + ", height:" + height );
    if (codecID == 200) {
      mMimeType = "video/avc";
    } else if (codecID == 201) {
      mMimeType = "video/hevc";
    } 
    //reopen decoder
    mInputFormat = MediaFormat.createVideoFormat(mMimeType, width, height);
    // The old codec is stopped and released before the new one is configured, so the Surface and
    // hardware are not held twice.
    releaseMediaCodec();
    createMediaCodec();
    if (mMediaCodec == null) {
      return -1005;
    }
    return 0;
  }

  /**
   * Uses the MIME type chosen in the constructor; returns -1005 if creation failed, else 0.
   */
  public int startDecoder(int width, int height) {
    HYCodecLog.info(TAG, "startDecoder width: " + width + ", height:" + height);
    //open decoder
    mInputFormat = MediaFormat.createVideoFormat(mMimeType, width, height);
    releaseMediaCodec();
    createMediaCodec();
    if (mMediaCodec == null) {
      return -1005;
    }

    return 0;
  }

  /**
   * The Surface is read only when the codec is configured, so it must be set before start or
   * restart; it also decides whether releaseBuffer renders and whether getOutputBuffer returns
   * data.
   */
  public void setOutputSurface(Surface surface) {
    HYCodecLog.info(TAG, "setOutputSurface surface = " + surface);
    mOutputSurface = surface;
  }
  
  public MediaFormat getOutputFormat(){
    return mOutputFormat;
  }

  public Image getOutputImage(int index){
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      return mMediaCodec.getOutputImage(index);
    } else {
      return null;
    }
  }


  /**
   * Matches the MIME type case-insensitively against decoders only, skipping encoders.
   */
  public static boolean isCodecSupported(String type) {
    String codecType = type;

    int nCount = MediaCodecList.getCodecCount();
    for (int i = 0; i < nCount; i++) {
      MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
      if (!codecInfo.isEncoder()) {
        String[] types = codecInfo.getSupportedTypes();
        for (String tp : types) {
          if (tp.equalsIgnoreCase(codecType)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Only stores the header; clearing the flag makes the next decodeRender queue it.
   */
  public int setExtraHeader(byte[] extraData, int timeoutInMs) {
    HYCodecLog.info(TAG, "setExtraHeader head len = " + extraData.length + " timeoutInMs=" + timeoutInMs);
    mExtraData = extraData;
    mInputExtraDataTimeoutInMs = timeoutInMs;
    mIsInputExtrData = false;
    return 0;
  }

  /**
   * Blocks until one input buffer is free or timeoutInMs passes, then queues the header as codec
   * config.
   */
  private void innerSetExtraHeader(byte[] extraData, int timeoutInMs) {
    if (mIsInputExtrData) {
      return;
    }
    if (mMediaCodec == null) {
      HYCodecLog.error(TAG, "innerSetExtraHeader no mDecoder");
      return;
    }

    if (extraData == null) {
      HYCodecLog.error(TAG, "innerSetExtraHeader extraData == null");
      return;
    }
    int inIndex = -1;
    // Despite the name, this holds milliseconds from currentTimeMillis, matching timeoutInMs.
    long inArrivalTimeUs = System.currentTimeMillis();
    try {
      do {
        // Each attempt waits up to 10000 us (10 ms), so a 5000 ms limit allows roughly 500
        // attempts.
        inIndex = mMediaCodec.dequeueInputBuffer(10000);
        if (inIndex >= 0) {
          ByteBuffer buf = mInputBuffers[inIndex];
          if (buf != null) {
            buf.clear();
            buf.put(extraData);
            // Queued with pts 0 and the codec-config flag, so the codec reads it as stream
            // parameters, not as a frame.
            mMediaCodec.queueInputBuffer(inIndex, 0, extraData.length, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG); 
            mIsInputExtrData = true;
            HYCodecLog.info(TAG, "innerSetExtraHeader done index:" + inIndex + " len:" + extraData.length);
          } else {
            HYCodecLog.debug(TAG, "innerSetExtraHeader buf==null inputBuffers:" + mInputBuffers + " index:" + inIndex);
            //maybe need reset buffers
            mInputBuffers = mMediaCodec.getInputBuffers();
            HYCodecLog.debug(TAG, "innerSetExtraHeader getInputBuffers:" + mInputBuffers);
          }
          break;
        }

        long elapsed = System.currentTimeMillis() - inArrivalTimeUs;
        if (elapsed > timeoutInMs) {
          HYCodecLog.error(TAG, "innerSetExtraHeader fail timeout");
          break;
        }

      } while (true);

    } catch (Exception e) {
      HYCodecLog.error(TAG, "innerSetExtraHeader fail:" + Log.getStackTraceString(e));
    }
  }

  /*
   * return : -1002: mMediaCodec is null
   */
  public int decodeRender(byte[] data, int readSize, long pts) {
    if (mMediaCodec == null) {
      HYCodecLog.debug(TAG, "mMediaCodec is null");
      return -1002;
    }
    int index = -1;
    int ret = 0;
    int decRet = 0;
    
    try {
      
      // Runs on every call but returns at once after the header has gone into this codec.
      innerSetExtraHeader(mExtraData, mInputExtraDataTimeoutInMs);
      
      // Null data skips input, so a caller can drain pending output without feeding more.
      if (data != null) {          
        long inArrivalTimeUs = System.currentTimeMillis();
        int inIndex = mMediaCodec.dequeueInputBuffer(10000);
        if (inIndex >= 0) {
          ByteBuffer buf = mInputBuffers[inIndex];
          if (buf != null) {
            buf.clear();
            buf.put(data);
            mMediaCodec.queueInputBuffer(inIndex, 0, readSize, pts, 0);
            mInputCount++;
            // Keyed by pts / 1000; for example pts 40000 us is stored under 40.
            mInputTimes.put(pts / 1000, inArrivalTimeUs);
          } else {
            HYCodecLog.debug(TAG, "decode buf==null inputBuffers:" + mInputBuffers + " index:" + inIndex);
            //maybe need reset buffers
            mInputBuffers = mMediaCodec.getInputBuffers();
            HYCodecLog.debug(TAG, "decode getInputBuffers:" + mInputBuffers);
          }
        } else {
          mDequeueFailCount++;
          ret = -100;
        }
      }

      // Buffer-change and format-change notices loop again; the first frame or any other code ends
      // the call.
      while (true) {
        index = mMediaCodec.dequeueOutputBuffer(mOutputBufferInfo, mDequeTimeOut);
        if (index >= 0) {
          mOutputCount++;
          mReleaseCount++;
          // With mRenderMinPts 2000, a frame at 1960000 us gives 1960 < 2000 and is dropped; a
          // frame at 2000000 us is rendered and clears the limit.
          if (mOutputBufferInfo.presentationTimeUs / 1000 < mRenderMinPts && mRenderMinPts > 0) {
            mMediaCodec.releaseOutputBuffer(index, false);
          } else {
            mRenderMinPts = 0;
            mMediaCodec.releaseOutputBuffer(index, true);
          }
          // ret is -100 when no input buffer was free and decRet is -2 after a format change, so
          // both give -102.
          return ret + decRet;
        } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
          HYCodecLog.info(TAG, "INFO_OUTPUT_BUFFERS_CHANGED");
        } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
          HYCodecLog.info(TAG, "output format changed");
          decRet = -2;
          mOutputFormat = mMediaCodec.getOutputFormat();
        } else {
          HYCodecLog.debug(TAG, "dequeueOutputBuffer error: " + index);
          // INFO_TRY_AGAIN_LATER ends here, giving -1, or -101 when input also failed.
          return ret - 1;
        }
      }


    } catch (Exception e) {
      HYCodecLog.error(TAG, "decode exception:" + Log.getStackTraceString(e));
      // After a failure the codec is gone, so later calls return -1002 until startDecoder or
      // restartDecoder.
      mMediaCodec.release();
      mMediaCodec = null;
    }
    return ret + index;
  }

  /*
   * return : -1002: mMediaCodec is null
   *          -100: no input buffer available
   */
  public int decode(byte[] data, int readSize, long pts) {
    // Unlike decodeRender, this skips the header, records no arrival time, and returns the output
    // index for the caller to release, or an INFO_ code when no frame came.
    if (mMediaCodec == null) {
      HYCodecLog.debug(TAG, "mMediaCodec is null");
      return -1002;
    }
    int index = -1;
    try {
      int inIndex = mMediaCodec.dequeueInputBuffer(10000);
      if (inIndex >= 0) {
        ByteBuffer buf = mInputBuffers[inIndex];
        if (buf != null) {
          buf.clear();
          buf.put(data);
          mMediaCodec.queueInputBuffer(inIndex, 0, readSize, pts, 0);
          mInputCount++;
        } else {
          HYCodecLog.debug(TAG, "decode buf==null inputBuffers:" + mInputBuffers + " index:" + inIndex);
          //maybe need reset buffers
          mInputBuffers = mMediaCodec.getInputBuffers();
          HYCodecLog.debug(TAG, "decode getInputBuffers:" + mInputBuffers);
        }
      } else {
        mDequeueFailCount++;
        return -100;
      }

      while (true) {
        // Uses a fixed 10 ms timeout, not mDequeTimeOut.
        index = mMediaCodec.dequeueOutputBuffer(mOutputBufferInfo, 10000);
        if (index >= 0) {
          mOutputCount++;
          break;
        } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
          HYCodecLog.info(TAG, "INFO_OUTPUT_BUFFERS_CHANGED");
        } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
          mOutputFormat = mMediaCodec.getOutputFormat();
          break;
        } else if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
          //do nothing
          break;
        } else {
          HYCodecLog.debug(TAG, "dequeueOutputBuffer error: " + index);
          break;
        }
      }


    } catch (Exception e) {
      HYCodecLog.error(TAG, "decode exception:" + Log.getStackTraceString(e));
      mMediaCodec.release();
      mMediaCodec = null;
    }
    return index;
  }

  /**
   * pts in microseconds of the last output seen by either decode method.
   */
  public long getRenderPts() {
    if (mOutputBufferInfo != null) {
      return mOutputBufferInfo.presentationTimeUs;
    } else {
      return 0;
    }
  }

  /**
   * Removing the entry means each frame's delay is read once; without a match, for example after
   * releaseBuffer cleared the map, it returns 0.
   */
  public long getDecodeDelay() {
    long delay = 0;
    if (mOutputBufferInfo != null && mInputTimes != null) {

      Long val = mInputTimes.remove(mOutputBufferInfo.presentationTimeUs / 1000);
      if (val != null) {
        delay = System.currentTimeMillis() - val;
      }


    }

    return delay;
  }

  public void releaseBuffer(int index) {
    mInputTimes.clear();
    if (mMediaCodec != null && index >= 0) {
      try {
        mReleaseCount++;
        // Renders to the Surface only when one was configured; otherwise the buffer just goes back
        // to the codec.
        mMediaCodec.releaseOutputBuffer(index, mOutputSurface != null);
      } catch (Exception e) {
        HYCodecLog.error(TAG, "releaseBuffer exception:" + Log.getStackTraceString(e));
      }
    } else {
      HYCodecLog.error(TAG, "mediacodec is null or index wrong:" + index);
    }
  }

  public ByteBuffer getOutputBuffer(int index) {
    ByteBuffer buf = null;
    if (mMediaCodec == null) {
      return null;
    }

    // With a Surface set, frames go to it and no byte buffer is returned.
    if (mOutputSurface == null) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        buf = mMediaCodec.getOutputBuffer(index);
      } else {
        ByteBuffer[] buffers = mMediaCodec.getOutputBuffers();
        buf = buffers[index];
      }
    }
    return buf;
  }

  public byte[] getOutputBufferData(int index) {
    ByteBuffer buf = getOutputBuffer(index);
    // Copies the bytes from position to limit.
    byte[] data = new byte[buf.limit() - buf.position()];
    buf.get(data);
    return data;
  }

  public void flush() {

    if (mMediaCodec == null) {
      HYCodecLog.error(TAG, "mMediaCodec is null");
      return;
    }

    mMediaCodec.flush();

  }

  /**
   * In milliseconds, matched against presentationTimeUs / 1000.
   */
  public void setVideoRenderMinPts(long pts){
    mRenderMinPts = pts;
  }

  /**
   * Read only by createMediaCodec, so it takes effect at the next start or restart.
   */
  public void enableLowDelayMode(boolean enable) {
    HYCodecLog.info(TAG, "enableLowDelayMode enable= " + enable);
    mLowDelayMode = enable;
  }

  public void setDequeTimeout(long timeoutUs) {
    mDequeTimeOut = timeoutUs;
  }

  /**
   * Nulling mOutputBufferInfo makes getRenderPts return 0 and getDecodeDelay return 0 afterwards.
   */
  public int release() {
    HYCodecLog.info(TAG, "release:" + mMediaCodec);
    releaseMediaCodec();
    mOutputSurface = null;
    mInputFormat = null;
    mOutputBufferInfo = null;
    if (mLogTimer != null) {
      mLogTimer.cancel();
    }
    return 0;
  }

  /**
   * Runs on the timer thread; the counters are reset so each line shows the last second.
   */
  private void printDecodeInfo() {
    HYCodecLog.info(TAG, "decoder input:" + mInputCount + ", output: " + mOutputCount + ", dequefail: " + mDequeueFailCount + ", release:" + mReleaseCount);
    mInputCount = 0;
    mOutputCount = 0;
    mDequeueFailCount = 0;
    mReleaseCount = 0;
  }

  private void createMediaCodec() {
    try {

      if (mLowDelayMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // On API 23 and up, the largest operating rate asks the codec to run as fast as it can.
        mInputFormat.setInteger("operating-rate", Short.MAX_VALUE);
      }

      HYCodecLog.info(TAG, "createMediaCodec format:" + mInputFormat.toString());
      mMediaCodec = MediaCodec.createDecoderByType(mInputFormat.getString(MediaFormat.KEY_MIME));
      mMediaCodec.configure(mInputFormat, mOutputSurface, null, 0);
      mMediaCodec.start();
      // Legacy buffer array, indexed by the input index in both decode paths and the header path.
      mInputBuffers = mMediaCodec.getInputBuffers();
      mIsInputExtrData = false;
      HYCodecLog.info(TAG, "createMediaCodec success" + " surface:" + mOutputSurface);
    } catch (Exception e) {
      HYCodecLog.error(TAG, "createMediaCodec failed:" + Log.getStackTraceString(e));
      try {
        // Any exception from this release, including when no codec exists yet, is caught so the
        // field still ends null.
        mMediaCodec.release();
      } catch (Exception e1) {
        HYCodecLog.error(TAG, "releaseMediaCodec failed:" + Log.getStackTraceString(e));
      }
      mMediaCodec = null;
    }
  }

  private void releaseMediaCodec() {
    HYCodecLog.info(TAG, "releaseMediaCodec:" + mMediaCodec);
    if (mMediaCodec != null) {
      try {
        // Errors from stop or release are logged and the fields are cleared anyway.
        mMediaCodec.stop();
        mMediaCodec.release();
      } catch (Exception e) {
        HYCodecLog.error(TAG, "releaseMediaCodec fail:" + Log.getStackTraceString(e));
      }
      mMediaCodec = null;
      mInputBuffers = null;
    }
  }
}

/*
 * Java side of a native software decoder from the native_decoder library: the constructor creates
 * it for a codec type, openDecoder opens it with the header and allocates mOutPicture, and decode
 * passes compressed bytes to the native side. setOutPicture copies frame size, pts, plane layout
 * and pixel bytes into mOutPicture and does nothing before openDecoder.
 */
package com.hy.androidcodec;

public class HYAndroidSoftDecoder {

  private static final String TAG = "HYAndroidSoftDecoder";
  public HYPictureData mOutPicture;

  public HYAndroidSoftDecoder(int codecType) {
    createDecoder(codecType);
  }

  public void openDecoder(byte[] extraData, int dataLen) {
    openNativeDecoder(extraData, dataLen);
    mOutPicture = new HYPictureData();
  }

  /**
   * Always closes first; a null header leaves the decoder closed.
   */
  public void restartDecoder(int codecType, byte[] extraData) {
    closeDecoder();
    if(extraData == null)
      return;
    createDecoder(codecType);
    openDecoder(extraData, extraData.length);
  }

  public int decode(byte[] decodeData , int dataLen, long pts) {
    return decodeNative(decodeData , dataLen, pts);
  }

  /**
   * No action is taken.
   */
  public void flush() {

  }

  public void setOutPicture(int width, int height, int imagePts,int planeDataSize,
                            int[] planeStride, int[] planeOffset, byte[] decodedData) {
    if(mOutPicture == null) {
      return;
    }
    mOutPicture.setiWidth(width);
    mOutPicture.setiHeight(height);
    mOutPicture.setiPts(imagePts);
    mOutPicture.setiPlaneDataSize(planeDataSize);
    mOutPicture.setiStrides(planeStride);
    mOutPicture.setiPlaneOffset(planeOffset);
    mOutPicture.setDecodedData(decodedData);
  }

  /**
   * Enables the native debug log when print is true; false leaves it unchanged.
   *
   * @param print true to enable the native debug log.
   */
  public static void setLogDebug(boolean print) {
    if (print) {
      setNativeLogDebug(0);
    }
  }

  public static native void setNativeLogDebug(int logLevel);

  public native boolean createDecoder(int codecType);

  public native void openNativeDecoder(byte[] extraData, int dataLen);

  public native int decodeNative(byte[] decodeData, int dataLen, long pts);

  public native int closeDecoder();

  public int release() {
    return closeDecoder();
  }

  static {
    // Loaded when the class is initialized, before any native method can run.
    System.loadLibrary("native_decoder");
  }
}

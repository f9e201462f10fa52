/*
 * Plain holder for one decoded picture: its size and pts, the byte array with its planes, and
 * per-plane int arrays for strides and offsets. The setters keep, and the getters return, the very
 * arrays passed in, so a change made through one reference shows through the other.
 */
package com.hy.androidcodec;

/**
 * One picture from the soft decoder: its size, pts and the planes inside decodedData.
 */
public class HYPictureData {
    private int iWidth;
    private int iHeight;
    private int iPts;
    private int iPlaneDataSize;
    private int[] iStrides;
    private int[] iPlaneOffset;
    private byte[] decodedData;

    public int getiWidth() { return iWidth; }
    public void setiWidth(int width) { this.iWidth = width; }

    public int getiHeight() { return iHeight; }
    public void setiHeight(int height) { this.iHeight = height; }

    public int getiPts() { return iPts; }
    public void setiPts(int pts) { this.iPts = pts; }

    public int getiPlaneDataSize() { return iPlaneDataSize; }
    public void setiPlaneDataSize(int size) { this.iPlaneDataSize = size; }

    public int[] getiStrides() { return iStrides; }
    public void setiStrides(int[] strides) { this.iStrides = strides; }

    public int[] getiPlaneOffset() { return iPlaneOffset; }
    public void setiPlaneOffset(int[] offsets) { this.iPlaneOffset = offsets; }

    public byte[] getDecodedData() { return decodedData; }
    public void setDecodedData(byte[] data) { this.decodedData = data; }
}

package com.dallevex.niko.broadcast.beautysdk;

import android.graphics.Bitmap;

import huya.com.libcommon.beautysdk.inter.OnBeautyProcessListener;
import huya.com.libcommon.beautysdk.inter.PostFrameProcessListener;

/**
 * Contract for the beauty-effect engine used while broadcasting: setup, tuning, frame hooks and
 * lifecycle.
 */
public interface IBeautyHelper {
    /**
     * Each index is the slot number for one effect; NONE uses -1 so it can never match a real
     * slot.
     */
    public enum BeautyIndex {
        RUDDY(0), // 红润
        SMOOTH(1), // 磨皮
        WHITE(2), // 美白
        BIG_EYE(3), // 大眼
        THIN_FACE(4), // 瘦脸
        SMALL_FACE(5), // 小脸
        /**
         * NONE is the only negative index; code that treats index as an array position must check
         * for it first.
         */
        NONE(-1);

        /**
         * Public and non-final, so any caller can change an effect's slot for the whole process.
         */
        public int index;

        private BeautyIndex(int index) {
            this.index = index;
        }
    }

    /**
     * 初始化特效
     */
    void initBeauty();

    /**
     * 设置特效的强度
     */
    void setBeautyLevel(int strength);

    /**
     * @param strength 磨皮，美白
     * @param red 红润
     */
    void setBeautyParam(int strength,int red);

    /**
     * 设置脸部参数
     */
    void setFaceParam(int value, int value1,int value2);

    /**
     * 设置美肤参数
     */
    void setSkinParam(int Hdyw, int Pzgd,int Dmgg,int Tczw);

    /**
     * 设置特效Bitmap
     *
     * @param bitmap bitmap
     */
    void setBitmap(Bitmap bitmap);

    /**
     * 设置特效监听
     *
     * @param listener OnBeautyProcessListener
     */
    void setBeautyProcessListener(OnBeautyProcessListener listener);

    /**
     * 设置视频后处理监听
     *
     * @param listener PostFrameProcessListener
     */
    void setPostFrameListener(PostFrameProcessListener listener);

    /**
     * 释放特效
     */
    void releaseBeauty();

    /**
     * 暂停特效
     */
    void pauseBeauty();

    /**
     * 恢复特效
     */
    void resumeBeauty();

    /**
     * 重置特效
     */
    void resetBeauty();


}

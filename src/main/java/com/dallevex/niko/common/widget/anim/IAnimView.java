/*
 * Contract for one animation player that NikoAnimView creates and drives. The source is set from a
 * file path or an assets path. start, pause and stop control playback, and release ends it. Loop,
 * listener, scale, alpha, progress and image settings are passed through from the wrapper.
 */
package com.dallevex.niko.common.widget.anim;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface IAnimView {
    void pause();

    void start();

    void stop();

    boolean isPlaying();

    void release();

    void setLoop(boolean loop);


    void setFilePath(String filePath);

    void setAssetsPath(String filePath);

    void setImageBitmap2(String key, Bitmap bitmap);

    void setProgress(float progress);

    void setListener(NikoAnimViewListener listener);

    void setScaleType(ImageView.ScaleType scaleType);

    void setImageResource(int  imageResource);


    void setDownloadTimeout(boolean downloadTimeout);

    void setAlpha(float alpha);
}

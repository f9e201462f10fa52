/*
 * Pairs a resource entry, whose filename serves as the download URL, with the local path where its
 * downloaded file is saved.
 */
package com.dallevex.niko.livingroom.manager.gift.download;

import com.dallevex.niko.livingroom.bean.GiftEffectResourceMd5List;

final class DownloadInfo {

    public GiftEffectResourceMd5List.Data data;
    public String savePath;

    public DownloadInfo(GiftEffectResourceMd5List.Data data, String savePath) {
        this.data = data;
        this.savePath = savePath;
    }


    /**
     * The manager uses this constructor and fills data and savePath afterwards.
     */
    public DownloadInfo() {

    }

    @Override
    public String toString() {
        return "DownloadInfo{" +
                "mData=" + data +
                ", mSavePath='" + savePath + '\'' +
                '}';
    }
}

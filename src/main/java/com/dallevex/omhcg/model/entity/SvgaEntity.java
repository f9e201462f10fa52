/*
 * Serializable holder, kept by @Keep, for an SVGA animation's path, its loaded SVGAVideoEntity,
 * and download and refresh flags.
 */
package com.dallevex.omhcg.model.entity;

import android.support.annotation.Keep;

import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.Serializable;

@Keep
public class SvgaEntity implements Serializable{
    public String svgPath;
    public SVGAVideoEntity svgaVideoEntity;
    public boolean isDownloading;
    public long startDownloadTime;
    public boolean isNeedRefreshUI;
}

/*
 * Download callbacks keyed by url: progress percent with the file path, state changes, and the
 * list of available types.
 */
package com.dallevex.sdk.api;

import java.util.List;

/**
 * 功能：点播下载的进度、状态与可下载类型回调
 */
public interface IHYVodDownloadListener {
    void onDownloadProgress(String url, int percent, String path);

    void onDownloadStatus(String url, HYConstant.DownloadState state);

    void onDownloadTypes(String url, List<Integer> types);
}

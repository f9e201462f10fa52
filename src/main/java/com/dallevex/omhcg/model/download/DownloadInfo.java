/*
 * Holds one download's url, file name, file path, total size and progress, and can be serialized
 * whole.
 */
package com.dallevex.omhcg.model.download;

import java.io.Serializable;

public class DownloadInfo implements Serializable{

    public static final long TOTAL_ERROR = -1;//获取进度失败

    public String url;
    public String fileName;
    public String filePath;
    public long total;
    public int progress;

}

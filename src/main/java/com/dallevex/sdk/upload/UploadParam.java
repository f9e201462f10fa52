/*
 * Holds one upload's settings as plain fields. setVideoPath also derives the file name, suffix and
 * length, which the setters below can override.
 */
package com.dallevex.sdk.upload;

/**
 * What one upload sends: the local file and the platform credentials. fid names the upload on this
 * device; vid is the id the platform gave the video (empty before the first init).
 */
public class UploadParam {
    /**
     * All strings start as "", so a getter returns null only after its setter was given null.
     */
    private String fid = "";
    private String vid = "";
    private String token = "";
    private String appid = "";
    private String version = "";
    private String videoPath = "";
    private String fileName = "";
    private String fileSuffix = "";
    private long fileLength;

    public String getFid() { return fid; }
    public void setFid(String fid) { this.fid = fid; }

    public String getVid() { return vid; }
    public void setVid(String vid) { this.vid = vid; }

    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }

    public String getAppid() { return appid; }
    public void setAppid(String appid) { this.appid = appid; }

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }

    public String getVideoPath() { return videoPath; }

    /**
     * Also fills the file name, suffix and length from the file ("a/b/clip.mp4" gives name "clip",
     * suffix "mp4").
     */
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath == null ? "" : videoPath;
        java.io.File file = new java.io.File(this.videoPath);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Splits at the last dot, and dot > 0 keeps a leading-dot name whole: "a.b.mp4" gives
        // "a.b" and "mp4", while ".mp4" gives ".mp4" and "".
        fileName = dot > 0 ? name.substring(0, dot) : name;
        fileSuffix = dot > 0 ? name.substring(dot + 1) : "";
        // File.length gives 0 for a missing file.
        fileLength = file.length();
    }

    public String getFileName() { return fileName; }
    /**
     * A later setVideoPath replaces a name, suffix or length set here, so the order of calls
     * matters.
     */
    public void setFileName(String fileName) { this.fileName = fileName; }

    public String getFileSuffix() { return fileSuffix; }
    public void setFileSuffix(String fileSuffix) { this.fileSuffix = fileSuffix; }

    public long getFileLength() { return fileLength; }
    public void setFileLength(long fileLength) { this.fileLength = fileLength; }
}

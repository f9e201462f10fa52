/*
 * Records a cached file's path and last-modified time so trimCache can sort files oldest first.
 */
package com.dallevex.niko.common.config.serviceapi.response;

public class AdFileBean implements Comparable{

    private long lastModified;
    private String absolutePath;

    @Override
    public int compareTo(Object o) {
        return compareByLastModified((AdFileBean)o);
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public String getAbsolutePath() {
        return absolutePath;
    }

    public void setAbsolutePath(String absolutePath) {
        this.absolutePath = absolutePath;
    }

    /**
     * Orders by lastModified ascending: a file modified at 100 compared with one at 200 returns -1
     * and sorts first. The cast in compareTo throws for other types.
     */
    public int compareByLastModified(AdFileBean object2) {
        if(object2.lastModified < this.lastModified){
            return 1;
        }else if(object2.lastModified == this.lastModified){
            return 0;
        }else{
            return -1;
        }
    }
}

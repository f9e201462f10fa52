/*
 * Serializable log upload settings: a size and interval for each of wifi, m4g and m3g, an
 * openUpload value and a list of game ids.
 */
package com.dallevex.omhcg.model.entity;

import android.support.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class LogConfig implements Serializable{
    public NetProperty wifi;
    public NetProperty m4g;
    public NetProperty m3g;
    public int openUpload;
    public List<Integer> gameIds;

    /**
     * NetProperty is an inner, non-static class, so creating one needs a LogConfig instance, as in
     * config.new NetProperty(size, interval).
     */
    public class NetProperty implements Serializable{

        public NetProperty(long size, long interval) {
            this.size = size;
            this.interval = interval;
        }

        public long size;
        public long interval;
    }
}

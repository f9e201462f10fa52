/*
 * Holds three flags for a data reporting session in a lazily created singleton: whether a session
 * exists, whether data has been reported, and whether reporting is paused. Each flag is volatile
 * and read or written on its own, with no checks tying them together. reset sets all three back to
 * false.
 */
package com.dallevex.niko.livingroom.manager;

public class LivingDataSessionManager {

    private static volatile LivingDataSessionManager instance;

    private volatile boolean sessionActive;
    private volatile boolean dataReported;
    private volatile boolean dataPaused;

    private LivingDataSessionManager() {
    }

    public static LivingDataSessionManager getInstance() {
        if (instance == null) {
            synchronized (LivingDataSessionManager.class) {
                if (instance == null) {
                    instance = new LivingDataSessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 数据上报Session 是否存在
     */
    public boolean getSessionActive() {
        return sessionActive;
    }

    public void setSessionActive(boolean sessionActive) {
        this.sessionActive = sessionActive;
    }

    public boolean getDataReported() {
        return dataReported;
    }

    /**
     * 数据是否已经上报
     */
    public void setDataReported(boolean dataReported) {
        this.dataReported = dataReported;
    }

    public boolean getDataPaused() {
        return dataPaused;
    }

    /**
     * 是否暂停数据上报
     */
    public void setDataPaused(boolean dataPaused) {
        this.dataPaused = dataPaused;
    }

    /**
     * Clears every flag at once, as after a session ends.
     */
    public void reset() {
        dataReported = false;
        sessionActive = false;
        dataPaused = false;
    }
}

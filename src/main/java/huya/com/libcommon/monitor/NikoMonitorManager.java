/*
 * Keeps one process-wide instance of each monitor collector, so every caller shares the same
 * collector state, such as the per-page timings kept by NikoListPageCollector. The first
 * getInstance call makes sure PokoMonitorManager exists, then init creates every collector once.
 * The getters hand out those same objects for the life of the process.
 */
package huya.com.libcommon.monitor;

import com.dallevex.omhcg.base.report.PokoMonitorManager;

/**
 * 监控类
 */
public class NikoMonitorManager {
    //************************** property *****************************
    private static NikoMonitorManager sInstance;

    /**
     * Each field is assigned once in init() during construction and never reassigned, so callers
     * can keep the returned references.
     */
    private NikoSendGiftCollector mNikoSendGiftCollector;
    private NikoFollowCollector mNikoFollowCollector;
    private NikoGetLivingRoomInfoCollector mNikoGetLivingRoomInfoCollector;
    private NikoStartLiveCollector mNikoStartLiveCollector;
    private NikoGetPushUrlCollector mNikoGetPushUrlCollector;
    private NikoGetLocationCollector mNikoGetLocationCollector;
    private NikoVideoQualityCollector mNikoVideoQualityCollector;
    private NikoQualityBeginLiveCollector mNikoQualityBeginLiveCollector;
    private NikoErrorReporter mNikoErrorReporter;
    private NikoListPageCollector mNikoListPageCollector;
    private NikoFragmentCollector mNikoFragmentCollector;

    //******************************* init ****************************
    private NikoMonitorManager() {
        //先初始化 PokoMonitorManager
        PokoMonitorManager.getInstance();
        // Runs after PokoMonitorManager.getInstance(), so the collectors are built only once that
        // manager has been created.
        init();
    }

    /**
     * The check and creation both sit inside the class lock, so concurrent first calls build only
     * one instance. Every call takes the lock, even after creation.
     */
    public static NikoMonitorManager getInstance() {
        synchronized (NikoMonitorManager.class) {
            if (sInstance == null) {
                sInstance = new NikoMonitorManager();
            }
        }
        return sInstance;
    }

    /**
     * Creates each collector with its default constructor; none of them receives arguments or a
     * reference to this manager.
     */
    private void init() {
        mNikoSendGiftCollector = new NikoSendGiftCollector();
        mNikoFollowCollector = new NikoFollowCollector();
        mNikoGetLivingRoomInfoCollector = new NikoGetLivingRoomInfoCollector();
        mNikoStartLiveCollector = new NikoStartLiveCollector();
        mNikoGetPushUrlCollector = new NikoGetPushUrlCollector();
        mNikoGetLocationCollector = new NikoGetLocationCollector();
        mNikoVideoQualityCollector = new NikoVideoQualityCollector();
        mNikoQualityBeginLiveCollector = new NikoQualityBeginLiveCollector();
        mNikoListPageCollector = new NikoListPageCollector();
        mNikoFragmentCollector = new NikoFragmentCollector();
        mNikoErrorReporter = new NikoErrorReporter();
    }

    //******************************* getter setter ****************************

    public NikoSendGiftCollector getNikoSendGiftCollector() {
        return mNikoSendGiftCollector;
    }

    public NikoFollowCollector getNikoFollowCollector() {
        return mNikoFollowCollector;
    }

    public NikoGetLivingRoomInfoCollector getNikoGetLivingRoomInfoCollector() {
        return mNikoGetLivingRoomInfoCollector;
    }

    public NikoStartLiveCollector getNikoStartLiveCollector() {
        return mNikoStartLiveCollector;
    }

    public NikoGetPushUrlCollector getNikoGetPushUrlCollector() {
        return mNikoGetPushUrlCollector;
    }

    public NikoGetLocationCollector getNikoGetLocationCollector() {
        return mNikoGetLocationCollector;
    }

    public NikoVideoQualityCollector getNikoVideoQualityCollector() {
        return mNikoVideoQualityCollector;
    }

    public NikoQualityBeginLiveCollector getNikoQualityBeginLiveCollector() {
        return mNikoQualityBeginLiveCollector;
    }

    public NikoErrorReporter getNikoErrorReporter() {
        return mNikoErrorReporter;
    }

    public NikoListPageCollector getNikoListPageCollector() {
        return mNikoListPageCollector;
    }

    public NikoFragmentCollector getNikoFragmentCollector() {
        return mNikoFragmentCollector;
    }
}

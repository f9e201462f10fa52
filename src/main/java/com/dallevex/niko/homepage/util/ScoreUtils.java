/*
 * Tracks first-install and first-day state in the home preference file, and also holds a lazily
 * built singleton with a Gson instance. isFirstInstall caches its answer in a static field for the
 * life of the process, and it clears the stored FIRST_INSTALL flag the first time it finds the
 * flag true. isFirstDayWindow reads that same flag and turns it off once more than a day has
 * passed since the stored first timestamp. Because both methods write FIRST_INSTALL, a call to
 * isFirstInstall makes isFirstDayWindow return false from then on.
 */
package com.dallevex.niko.homepage.util;

import com.google.gson.Gson;
import com.dallevex.niko.common.utils.TimeUtils;
import com.dallevex.niko.homepage.data.bean.ScoreBean;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.SharedPreferenceManager;

import huya.com.libcommon.utils.GsonUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class ScoreUtils {

    private static final String SCORE_CONFIG_FILE = "score_config.json";
    private static final long ONE_DAY_MILLIS = 86400000L;
    private static final long TWO_DAYS_MILLIS = 172800000L;
    private static ScoreUtils instance;
    private Gson gson;
    private HashMap<Integer, ScoreBean> scoreBeans;
    /**
     * -1 means not read yet. 0 means this process found the first-install flag set, and 1 means it
     * did not.
     */
    private static int sFirstInstallState = -1;

    /**
     * Points into the app's internal files directory. It is computed when the singleton is built,
     * so BaseApp.getInstance must return the application by then.
     */
    private final String configPath = BaseApp.getInstance().getFilesDir().getAbsolutePath() + File.separator + SCORE_CONFIG_FILE;

    private ScoreUtils() {
        gson = GsonUtil.getInstance();
    }

    public static ScoreUtils getInstance() {
        if (instance == null) {
            synchronized (ScoreUtils.class) {
                // The second check inside the lock keeps a thread that waited on the lock from
                // building another instance.
                if (instance == null) instance = new ScoreUtils();
            }
        }

        return instance;
    }

    public static boolean isFirstInstall() {
        if (sFirstInstallState == -1) {
            sFirstInstallState = SharedPreferenceManager.getBoolean(HomeConstant.HOME_PREFERENCE, HomeConstant.FIRST_INSTALL, true) ? 0 : 1;
            // The flag is cleared right away, so every later process gets 1 while this process
            // keeps answering true.
            if (sFirstInstallState == 0) {
                SharedPreferenceManager.setBoolean(HomeConstant.HOME_PREFERENCE, HomeConstant.FIRST_INSTALL, false);
            }
        }
        return sFirstInstallState == 0;
    }

    public static boolean isFirstDayWindow() {
        if (SharedPreferenceManager.getBoolean(HomeConstant.HOME_PREFERENCE, HomeConstant.FIRST_INSTALL, true)) {
            long firstClickTimeStamp = SharedPreferenceManager.getLong(HomeConstant.HOME_PREFERENCE, HomeConstant.FIRST_IN_TIME, 0);
            // Example: with the first timestamp at T, a call at T plus 25 hours is over 86400000
            // ms, so it returns false and turns the install flag off for good. With no timestamp
            // stored yet, it records the current time and returns true.
            if (firstClickTimeStamp > 0) {
                long currentTime = System.currentTimeMillis();
                boolean result = currentTime - firstClickTimeStamp <= ONE_DAY_MILLIS;
                if (!result) {
                    SharedPreferenceManager.setBoolean(HomeConstant.HOME_PREFERENCE, HomeConstant.FIRST_INSTALL, false);
                }
                return result;
            } else {
                SharedPreferenceManager.setLong(HomeConstant.HOME_PREFERENCE, HomeConstant.FIRST_IN_TIME, System.currentTimeMillis());
            }
            return true;
        } else {
            return false;
        }
    }

    public static boolean isWithinFirstDay() {
        long firstClickTimeStamp = SharedPreferenceManager.getLong(HomeConstant.HOME_PREFERENCE, HomeConstant.FIRST_IN_TIME, 0);
        long currentTime = System.currentTimeMillis();
        // With no stored timestamp, the default 0 makes the difference the whole current time, so
        // this returns false.
        return currentTime - firstClickTimeStamp <= ONE_DAY_MILLIS;
    }

    public static boolean isNewDateToday() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = dateFormat.format(new Date());
        String firstClickDate = SharedPreferenceManager.getString(HomeConstant.HOME_PREFERENCE, HomeConstant.FIRST_DATE, null);
        // The first call stores today's date and returns false. Later calls defer to
        // TimeUtils.isYesterdayDate, and the stored date is never updated here.
        if (firstClickDate == null) {
            SharedPreferenceManager.setString(HomeConstant.HOME_PREFERENCE, HomeConstant.FIRST_DATE, currentDate);
            return false;
        } else {
            return TimeUtils.isYesterdayDate(firstClickDate, dateFormat);
        }
    }


    public static boolean hasUp() {
        return SharedPreferenceManager.getBoolean(HomeConstant.HOME_PREFERENCE, HomeConstant.HAS_UP, false);
    }

    public static String getTag() {
        return "b";
    }

    private void release() {
        instance = null;
    }


}

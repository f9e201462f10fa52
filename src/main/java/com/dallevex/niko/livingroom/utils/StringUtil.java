/*
 * Builds the localized noble expiry text from the expiry of the highest-level noble entry,
 * formatted as month-day-year.
 */
package com.dallevex.niko.livingroom.utils;

import com.dallevex.niko.common.utils.TimeUtils;
import com.dallevex.omhcg.MyApplication;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.UserNobleInfo;

import java.util.ArrayList;
import java.util.Calendar;

public class StringUtil {

    /**
     * 获取贵族到期时间
     */
    public static String formatNobleValidDate(ArrayList<UserNobleInfo> nobleInfos) {

        Calendar cal = TimeUtils.calendarOf(getHighestNobleExpiry(nobleInfos));

        int year = cal.get(Calendar.YEAR);
        // Calendar months count from 0, hence the +1; there is no zero padding, so month 3 and day
        // 5 start the text as 3-5-.
        int month = cal.get(Calendar.MONTH) + 1;

        int day = cal.get(Calendar.DAY_OF_MONTH);

        String time = month + "-" + day + "-" + year;
        return MyApplication.getInstance().getString(R.string.nobleman_valid_date, time);
    }

    /**
     * Takes the expiry of the first entry with the strictly highest level; levels of 0 or less are
     * skipped, and an empty list gives 0.
     */
    private static long getHighestNobleExpiry(ArrayList<UserNobleInfo> nobles) {
        int nobleLevel = 0;
        long validateTo = 0;
        for (UserNobleInfo nobleInfo : nobles) {
            if (nobleInfo.getNobleLevel() > nobleLevel) {
                nobleLevel = nobleInfo.getNobleLevel();
                validateTo = nobleInfo.validateTo;
            }
        }
        return validateTo;
    }
}

/*
 * Holds a status int and a list of ints, and decides once per calendar day whether to show a
 * guide, keeping the last-shown time under the key vipDailyGuide through KVUtils. Call
 * recordShowedDailyGuide after showing; otherwise needShowDailyGuide keeps returning true all day.
 */
package com.dallevex.omhcg.model.entity;

import com.dallevex.omhcg.util.KVUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NobleOpenGuideConfig {
    final static String vipDailyGuide = "vipDailyGuide";//记录上次弹出引导的时间戳

    private int status;
    private List<Integer> show;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Integer> getShow() {
        return show;
    }

    public void setShow(List<Integer> show) {
        this.show = show;
    }

    /**
     * Compares yyyy-MM-dd strings in the default time zone; when nothing is stored, 0L formats as
     * 1970-01-01, which differs from today, so the method returns true.
     */
    public boolean needShowDailyGuide(){
        long lastShowTime = KVUtils.getLong(vipDailyGuide,0L);
        Date lastShowDate = new Date(lastShowTime);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        boolean sameDay = simpleDateFormat.format(new Date())
                                          .equals(simpleDateFormat.format(lastShowDate));
        return !sameDay;
    }

    public void recordShowedDailyGuide(){
        KVUtils.putLong(vipDailyGuide,new Date().getTime());
    }
}

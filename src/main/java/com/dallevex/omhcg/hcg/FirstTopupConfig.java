/*
 * Holds the settings for a first-top-up promotion as a JCE struct: an on/off flag, a version
 * limit, a popup delay, activity and task ids, a list of gift items, two image URLs and a popup
 * display value. writeTo emits tags 0 to 8, leaving out gifts and the two URLs when they are null.
 * readFrom reads the same tags and decodes the gift list against a static one-element template
 * list. The defaults are not all zero (open starts true and popDisplay starts -1), and readFrom's
 * fallbacks keep those defaults on a fresh instance when a tag is missing.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

//配置
public final class FirstTopupConfig extends JceStruct implements Cloneable {

    /**
     * Defaults to true rather than false, so a new instance, or a fresh one read from a stream
     * without tag 0, counts as open.
     */
    public boolean open = true;//是否开启
    public int appVerLimit = 0;//弹窗版本
    public int livingPopDelay = 0;//上麦后开启弹窗延迟时间
    public long actId = 0;//活动id
    public long taskId = 0;//任务id
    /**
     * Starts as null, so a default instance writes no tag 5 at all, unlike the empty-string URL
     * fields, which are still written.
     */
    public ArrayList<PropsItemExt> gifts = null;//赠送礼物
    public String remindImgUrl = "";//标题图片
    public String prizeImgUrl = "";//弹窗奖品图片
    /**
     * Defaults to -1 rather than 0, and tag 8 is always written, so a receiver gets -1 whenever
     * this was never set.
     */
    public int popDisplay = -1;

    public FirstTopupConfig() {
    }

    /**
     * The gifts list is stored by reference, so later changes by the caller to that list change
     * this config as well.
     */
    public FirstTopupConfig(boolean open, int appVerLimit, int livingPopDelay, long actId, long taskId, ArrayList<PropsItemExt> gifts, String remindImgUrl, String prizeImgUrl, int popDisplay) {
        this.open = open;
        this.appVerLimit = appVerLimit;
        this.livingPopDelay = livingPopDelay;
        this.actId = actId;
        this.taskId = taskId;
        this.gifts = gifts;
        this.remindImgUrl = remindImgUrl;
        this.prizeImgUrl = prizeImgUrl;
        this.popDisplay = popDisplay;
    }

    public boolean getOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public int getAppVerLimit() {
        return appVerLimit;
    }

    public void setAppVerLimit(int appVerLimit) {
        this.appVerLimit = appVerLimit;
    }

    public int getLivingPopDelay() {
        return livingPopDelay;
    }

    public void setLivingPopDelay(int livingPopDelay) {
        this.livingPopDelay = livingPopDelay;
    }

    public long getActId() {
        return actId;
    }

    public void setActId(long actId) {
        this.actId = actId;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public ArrayList<PropsItemExt> getGifts() {
        return gifts;
    }

    public void setGifts(ArrayList<PropsItemExt> gifts) {
        this.gifts = gifts;
    }

    public String getRemindImgUrl() {
        return remindImgUrl;
    }

    public void setRemindImgUrl(String remindImgUrl) {
        this.remindImgUrl = remindImgUrl;
    }

    public String getPrizeImgUrl() {
        return prizeImgUrl;
    }

    public void setPrizeImgUrl(String prizeImgUrl) {
        this.prizeImgUrl = prizeImgUrl;
    }

    public int getPopDisplay() {
        return popDisplay;
    }

    public void setPopDisplay(int popDisplay) {
        this.popDisplay = popDisplay;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument is unequal. gifts is compared as one list object through JceUtil, and
        // the other eight fields are compared one by one.
        if (null == o)
            return false;

        FirstTopupConfig t = (FirstTopupConfig) o;
        return (JceUtil.equals(this.open, t.open)
                && JceUtil.equals(this.appVerLimit, t.appVerLimit)
                && JceUtil.equals(this.livingPopDelay, t.livingPopDelay)
                && JceUtil.equals(this.actId, t.actId)
                && JceUtil.equals(this.taskId, t.taskId)
                && JceUtil.equals((Object) this.gifts, (Object) t.gifts)
                && JceUtil.equals((Object) this.remindImgUrl, (Object) t.remindImgUrl)
                && JceUtil.equals((Object) this.prizeImgUrl, (Object) t.prizeImgUrl)
                && JceUtil.equals(this.popDisplay, t.popDisplay));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Tags 0 to 8 are written in order; only gifts and the two image URLs depend on being
        // non-null.
        os.write(this.open, 0);
        os.write(this.appVerLimit, 1);
        os.write(this.livingPopDelay, 2);
        os.write(this.actId, 3);
        os.write(this.taskId, 4);
        if (null != this.gifts) {
            os.write(this.gifts, 5);
        }
        if (null != this.remindImgUrl) {
            os.write(this.remindImgUrl, 6);
        }
        if (null != this.prizeImgUrl) {
            os.write(this.prizeImgUrl, 7);
        }
        os.write(this.popDisplay, 8);
    }

    /**
     * Shared static template for decoding tag 5. readFrom passes it to is.read but never modifies
     * it.
     */
    static ArrayList<PropsItemExt> cache_gifts = new ArrayList<>();

    static {
        // Runs once when the class loads. The one default PropsItemExt gives the reader an element
        // instance to take the type from, which a bare generic list cannot supply at run time
        // because of type erasure.
        cache_gifts.add(new PropsItemExt());
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Each read passes the field's current value as its fallback with required set to false.
        // On a fresh instance, a stream lacking tags 0 and 8 therefore leaves open as true and
        // popDisplay as -1.
        this.open = is.read(open, 0, false);
        this.appVerLimit = is.read(appVerLimit, 1, false);
        this.livingPopDelay = is.read(livingPopDelay, 2, false);
        this.actId = is.read(actId, 3, false);
        this.taskId = is.read(taskId, 4, false);
        // The cast to Object selects is.read's generic overload. That overload returns Object,
        // hence the unchecked cast back to ArrayList<PropsItemExt>.
        this.gifts = (ArrayList<PropsItemExt>) is.read((Object) cache_gifts, 5, false);
        this.remindImgUrl = is.readString(6, false);
        this.prizeImgUrl = is.readString(7, false);
        this.popDisplay = is.read(popDisplay, 8, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // The level parameter is only the display depth; each field is printed under its own name
        // in tag order.
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.open, "open");
        _os.display(this.appVerLimit, "appVerLimit");
        _os.display(this.livingPopDelay, "livingPopDelay");
        _os.display(this.actId, "actId");
        _os.display(this.taskId, "taskId");
        _os.display(this.gifts, "gifts");
        _os.display(this.remindImgUrl, "remindImgUrl");
        _os.display(this.prizeImgUrl, "prizeImgUrl");
        _os.display(this.popDisplay, "popDisplay");
    }

    /**
     * Fixed literal names that must be edited by hand if the class moves.
     */
    public String className() {
        return "hcg.FirstTopupConfig";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.FirstTopupConfig";
    }
}

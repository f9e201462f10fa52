/*
 * Holds a monthly award result for one person: a name, a face image URL, two coin amounts, a list
 * of task items, an award ratio and an integer status. It converts them to and from JCE tagged
 * binary form under tags 0 to 6. readFrom decodes the task list through a static prototype list
 * shared by all instances and built on first use. equals and display cover all seven fields in tag
 * order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 报名有礼月详情
 */
public final class AnchorEnrollTaskAwardMonthRsp extends JceStruct implements Cloneable {
    /**
     * Sample for decoding tag 4, created once on the first readFrom call and reused by every later
     * call on any instance.
     */
    static ArrayList<TaskItem> cache_vTaskItem;

    /**
     * Field initializers run first, so this re-stores the defaults: empty strings, zeros, and a
     * null task list.
     */
    public AnchorEnrollTaskAwardMonthRsp() {
        setSUserName(sUserName);
        setSFaceUrl(sFaceUrl);
        setICoin(iCoin);
        setICoinAward(iCoinAward);
        setVTaskItem(vTaskItem);
        setAwardRatio(awardRatio);
        setSStatus(sStatus);
    }

    /**
     * Stores every argument unchecked. The task list is kept by reference, and null strings or a
     * null list are later omitted by writeTo.
     */
    public AnchorEnrollTaskAwardMonthRsp(String sUserName, String sFaceUrl, int iCoin, int iCoinAward, ArrayList<TaskItem> vTaskItem, int awardRatio, int sStatus) {
        setSUserName(sUserName);
        setSFaceUrl(sFaceUrl);
        setICoin(iCoin);
        setICoinAward(iCoinAward);
        setVTaskItem(vTaskItem);
        setAwardRatio(awardRatio);
        setSStatus(sStatus);
    }

    //艺人名称
    public String sUserName = "";

    //艺人头像
    public String sFaceUrl = "";

    //收益
    public int iCoin = 0;

    //收益奖励
    public int iCoinAward = 0;

    //日常任务完成项
    public ArrayList<TaskItem> vTaskItem = null;

    //奖励加成比例
    public int awardRatio = 0;

    //状态
    public int sStatus = 0;

    public String getSUserName() {
        return sUserName;
    }

    public void setSUserName(String sUserName) {
        this.sUserName = sUserName;
    }

    public String getSFaceUrl() {
        return sFaceUrl;
    }

    public void setSFaceUrl(String sFaceUrl) {
        this.sFaceUrl = sFaceUrl;
    }

    public int getICoin() {
        return iCoin;
    }

    public void setICoin(int iCoin) {
        this.iCoin = iCoin;
    }

    public int getICoinAward() {
        return iCoinAward;
    }

    public void setICoinAward(int iCoinAward) {
        this.iCoinAward = iCoinAward;
    }

    public ArrayList<TaskItem> getVTaskItem() {
        return vTaskItem;
    }

    public void setVTaskItem(ArrayList<TaskItem> vTaskItem) {
        this.vTaskItem = vTaskItem;
    }

    public int getAwardRatio() {
        return awardRatio;
    }

    public void setAwardRatio(int awardRatio) {
        this.awardRatio = awardRatio;
    }

    public int getSStatus() {
        return sStatus;
    }

    public void setSStatus(int sStatus) {
        this.sStatus = sStatus;
    }

    /**
     * Requires an exact class match. The task list is cast to Object to use JceUtil's general
     * object comparison.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AnchorEnrollTaskAwardMonthRsp other = (AnchorEnrollTaskAwardMonthRsp) o;
        return (JceUtil.equals(sUserName, other.sUserName) &&
                JceUtil.equals(sFaceUrl, other.sFaceUrl) &&
                JceUtil.equals(iCoin, other.iCoin) &&
                JceUtil.equals(iCoinAward, other.iCoinAward) &&
                JceUtil.equals((Object) vTaskItem, (Object) other.vTaskItem) &&
                JceUtil.equals(awardRatio, other.awardRatio) &&
                JceUtil.equals(sStatus, other.sStatus));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Copying is done only by the superclass clone. The catch is not expected to run because the
     * class implements Cloneable; if it did, null would be returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    /**
     * Null strings and a null task list are skipped. The four integers, sStatus included, are
     * written unconditionally as numbers under tags 2, 3, 5 and 6.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != sUserName) {
            _os.write(sUserName, 0);
        }
        if (null != sFaceUrl) {
            _os.write(sFaceUrl, 1);
        }
        _os.write(iCoin, 2);
        _os.write(iCoinAward, 3);
        if (null != vTaskItem) {
            _os.write(vTaskItem, 4);
        }
        _os.write(awardRatio, 5);
        _os.write(sStatus, 6);
    }

    /**
     * Reads tags in the order they are written, all optional. Numeric reads fall back to the
     * current field value when their tag is absent.
     */
    public void readFrom(JceInputStream _is) {
        setSUserName(_is.readString(0, false));
        setSFaceUrl(_is.readString(1, false));
        setICoin(_is.read(this.iCoin, 2, false));
        setICoinAward(_is.read(this.iCoinAward, 3, false));
        // Lazily create the element sample: one empty TaskItem in a list tells the stream how to
        // decode each entry of tag 4.
        if (null == cache_vTaskItem) {
            cache_vTaskItem = new ArrayList<TaskItem>();
            TaskItem tmp = new TaskItem();
            cache_vTaskItem.add(tmp);
        }

        setVTaskItem((ArrayList<TaskItem>) _is.read((Object) cache_vTaskItem, 4, false));
        setAwardRatio(_is.read(this.awardRatio, 5, false));
        setSStatus(_is.read(this.sStatus, 6, false));
    }

    /**
     * Appends each field with its name at the given indent level into the builder, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sUserName, "sUserName");
        _ds.display(sFaceUrl, "sFaceUrl");
        _ds.display(iCoin, "iCoin");
        _ds.display(iCoinAward, "iCoinAward");
        _ds.display(vTaskItem, "vTaskItem");
        _ds.display(awardRatio, "awardRatio");
        _ds.display(sStatus, "sStatus");
    }

    /**
     * Returns the short type name; fullClassName below adds the com.duowan prefix.
     */
    public String className() {
        return "Show.AnchorEnrollTaskAwardMonthRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.AnchorEnrollTaskAwardMonthRsp";
    }
}

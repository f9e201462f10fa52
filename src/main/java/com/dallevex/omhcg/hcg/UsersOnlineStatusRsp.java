/*
 * Carries a list of online-status entries and a long timestamp, and moves them to and from the JCE
 * tagged binary format. writeTo puts the list under tag 0 only when it is non-null, and the
 * timestamp under tag 1. readFrom reads the same two tags, using a shared static list seeded with
 * one OnlineStatus as the shape for decoding list elements. equals compares both fields, display
 * prints them with their labels, and hashCode returns 0 for every instance.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 用户的在线状态的返回
 */
public final class UsersOnlineStatusRsp extends JceStruct implements Cloneable {

    /**
     * Prototype list shared by every instance and handed to the stream when reading tag 0. Its
     * single element, added in the static block below, tells the reader which type to build for
     * each decoded element.
     */
    static ArrayList<OnlineStatus> cache_onlineStatusList = new ArrayList<>();
    public ArrayList<OnlineStatus> onlineStatusList = null;
    public long currTime = 0L;

    public UsersOnlineStatusRsp() {
    }

    public UsersOnlineStatusRsp(ArrayList<OnlineStatus> onlineStatusList, long currTime) {
        this.onlineStatusList = onlineStatusList;
        this.currTime = currTime;
    }

    public ArrayList<OnlineStatus> getOnlineStatusList() {
        return onlineStatusList;
    }

    public void setOnlineStatusList(ArrayList<OnlineStatus> onlineStatusList) {
        this.onlineStatusList = onlineStatusList;
    }

    public long getCurrTime() {
        return currTime;
    }

    public void setCurrTime(long currTime) {
        this.currTime = currTime;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) return false;
        UsersOnlineStatusRsp rsp = (UsersOnlineStatusRsp) o;
        return (JceUtil.equals((Object) onlineStatusList, (Object) rsp.onlineStatusList)) && (JceUtil.equals(currTime, rsp.currTime));
    }

    /**
     * Append this JceStruct object to a StringBuilder object.
     *
     * @param sb The StringBuilder object which the current object combined to.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(onlineStatusList, "onlineStatusList");
        jd.display(currTime, "currTime");
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The tags here must match those in readFrom: list at 0, time at 1. A null list writes
     * nothing, so a reader finds tag 0 absent.
     */
    public void writeTo(JceOutputStream os) {
        if (null != onlineStatusList) {
            os.write(onlineStatusList, 0);
        }
        os.write(currTime, 1);
    }

    public void readFrom(JceInputStream is) {
        onlineStatusList = (ArrayList<OnlineStatus>) is.read((Object) cache_onlineStatusList, 0, false);
        // The current value is passed as the fallback, so a stream without tag 1 leaves currTime
        // unchanged, which is 0 on a fresh object.
        currTime = is.read(currTime, 1, false);
    }

    public String className() {
        return "hcg.UsersOnlineStatusRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UsersOnlineStatusRsp";
    }

    static {
        OnlineStatus temp = new OnlineStatus();
        cache_onlineStatusList.add(temp);
    }
}

/*
 * Carries a list of OnlineStatus structs plus a long as a JCE struct and converts it to and from
 * the tagged binary stream. The list goes under tag 0 and is omitted while null; the long goes
 * under tag 1 on every write. readFrom decodes tag 0 using a static one-element list as a type
 * template, then reads tag 1 with the current value as the default. display prints both with
 * labels.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 在线状态列表
 */
public final class OnlineStatusListRsp extends JceStruct implements Cloneable {

    /**
     * Null by default and omitted from the stream while null; an empty but non-null list is still
     * written under tag 0.
     */
    public ArrayList<OnlineStatus> onlineStatusList = null;
    public long currTime = 0;

    public OnlineStatusListRsp() {
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are seen
     * here too.
     */
    public OnlineStatusListRsp(ArrayList<OnlineStatus> onlineStatusList, long currTime) {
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

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        OnlineStatusListRsp t = (OnlineStatusListRsp) o;
        // Both lists are passed as Object, so JceUtil compares them as objects, and through the
        // list, each OnlineStatus with its own equals.
        return (JceUtil.equals((Object) onlineStatusList, (Object) t.onlineStatusList))
                && (JceUtil.equals(currTime, t.currTime));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Only the list can be skipped; currTime always goes out under tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (onlineStatusList != null) {
            _os.write(onlineStatusList, 0);
        }

        _os.write(currTime, 1);
    }

    /**
     * Template for decoding tag 0. Generic erasure hides the element type at runtime, so the
     * static block adds one OnlineStatus for the stream to inspect.
     */
    static ArrayList<OnlineStatus> cache_onlineStatusList = new ArrayList<OnlineStatus>();

    static {
        OnlineStatus temp = new OnlineStatus();
        cache_onlineStatusList.add(temp);
    }

    public void readFrom(JceInputStream _is) {
        // The stream returns a plain Object, hence the unchecked cast back to the list type.
        this.onlineStatusList = (ArrayList<OnlineStatus>) _is.read((Object) cache_onlineStatusList, 0, false);
        // Keeps currTime's current value when tag 1 is absent, since required is false.
        this.currTime = _is.read(currTime, 1, false);
    }

    /**
     * Lists are rendered element by element by JceDisplayer at the given level, followed by
     * currTime.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(onlineStatusList, "onlineStatusList");

        _ds.display(currTime, "currTime");
    }

    /**
     * Fixed name strings; they are not derived from the class and must be updated by hand if it
     * moves.
     */
    public String className() {
        return "hcg.OnlineStatusListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.OnlineStatusListRsp";
    }

}

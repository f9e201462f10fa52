/*
 * Response message describing group configuration: icon URLs, a list of minute values, a member
 * limit, a map from integer keys to strings, and three integer settings, carried under JCE tags 0
 * to 6 in field order. writeTo and readFrom must keep the same tag for each field. The three
 * static templates give the reader element types for the list and map fields. The int fields are
 * written every time, while the collection fields are written only when non-null. display prints
 * all seven fields in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class GetGroupConfigRsp extends JceStruct implements Cloneable {
    /**
     * Decoding template for tag 0; its single empty-string element is there only so the reader
     * knows the list holds strings.
     */
    static ArrayList<String> cache_iconUrls = new ArrayList<>();
    /**
     * Decoding template for tag 1, filled in the static block with one Integer sample so the
     * reader knows the element type.
     */
    static ArrayList<Integer> cache_forbitMinutes;
    /**
     * Decoding template for tag 3, filled in the static block with one Integer-to-String entry as
     * the type sample for keys and values.
     */
    static Map<Integer, String> cache_perms;
    public ArrayList<String> iconUrls = null;
    public ArrayList<Integer> forbitMinutes = null;
    /**
     * Plain int with default 0; unlike the collection fields it can never be null, so writeTo
     * always emits tag 2.
     */
    public int memberLimit = 0;
    public Map<Integer, String> perms = null;
    public int msgIntervalSeconds = 0;
    public int refIntervalSeconds = 0;
    public int managerAtTimes = 0;

    static {
        // Each template gets exactly one sample entry: an empty string, the Integer 0 and the pair
        // 0 to empty string give the element and key or value types. None of them are
        // configuration values.
        cache_iconUrls.add("");
        cache_forbitMinutes = new ArrayList<>();
        cache_forbitMinutes.add(0);
        cache_perms = new HashMap();
        cache_perms.put(0, "");
    }

    public GetGroupConfigRsp() {
    }

    public GetGroupConfigRsp(ArrayList<String> iconUrls, ArrayList<Integer> forbitMinutes, int memberLimit, Map<Integer, String> perms, int msgIntervalSeconds, int refIntervalSeconds, int managerAtTimes) {
        this.iconUrls = iconUrls;
        this.forbitMinutes = forbitMinutes;
        this.memberLimit = memberLimit;
        this.perms = perms;
        this.msgIntervalSeconds = msgIntervalSeconds;
        this.refIntervalSeconds = refIntervalSeconds;
        this.managerAtTimes = managerAtTimes;
    }

    public ArrayList<String> getIconUrls() {
        return this.iconUrls;
    }

    public void setIconUrls(ArrayList<String> iconUrls) {
        this.iconUrls = iconUrls;
    }

    public ArrayList<Integer> getForbitMinutes() {
        return this.forbitMinutes;
    }

    public void setForbitMinutes(ArrayList<Integer> forbitMinutes) {
        this.forbitMinutes = forbitMinutes;
    }

    public int getMemberLimit() {
        return this.memberLimit;
    }

    public void setMemberLimit(int memberLimit) {
        this.memberLimit = memberLimit;
    }

    public Map<Integer, String> getPerms() {
        return this.perms;
    }

    public void setPerms(Map<Integer, String> perms) {
        this.perms = perms;
    }

    public int getMsgIntervalSeconds() {
        return this.msgIntervalSeconds;
    }

    public void setMsgIntervalSeconds(int msgIntervalSeconds) {
        this.msgIntervalSeconds = msgIntervalSeconds;
    }

    public int getRefIntervalSeconds() {
        return this.refIntervalSeconds;
    }

    public void setRefIntervalSeconds(int refIntervalSeconds) {
        this.refIntervalSeconds = refIntervalSeconds;
    }

    public int getManagerAtTimes() {
        return this.managerAtTimes;
    }

    public void setManagerAtTimes(int managerAtTimes) {
        this.managerAtTimes = managerAtTimes;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetGroupConfigRsp getGroupConfigRsp = (GetGroupConfigRsp) obj;
        return JceUtil.equals((Object) this.iconUrls, (Object) getGroupConfigRsp.iconUrls) && JceUtil.equals((Object) this.forbitMinutes, (Object) getGroupConfigRsp.forbitMinutes) && JceUtil.equals(this.memberLimit, getGroupConfigRsp.memberLimit) && JceUtil.equals(this.perms, getGroupConfigRsp.perms) && JceUtil.equals(this.msgIntervalSeconds, getGroupConfigRsp.msgIntervalSeconds) && JceUtil.equals(this.refIntervalSeconds, getGroupConfigRsp.refIntervalSeconds) && JceUtil.equals(this.managerAtTimes, getGroupConfigRsp.managerAtTimes);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return (GetGroupConfigRsp) super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<String> arrayList = this.iconUrls;
        if (arrayList != null) {
            // Collection fields are written only when non-null; for example, a null iconUrls
            // leaves tag 0 out, and the receiver then reads that optional tag as absent.
            jceOutputStream.write(arrayList, 0);
        }
        ArrayList<Integer> minuteList = this.forbitMinutes;
        if (minuteList != null) {
            jceOutputStream.write(minuteList, 1);
        }
        // Int fields need no null check, so tags 2, 4, 5 and 6 appear in every encoding, even when
        // their value is 0.
        jceOutputStream.write(this.memberLimit, 2);
        Map<Integer, String> map = this.perms;
        if (map != null) {
            jceOutputStream.write((Map) map, 3);
        }
        jceOutputStream.write(this.msgIntervalSeconds, 4);
        jceOutputStream.write(this.refIntervalSeconds, 5);
        jceOutputStream.write(this.managerAtTimes, 6);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // List and map tags are read through the static templates, with false marking each tag
        // optional, so a message missing tag 0, 1 or 3 still decodes without an error.
        this.iconUrls = (ArrayList) jceInputStream.read((Object) cache_iconUrls, 0, false);
        this.forbitMinutes = (ArrayList) jceInputStream.read((Object) cache_forbitMinutes, 1, false);
        // The current field value is passed in as the fallback. For example, on a fresh instance,
        // if tag 2 is absent, memberLimit stays 0.
        this.memberLimit = jceInputStream.read(this.memberLimit, 2, false);
        this.perms = (Map) jceInputStream.read((Object) cache_perms, 3, false);
        this.msgIntervalSeconds = jceInputStream.read(this.msgIntervalSeconds, 4, false);
        this.refIntervalSeconds = jceInputStream.read(this.refIntervalSeconds, 5, false);
        this.managerAtTimes = jceInputStream.read(this.managerAtTimes, 6, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iconUrls, "iconUrls");
        jceDisplayer.display(this.forbitMinutes, "forbitMinutes");
        jceDisplayer.display(this.memberLimit, "memberLimit");
        jceDisplayer.display((Map) this.perms, "perms");
        jceDisplayer.display(this.msgIntervalSeconds, "msgIntervalSeconds");
        jceDisplayer.display(this.refIntervalSeconds, "refIntervalSeconds");
        jceDisplayer.display(this.managerAtTimes, "managerAtTimes");
    }

    public String className() {
        return "hcg.GetGroupConfigRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGroupConfigRsp";
    }
}

/*
 * Builds a topic-subscription request from a user id, an int type and a list of topic id strings,
 * and serialises it as JCE tags 0, 1 and 2. The list is written only when it is non-null. On
 * reading, a static list holding one empty string serves as the element-type template for tag 2.
 * equals, display and the accessors all act on the same three fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 订阅topic
 */
public final class WSSubTopicReq extends JceStruct implements Cloneable {

    /**
     * Shared by all instances and holds only its one sample element. It is passed to the stream as
     * the shape of tag 2, so every decoded element is read as a String.
     */
    static ArrayList<String> cache_topicIds = new ArrayList<String>();
    static {
        cache_topicIds.add("");
    }

    public long uid = 0L;
    public int type = 0;
    public ArrayList<String> topicIds = null;

    public WSSubTopicReq() {
    }

    public WSSubTopicReq(long uid, int type, ArrayList<String> topicIds) {
        this.uid = uid;
        this.type = type;
        this.topicIds = topicIds;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<String> getTopicIds() {
        return topicIds;
    }

    public void setTopicIds(ArrayList<String> topicIds) {
        this.topicIds = topicIds;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) return false;
        WSSubTopicReq req = (WSSubTopicReq) o;
        return (JceUtil.equals(uid, req.uid)) && (JceUtil.equals(type, req.type)) && (JceUtil.equals((Object) topicIds, (Object) req.topicIds));
    }

    /**
     * Append this JceStruct object to a StringBuilder object.
     *
     * @param sb The StringBuilder object which the current object combined to.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(uid, "uid");
        jd.display(type, "type");
        jd.display(topicIds, "topicIds");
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
     * Example: uid 42, type 1 and a null topicIds encode only tags 0 and 1. A reader of this class
     * then finds tag 2 absent.
     */
    public void writeTo(JceOutputStream os) {
        os.write(uid, 0);
        os.write(type, 1);
        if (null != topicIds) {
            os.write(topicIds, 2);
        }
    }

    public void readFrom(JceInputStream is) {
        // The reading order follows the tag numbers used in writeTo. uid and type fall back to
        // their current values when their tags are absent.
        uid = is.read(uid, 0, false);
        type = is.read(type, 1, false);
        topicIds = (ArrayList<String>) is.read((Object) cache_topicIds, 2, false);
    }

    public String className() {
        return "hcg.WSSubTopicReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.WSSubTopicReq";
    }
}

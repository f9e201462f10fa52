/*
 * Carries a request to unsubscribe a list of user ids from a list of topic names, encoded as a JCE
 * struct. writeTo puts uids at tag 0 and topics at tag 1, and leaves out any list that is null.
 * readFrom reads the same two tags back as optional, passing the static prototype lists so the
 * stream knows each element type. The tag numbers in writeTo and readFrom have to stay in step, or
 * a peer decodes one list into the other field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 取消订阅消息的请求数据结构
 */
public final class UnSubTopicReq extends JceStruct implements Cloneable {
    /**
     * Prototype list holding a single 0L, filled in the static block; readFrom passes it so the
     * stream decodes tag 0 as a list of Long. It is shared by all instances.
     */
    static ArrayList<Long> cache_uids;
    static ArrayList<String> cache_topics;
    public ArrayList<Long> uids = null;
    public ArrayList<String> topics = null;

    public UnSubTopicReq() {
    }

    public UnSubTopicReq(ArrayList<Long> uids, ArrayList<String> topics) {
        this.uids = uids;
        this.topics = topics;
    }

    public ArrayList<Long> getUids() {
        return this.uids;
    }

    public void setUids(ArrayList<Long> uids) {
        this.uids = uids;
    }

    public ArrayList<String> getTopics() {
        return this.topics;
    }

    public void setTopics(ArrayList<String> topics) {
        this.topics = topics;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UnSubTopicReq t = (UnSubTopicReq) o;
        return (JceUtil.equals(this.uids, t.uids)) && (JceUtil.equals(this.topics, t.topics));
    }

    @Override
    public int hashCode() {
        try {
            // Always returns 0 after printing a stack trace, so every instance has the same hash
            // code.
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
    public void writeTo(JceOutputStream _os) {
        // A null list is skipped rather than written, so the encoded message then has no tag 0.
        if (null != this.uids) {
            _os.write(this.uids, 0);
        }
        if (null != this.topics) {
            _os.write(this.topics, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.uids = _is.read(cache_uids, 0, false);
        this.topics = _is.read(cache_topics, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uids, "uids");
        _ds.display(this.topics, "topics");
    }

    public String className() {
        return "hcg.UnSubTopicReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UnSubTopicReq";
    }

    static {
        // Each prototype holds one element because the element's type, not its value, tells the
        // decoder what the list contains.
        cache_uids = new ArrayList<Long>();
        cache_uids.add(0L);
        cache_topics = new ArrayList<String>();
        cache_topics.add("");
    }
}

/*
 * Pairs a list of user ids with a list of topic strings in the Jce tagged format, using tag 0 for
 * the ids and tag 1 for the topics. writeTo, readFrom and display handle the two lists in that
 * order. Static one-element lists give the decoder the element types of both lists.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SubTopicReq extends JceStruct implements Cloneable {
    /**
     * Initialised at declaration; the static block below runs next in textual order and adds the
     * 0L element that marks the element type.
     */
    static ArrayList<Long> cache_uids = new ArrayList<>();
    static ArrayList<String> cache_topics;

    static {
        SubTopicReq.cache_uids.add(((long) 0));
        SubTopicReq.cache_topics = new ArrayList<>();
        SubTopicReq.cache_topics.add("");
    }

    /**
     * Both lists start as null and a null list is not written, so a default instance serialises
     * with no tags at all.
     */
    public ArrayList<Long> uids = null;

    public ArrayList<String> topics = null;

    public SubTopicReq() {
    }

    public SubTopicReq(ArrayList<Long> uids, ArrayList<String> topics) {
        this.uids = uids;
        this.topics = topics;
    }

    /**
     * Compares both lists through JceUtil.equals; a null argument returns false.
     */
    public boolean equals(Object o) {
        if ((o == null)) {
            return false;
        }

        SubTopicReq that = (SubTopicReq) o;
        return (
                (JceUtil.equals(this.uids, that.uids))
                        && (JceUtil.equals(this.topics, that.topics))

        );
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

    public void writeTo(JceOutputStream _os) {
        if (null != this.uids) {
            _os.write(this.uids, 0);
        }
        if (null != this.topics) {
            _os.write(this.topics, 1);
        }
    }

    /**
     * Both tags are optional. The casts hold because the templates carry the same element types,
     * Long and String, that writeTo stores.
     */
    public void readFrom(JceInputStream _is) {
        this.uids = (ArrayList<Long>) _is.read((Object) cache_uids, 0, false);
        this.topics = (ArrayList<String>) _is.read((Object) cache_topics, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer ds = new JceDisplayer(_os, _level);
        ds.display(this.uids, "uids");
        ds.display(this.topics, "topics");
    }

    public ArrayList<Long> getUids() {
        return uids;
    }

    public void setUids(ArrayList<Long> uids) {
        this.uids = uids;
    }

    public ArrayList<String> getTopics() {
        return topics;
    }

    public void setTopics(ArrayList<String> topics) {
        this.topics = topics;
    }

    public String className() {
        return "hcg.SubTopicReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SubTopicReq";
    }
}

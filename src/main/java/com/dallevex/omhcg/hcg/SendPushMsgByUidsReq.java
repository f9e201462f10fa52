/*
 * Carries a push-notification request aimed at a list of user ids, encoded in the Jce tagged
 * binary format. writeTo emits each field under a fixed tag from 0 to 11, readFrom reads the same
 * tags back, and display prints the fields as labelled text in the same order. All three methods
 * must change together when a field is added or renumbered. Reference fields left null are not
 * written to the stream, while the int and long fields are always written. The static list
 * cache_uids is shared by every instance and is used only as a type template while decoding.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SendPushMsgByUidsReq extends JceStruct implements Cloneable {
    /**
     * Template list, filled in the static block with a single 0L element, which readFrom passes so
     * the decoder knows tag 0 holds a list of longs.
     */
    static ArrayList<Long> cache_uids;
    static int cache_contentType;
    static int cache_notifyId;
    static int cache_msgType;
    /**
     * Null by default, so a request built with the no-argument constructor writes no tag 0 at all.
     */
    public ArrayList<Long> uids = null;
    public int contentType = 0;
    /**
     * Strings default to empty rather than null, so they are written under their tags unless a
     * caller sets them to null.
     */
    public String title = "";
    public String body = "";
    public String PushMsgData = "";
    public String imgUrl = "";
    public String redirectUrl = "";
    public int notifyId = 0;
    public int msgType = 0;
    public int subMsgType = 0;
    public String pushId = "";
    public long ttl = 0;

    public SendPushMsgByUidsReq() {
    }

    /**
     * Stores each argument as given, and the uids list is kept by reference, so later changes to
     * the caller's list show up in this request.
     */
    public SendPushMsgByUidsReq(ArrayList<Long> uids, int contentType, String title, String body, String PushMsgData, String imgUrl, String redirectUrl, int notifyId, int msgType, int subMsgType, String pushId, long ttl) {
        this.uids = uids;
        this.contentType = contentType;
        this.title = title;
        this.body = body;
        this.PushMsgData = PushMsgData;
        this.imgUrl = imgUrl;
        this.redirectUrl = redirectUrl;
        this.notifyId = notifyId;
        this.msgType = msgType;
        this.subMsgType = subMsgType;
        this.pushId = pushId;
        this.ttl = ttl;
    }

    /**
     * Compares all twelve fields in declaration order through JceUtil.equals, and the && chain
     * stops at the first mismatch; a null argument returns false before the cast.
     */
    @Override
    public boolean equals(Object o) {
        if ((o == null)) {
            return false;
        }

        SendPushMsgByUidsReq that = (SendPushMsgByUidsReq) o;
        return (
                (JceUtil.equals(this.uids, that.uids))
                        && (JceUtil.equals(this.contentType, that.contentType))
                        && (JceUtil.equals(this.title, that.title))
                        && (JceUtil.equals(this.body, that.body))
                        && (JceUtil.equals(this.PushMsgData, that.PushMsgData))
                        && (JceUtil.equals(this.imgUrl, that.imgUrl))
                        && (JceUtil.equals(this.redirectUrl, that.redirectUrl))
                        && (JceUtil.equals(this.notifyId, that.notifyId))
                        && (JceUtil.equals(this.msgType, that.msgType))
                        && (JceUtil.equals(this.subMsgType, that.subMsgType))
                        && (JceUtil.equals(this.pushId, that.pushId))
                        && (JceUtil.equals(this.ttl, that.ttl))

        );
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns whatever super.clone() produces; if that throws CloneNotSupportedException, the
     * catch leaves o at null and null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public ArrayList<Long> getUids() {
        return uids;
    }

    public void setUids(ArrayList<Long> uids) {
        this.uids = uids;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPushMsgData() {
        return PushMsgData;
    }

    public void setPushMsgData(String PushMsgData) {
        this.PushMsgData = PushMsgData;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getSubMsgType() {
        return subMsgType;
    }

    public void setSubMsgType(int subMsgType) {
        this.subMsgType = subMsgType;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public long getTtl() {
        return ttl;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    /**
     * The tag numbers are the wire contract: a peer must map 0 to uids, 1 to contentType and so on
     * through 11 to ttl. Renumbering here without the same change in readFrom and in every peer
     * makes fields decode into the wrong slots.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list writes no tag, so the reader's fallback for tag 0 applies instead.
        if (this.uids != null) {
            _os.write(this.uids, 0);
        }
        _os.write(this.contentType, 1);
        if (this.title != null) {
            _os.write(this.title, 2);
        }
        if (this.body != null) {
            _os.write(this.body, 3);
        }
        if (this.PushMsgData != null) {
            _os.write(this.PushMsgData, 4);
        }
        if (this.imgUrl != null) {
            _os.write(this.imgUrl, 5);
        }
        if (this.redirectUrl != null) {
            _os.write(this.redirectUrl, 6);
        }
        _os.write(this.notifyId, 7);
        _os.write(this.msgType, 8);
        _os.write(this.subMsgType, 9);
        if (this.pushId != null) {
            _os.write(this.pushId, 10);
        }
        _os.write(this.ttl, 11);
    }

    /**
     * Every read passes false as the required flag, so absent tags raise no error. The int and
     * long reads pass the current field value as the fallback, so a stream without tag 1 leaves
     * contentType as it was, which is 0 on a fresh instance.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // The unchecked cast relies on tag 0 having been written as a list of longs, which is what
        // writeTo does with uids.
        this.uids = (ArrayList<Long>) _is.read((Object) cache_uids, 0, false);
        this.contentType = _is.read(this.contentType, 1, false);
        // Unlike the int reads, the string reads take no fallback argument, so the value for a
        // missing tag comes from the stream library rather than from this field.
        this.title = _is.readString(2, false);
        this.body = _is.readString(3, false);
        this.PushMsgData = _is.readString(4, false);
        this.imgUrl = _is.readString(5, false);
        this.redirectUrl = _is.readString(6, false);
        this.notifyId = _is.read(this.notifyId, 7, false);
        this.msgType = _is.read(this.msgType, 8, false);
        this.subMsgType = _is.read(this.subMsgType, 9, false);
        this.pushId = _is.readString(10, false);
        this.ttl = _is.read(this.ttl, 11, false);
    }

    /**
     * Appends every field with its label through a JceDisplayer at indent level _level, in tag
     * order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer ds = new JceDisplayer(_os, _level);
        ds.display(this.uids, "uids");
        ds.display(this.contentType, "contentType");
        ds.display(this.title, "title");
        ds.display(this.body, "body");
        ds.display(this.PushMsgData, "PushMsgData");
        ds.display(this.imgUrl, "imgUrl");
        ds.display(this.redirectUrl, "redirectUrl");
        ds.display(this.notifyId, "notifyId");
        ds.display(this.msgType, "msgType");
        ds.display(this.subMsgType, "subMsgType");
        ds.display(this.pushId, "pushId");
        ds.display(this.ttl, "ttl");
    }

    /**
     * Short name inside the hcg namespace; fullClassName below adds the Java package.
     */
    public String className() {
        return "hcg.SendPushMsgByUidsReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SendPushMsgByUidsReq";
    }

    static {
        // The one element 0L only marks the element type of the template list.
        SendPushMsgByUidsReq.cache_uids = new ArrayList<Long>();
        SendPushMsgByUidsReq.cache_uids.add(((long) 0));
        SendPushMsgByUidsReq.cache_contentType = 0;
        SendPushMsgByUidsReq.cache_notifyId = 0;
        SendPushMsgByUidsReq.cache_msgType = 0;
    }
}

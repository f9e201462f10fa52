/*
 * Carries a push request that targets users by a userType number and a countryCode string rather
 * than by a list of ids, and adds a msgId, all in the Jce tagged format. writeTo writes tags 0 to
 * 12, readFrom reads the same tags with none required, and display prints every field in tag
 * order. Null strings are left out of the stream, while the int and long fields, userType
 * included, are always written. No field is a collection, so decoding needs no template values.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class SendPushMsgByUserTypeReq extends JceStruct implements Cloneable {
    static int cache_contentType;
    static int cache_msgType;
    static int cache_notifyId;
    /**
     * userType takes tag 0 and is always written, so a receiver always gets a value for it, 0 when
     * it was never set.
     */
    public int userType = 0;
    public int contentType = 0;
    public String title = "";
    public String body = "";
    public String countryCode = "";
    public String imgUrl = "";
    public String redirectUrl = "";
    public int notifyId = 0;
    public int msgType = 0;
    public int subMsgType = 0;
    public String pushId = "";
    public long ttl = 0;
    /**
     * msgId is the last tag, 12, and has no counterpart in the other request structs here.
     */
    public long msgId = 0;

    public SendPushMsgByUserTypeReq() {
    }

    /**
     * Strings are stored as given; passing null for one of them drops its tag when writeTo runs.
     */
    public SendPushMsgByUserTypeReq(int userType, int contentType, String title, String body, String countryCode, String imgUrl, String redirectUrl, int notifyId, int msgType, int subMsgType, String pushId, long ttl, long msgId) {
        this.userType = userType;
        this.contentType = contentType;
        this.title = title;
        this.body = body;
        this.countryCode = countryCode;
        this.imgUrl = imgUrl;
        this.redirectUrl = redirectUrl;
        this.notifyId = notifyId;
        this.msgType = msgType;
        this.subMsgType = subMsgType;
        this.pushId = pushId;
        this.ttl = ttl;
        this.msgId = msgId;
    }

    /**
     * Compares all thirteen fields in declaration order through JceUtil.equals and stops at the
     * first mismatch; a null argument returns false.
     */
    @Override
    public boolean equals(Object o) {
        if ((o == null)) {
            return false;
        }

        SendPushMsgByUserTypeReq that = (SendPushMsgByUserTypeReq) o;
        return (
                (JceUtil.equals(this.userType, that.userType))
                        && (JceUtil.equals(this.contentType, that.contentType))
                        && (JceUtil.equals(this.title, that.title))
                        && (JceUtil.equals(this.body, that.body))
                        && (JceUtil.equals(this.countryCode, that.countryCode))
                        && (JceUtil.equals(this.imgUrl, that.imgUrl))
                        && (JceUtil.equals(this.redirectUrl, that.redirectUrl))
                        && (JceUtil.equals(this.notifyId, that.notifyId))
                        && (JceUtil.equals(this.msgType, that.msgType))
                        && (JceUtil.equals(this.subMsgType, that.subMsgType))
                        && (JceUtil.equals(this.pushId, that.pushId))
                        && (JceUtil.equals(this.ttl, that.ttl))
                        && (JceUtil.equals(this.msgId, that.msgId))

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
     * Returns the result of super.clone(); a CloneNotSupportedException is dropped and null is
     * returned.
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

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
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

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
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

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    /**
     * A default instance writes all thirteen tags, 0 to 12. The strings start as empty rather than
     * null, so each string tag is written as an empty string, and the numbers are written as 0.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.userType, 0);
        _os.write(this.contentType, 1);
        if (this.title != null) {
            _os.write(this.title, 2);
        }
        if (this.body != null) {
            _os.write(this.body, 3);
        }
        // countryCode uses tag 4, the same number PushMsgData has in SendPushMsgByUidsReq; tags
        // carry meaning only within one struct.
        if (this.countryCode != null) {
            _os.write(this.countryCode, 4);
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
        _os.write(this.msgId, 12);
    }

    /**
     * Missing int and long tags keep the current field values. For example, decoding into a fresh
     * instance from a stream that lacks tag 12 leaves msgId at 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.userType = _is.read(this.userType, 0, false);
        this.contentType = _is.read(this.contentType, 1, false);
        this.title = _is.readString(2, false);
        this.body = _is.readString(3, false);
        this.countryCode = _is.readString(4, false);
        this.imgUrl = _is.readString(5, false);
        this.redirectUrl = _is.readString(6, false);
        this.notifyId = _is.read(this.notifyId, 7, false);
        this.msgType = _is.read(this.msgType, 8, false);
        this.subMsgType = _is.read(this.subMsgType, 9, false);
        this.pushId = _is.readString(10, false);
        this.ttl = _is.read(this.ttl, 11, false);
        this.msgId = _is.read(this.msgId, 12, false);
    }

    /**
     * Prints each field with its label at indent level _level, in the same order as the tags.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer ds = new JceDisplayer(_os, _level);
        ds.display(this.userType, "userType");
        ds.display(this.contentType, "contentType");
        ds.display(this.title, "title");
        ds.display(this.body, "body");
        ds.display(this.countryCode, "countryCode");
        ds.display(this.imgUrl, "imgUrl");
        ds.display(this.redirectUrl, "redirectUrl");
        ds.display(this.notifyId, "notifyId");
        ds.display(this.msgType, "msgType");
        ds.display(this.subMsgType, "subMsgType");
        ds.display(this.pushId, "pushId");
        ds.display(this.ttl, "ttl");
        ds.display(this.msgId, "msgId");
    }

    /**
     * Short name inside the hcg namespace; fullClassName adds the Java package.
     */
    public String className() {
        return "hcg.SendPushMsgByUserTypeReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SendPushMsgByUserTypeReq";
    }
}

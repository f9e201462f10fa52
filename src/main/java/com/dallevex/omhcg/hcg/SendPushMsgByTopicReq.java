/*
 * Defines a tagged JCE request that asks for a push message to be sent to a topic. It holds seven
 * strings (topic, title, body, payload, image and redirect links, and push id), four ints and one
 * long ttl. writeTo encodes the twelve fields under tags 0 to 11 in declaration order, and
 * readFrom decodes those same tags, so both must change together. Unlike the chat structs, this
 * one has no nested struct or list fields, so readFrom needs no templates. display, equals and the
 * accessors all cover the same twelve public fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SendPushMsgByTopicReq extends JceStruct implements Cloneable {
    static int cache_contentType;
    static int cache_msgType;
    static int cache_notifyId;
    /**
     * Fields map to tags 0 to 11 in declaration order. Strings default to empty text and ints to
     * 0.
     */
    public String topic = "";
    public int contentType = 0;
    public String title = "";
    public String body = "";
    /**
     * The field name is capitalized, but the constructor parameter and the accessors use
     * pushMsgData and get/setPushMsgData for it.
     */
    public String PushMsgData = "";
    public String imgUrl = "";
    public String redirectUrl = "";
    public int notifyId = 0;
    public int msgType = 0;
    public int subMsgType = 0;
    public String pushId = "";
    /**
     * This is a long at tag 11, defaulting to 0. It is written and read like the other numbers,
     * with no range check.
     */
    public long ttl = 0L;

    public SendPushMsgByTopicReq() {
    }

    /**
     * Assigns all twelve arguments as given. The pushMsgData argument is stored in PushMsgData.
     */
    public SendPushMsgByTopicReq(String topic, int contentType, String title, String body, String pushMsgData, String imgUrl, String redirectUrl, int notifyId, int msgType, int subMsgType, String pushId, long ttl) {
        this.topic = topic;
        this.contentType = contentType;
        this.title = title;
        this.body = body;
        this.PushMsgData = pushMsgData;
        this.imgUrl = imgUrl;
        this.redirectUrl = redirectUrl;
        this.notifyId = notifyId;
        this.msgType = msgType;
        this.subMsgType = subMsgType;
        this.pushId = pushId;
        this.ttl = ttl;
    }

    /**
     * The seven string fields are written only when non-null, so a null title simply leaves tag 2
     * out. contentType, notifyId, msgType, subMsgType and ttl are always written, even when they
     * are 0.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if (null != this.topic) {
            stream.write(this.topic, 0);
        }

        stream.write(this.contentType, 1);
        if (null != this.title) {
            stream.write(this.title, 2);
        }

        if (null != this.body) {
            stream.write(this.body, 3);
        }

        if (null != this.PushMsgData) {
            stream.write(this.PushMsgData, 4);
        }

        if (null != this.imgUrl) {
            stream.write(this.imgUrl, 5);
        }

        if (null != this.redirectUrl) {
            stream.write(this.redirectUrl, 6);
        }

        stream.write(this.notifyId, 7);
        stream.write(this.msgType, 8);
        stream.write(this.subMsgType, 9);
        if (null != this.pushId) {
            stream.write(this.pushId, 10);
        }

        stream.write(this.ttl, 11);
    }

    /**
     * Appends the twelve fields with their labels in tag order at the given indent, including the
     * capitalized PushMsgData label.
     */
    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.topic, "topic");
        displayer.display(this.contentType, "contentType");
        displayer.display(this.title, "title");
        displayer.display(this.body, "body");
        displayer.display(this.PushMsgData, "PushMsgData");
        displayer.display(this.imgUrl, "imgUrl");
        displayer.display(this.redirectUrl, "redirectUrl");
        displayer.display(this.notifyId, "notifyId");
        displayer.display(this.msgType, "msgType");
        displayer.display(this.subMsgType, "subMsgType");
        displayer.display(this.pushId, "pushId");
        displayer.display(this.ttl, "ttl");
    }

    /**
     * Returns false for null. Otherwise it checks the twelve fields pairwise through
     * JceUtil.equals and stops at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (null == other) {
            return false;
        } else {
            SendPushMsgByTopicReq req = (SendPushMsgByTopicReq) other;
            return JceUtil.equals((Object) this.topic, (Object) req.topic) && JceUtil.equals(this.contentType, req.contentType) && JceUtil.equals((Object) this.title, (Object) req.title) && JceUtil.equals((Object) this.body, (Object) req.body) && JceUtil.equals((Object) this.PushMsgData, (Object) req.PushMsgData) && JceUtil.equals((Object) this.imgUrl, (Object) req.imgUrl) && JceUtil.equals((Object) this.redirectUrl, (Object) req.redirectUrl) && JceUtil.equals(this.notifyId, req.notifyId) && JceUtil.equals(this.msgType, req.msgType) && JceUtil.equals(this.subMsgType, req.subMsgType) && JceUtil.equals((Object) this.pushId, (Object) req.pushId) && JceUtil.equals(this.ttl, req.ttl);
        }
    }

    /**
     * Prints a stack trace from a self-thrown exception on every call and returns 0, so every
     * instance shares one hash.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns super.clone's result, or null when CloneNotSupportedException is caught and ignored.
     */
    @Override
    public Object clone() {
        Object result = null;

        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return result;
    }

    /**
     * Reads all twelve tags as optional. Strings come from readString. Each number passes its
     * current value as the default, so a stream without tag 11 keeps the existing ttl, 0 on a
     * fresh instance.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        this.topic = stream.readString(0, false);
        this.contentType = stream.read(this.contentType, 1, false);
        this.title = stream.readString(2, false);
        this.body = stream.readString(3, false);
        this.PushMsgData = stream.readString(4, false);
        this.imgUrl = stream.readString(5, false);
        this.redirectUrl = stream.readString(6, false);
        this.notifyId = stream.read(this.notifyId, 7, false);
        this.msgType = stream.read(this.msgType, 8, false);
        this.subMsgType = stream.read(this.subMsgType, 9, false);
        this.pushId = stream.readString(10, false);
        this.ttl = stream.read(this.ttl, 11, false);
    }

    /**
     * The accessors are plain reads and writes of the field, with no checks.
     */
    public String getTopic() {
        return this.topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getContentType() {
        return this.contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPushMsgData() {
        return this.PushMsgData;
    }

    public void setPushMsgData(String pushMsgData) {
        this.PushMsgData = pushMsgData;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public int getNotifyId() {
        return this.notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public int getMsgType() {
        return this.msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getSubMsgType() {
        return this.subMsgType;
    }

    public void setSubMsgType(int subMsgType) {
        this.subMsgType = subMsgType;
    }

    public String getPushId() {
        return this.pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public long getTtl() {
        return this.ttl;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    /**
     * Returns the JCE type name prefixed with the hcg module, while fullClassName below returns
     * the Java package name.
     */
    public String className() {
        return "hcg.SendPushMsgByTopicReq";
    }

    /**
     * Returns the fully qualified Java class name of this struct.
     */
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SendPushMsgByTopicReq";
    }
}

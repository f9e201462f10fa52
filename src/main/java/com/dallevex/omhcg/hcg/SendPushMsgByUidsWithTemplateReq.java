/*
 * Carries a templated push request for a list of user ids in the Jce tagged format. Instead of
 * literal title and body text, it names a title template type and a body template type and
 * supplies argument lists for each. writeTo writes the fields under tags 0 to 13, readFrom reads
 * the same tags, and display prints them in that order, so the three must stay aligned. Null
 * references are left out on write, while the ints and the long are always written. Three static
 * template lists, one of longs and two of strings, give the decoder the element types of tags 0, 7
 * and 8.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SendPushMsgByUidsWithTemplateReq extends JceStruct implements Cloneable {
    /**
     * The initializer runs before the static block below, because static initializers run in
     * textual order; the block then adds the single 0L element to this list.
     */
    static ArrayList<Long> cache_uids = new ArrayList<>();
    public ArrayList<Long> uids = null;
    public int contentType = 0;
    /**
     * Tag numbers belong to this struct alone: PushMsgData is tag 2 here but tag 4 in
     * SendPushMsgByUidsReq.
     */
    public String PushMsgData = "";
    public String imgUrl = "";
    public String redirectUrl = "";
    public String templateTitleType = "";
    public String templateBodyType = "";
    /**
     * titleArgs and bodyArgs default to null, so unless they are set, tags 7 and 8 are left out of
     * the stream.
     */
    public ArrayList<String> titleArgs = null;
    public ArrayList<String> bodyArgs = null;
    public int notifyId = 0;
    public int msgType = 0;
    public int subMsgType = 0;
    public String pushId = "";
    public long ttl = 0;

    public SendPushMsgByUidsWithTemplateReq() {
    }

    /**
     * Arguments are stored as given, and the three lists are kept by reference, not copied.
     */
    public SendPushMsgByUidsWithTemplateReq(ArrayList<Long> uids, int contentType, String PushMsgData, String imgUrl, String redirectUrl, String templateTitleType, String templateBodyType, ArrayList<String> titleArgs, ArrayList<String> bodyArgs, int notifyId, int msgType, int subMsgType, String pushId, long ttl) {
        this.uids = uids;
        this.contentType = contentType;
        this.PushMsgData = PushMsgData;
        this.imgUrl = imgUrl;
        this.redirectUrl = redirectUrl;
        this.templateTitleType = templateTitleType;
        this.templateBodyType = templateBodyType;
        this.titleArgs = titleArgs;
        this.bodyArgs = bodyArgs;
        this.notifyId = notifyId;
        this.msgType = msgType;
        this.subMsgType = subMsgType;
        this.pushId = pushId;
        this.ttl = ttl;
    }

    /**
     * Compares all fourteen fields in declaration order through JceUtil.equals, the lists
     * included, and stops at the first mismatch; a null argument returns false.
     */
    @Override
    public boolean equals(Object o) {
        if ((o == null)) {
            return false;
        }

        SendPushMsgByUidsWithTemplateReq that = (SendPushMsgByUidsWithTemplateReq) o;
        return (
                (JceUtil.equals(this.uids, that.uids))
                        && (JceUtil.equals(this.contentType, that.contentType))
                        && (JceUtil.equals(this.PushMsgData, that.PushMsgData))
                        && (JceUtil.equals(this.imgUrl, that.imgUrl))
                        && (JceUtil.equals(this.redirectUrl, that.redirectUrl))
                        && (JceUtil.equals(this.templateTitleType, that.templateTitleType))
                        && (JceUtil.equals(this.templateBodyType, that.templateBodyType))
                        && (JceUtil.equals(this.titleArgs, that.titleArgs))
                        && (JceUtil.equals(this.bodyArgs, that.bodyArgs))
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
     * Returns the result of super.clone(); a CloneNotSupportedException is dropped in the catch
     * and null is returned.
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

    public String getTemplateTitleType() {
        return templateTitleType;
    }

    public void setTemplateTitleType(String templateTitleType) {
        this.templateTitleType = templateTitleType;
    }

    public String getTemplateBodyType() {
        return templateBodyType;
    }

    public void setTemplateBodyType(String templateBodyType) {
        this.templateBodyType = templateBodyType;
    }

    public ArrayList<String> getTitleArgs() {
        return titleArgs;
    }

    public void setTitleArgs(ArrayList<String> titleArgs) {
        this.titleArgs = titleArgs;
    }

    public ArrayList<String> getBodyArgs() {
        return bodyArgs;
    }

    public void setBodyArgs(ArrayList<String> bodyArgs) {
        this.bodyArgs = bodyArgs;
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
     * For example, a default instance writes tags 1, 2 to 6, 9 to 11, 12 and 13. It skips tags 0,
     * 7 and 8 because uids, titleArgs and bodyArgs start as null. The empty-string fields are
     * still written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.uids) {
            _os.write(this.uids, 0);
        }
        _os.write(this.contentType, 1);
        if (null != this.PushMsgData) {
            _os.write(this.PushMsgData, 2);
        }
        if (null != this.imgUrl) {
            _os.write(this.imgUrl, 3);
        }
        if (null != this.redirectUrl) {
            _os.write(this.redirectUrl, 4);
        }
        if (null != this.templateTitleType) {
            _os.write(this.templateTitleType, 5);
        }
        if (null != this.templateBodyType) {
            _os.write(this.templateBodyType, 6);
        }
        // Each list goes out whole under one tag. An empty list still writes tag 7 and a null list
        // writes nothing, so the receiver can tell the two apart.
        if (null != this.titleArgs) {
            _os.write(this.titleArgs, 7);
        }
        if (null != this.bodyArgs) {
            _os.write(this.bodyArgs, 8);
        }
        // notifyId, msgType and subMsgType take tags 9 to 11 here, two higher than in
        // SendPushMsgByUidsReq, because the template fields occupy tags 5 to 8.
        _os.write(this.notifyId, 9);
        _os.write(this.msgType, 10);
        _os.write(this.subMsgType, 11);
        if (null != this.pushId) {
            _os.write(this.pushId, 12);
        }
        _os.write(this.ttl, 13);
    }

    /**
     * All reads are optional. The unchecked casts for tags 0, 7 and 8 hold because the template
     * lists passed in have the same element types, Long and String, that writeTo stores.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void readFrom(JceInputStream _is) {
        this.uids = (ArrayList<Long>) _is.read((Object) cache_uids, 0, false);
        this.contentType = _is.read(this.contentType, 1, false);
        this.PushMsgData = _is.readString(2, false);
        this.imgUrl = _is.readString(3, false);
        this.redirectUrl = _is.readString(4, false);
        this.templateTitleType = _is.readString(5, false);
        this.templateBodyType = _is.readString(6, false);
        // cache_titleArgs and cache_bodyArgs are assigned in the static block, which completes
        // during class initialisation before any instance can reach this call.
        this.titleArgs = (ArrayList<String>) _is.read((Object) cache_titleArgs, 7, false);
        this.bodyArgs = (ArrayList<String>) _is.read((Object) cache_bodyArgs, 8, false);
        this.notifyId = _is.read(this.notifyId, 9, false);
        this.msgType = _is.read(this.msgType, 10, false);
        this.subMsgType = _is.read(this.subMsgType, 11, false);
        this.pushId = _is.readString(12, false);
        this.ttl = _is.read(this.ttl, 13, false);
    }

    /**
     * Prints each field with its label at indent level _level, in tag order from 0 to 13.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer ds = new JceDisplayer(_os, _level);
        ds.display(this.uids, "uids");
        ds.display(this.contentType, "contentType");
        ds.display(this.PushMsgData, "PushMsgData");
        ds.display(this.imgUrl, "imgUrl");
        ds.display(this.redirectUrl, "redirectUrl");
        ds.display(this.templateTitleType, "templateTitleType");
        ds.display(this.templateBodyType, "templateBodyType");
        ds.display(this.titleArgs, "titleArgs");
        ds.display(this.bodyArgs, "bodyArgs");
        ds.display(this.notifyId, "notifyId");
        ds.display(this.msgType, "msgType");
        ds.display(this.subMsgType, "subMsgType");
        ds.display(this.pushId, "pushId");
        ds.display(this.ttl, "ttl");
    }

    /**
     * Short name inside the hcg namespace; fullClassName below gives the package-qualified Java
     * name.
     */
    public String className() {
        return "hcg.SendPushMsgByUidsWithTemplateReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SendPushMsgByUidsWithTemplateReq";
    }

    static {
        // The single 0L element only fixes the element type of the uids template.
        SendPushMsgByUidsWithTemplateReq.cache_uids.add(((long) 0));
        SendPushMsgByUidsWithTemplateReq.cache_contentType = 0;
        // Qualified names let this block assign fields declared further down. Those declarations
        // carry no initializer, so the values set here are not overwritten afterwards.
        SendPushMsgByUidsWithTemplateReq.cache_titleArgs = new ArrayList<>();
        SendPushMsgByUidsWithTemplateReq.cache_titleArgs.add("");
        SendPushMsgByUidsWithTemplateReq.cache_bodyArgs = new ArrayList<>();
        SendPushMsgByUidsWithTemplateReq.cache_bodyArgs.add("");
        SendPushMsgByUidsWithTemplateReq.cache_notifyId = 0;
        SendPushMsgByUidsWithTemplateReq.cache_msgType = 0;
    }

    /**
     * Declared after the static block; the assignments made there still stand because these
     * declarations have no initializer.
     */
    static int cache_contentType;
    static ArrayList<String> cache_titleArgs;
    static ArrayList<String> cache_bodyArgs;
    static int cache_notifyId;
    static int cache_msgType;
}

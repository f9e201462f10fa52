/*
 * Holds a message record as a JCE struct with thirteen fields at tags 0 to 12: numeric ids, kinds
 * and sizes, text and link strings, a start time and a nested UserMini. writeTo and readFrom walk
 * the tags in the same order, and equals, hashCode and display cover every field in that order.
 * Primitive fields are always encoded. Strings and the nested struct are left out when null, so
 * every tag is read as optional.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * An official message: its kinds, texts, image and link, start time and sender.
 */
public final class OfficalMsg extends JceStruct implements Cloneable {

    public long msgId = 0L;
    public int msgType = 0;
    public int subMsgType = 0;
    /**
     * The strings start as empty strings rather than null, so a fresh message writes all of them;
     * setting one to null drops its tag from the encoding.
     */
    public String title = "";
    public String content = "";
    public String extData = "";
    public String imageUrl = "";
    public int imageWidth = 0;
    public int imageHeight = 0;
    public String redirectText = "";
    public String redirectUrl = "";
    public long startTime = 0L;
    /**
     * The only nested struct; it is null until set or read, and tag 12 is skipped while it stays
     * null.
     */
    public UserMini user = null;

    public OfficalMsg() {
    }

    public String getContent() {
        return content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OfficalMsg t = (OfficalMsg) o;
        // Compares the fields in tag order and stops at the first mismatch, so two messages that
        // differ only in user still compare every earlier field first.
        return JceUtil.equals(this.msgId, t.msgId)
                && JceUtil.equals(this.msgType, t.msgType)
                && JceUtil.equals(this.subMsgType, t.subMsgType)
                && JceUtil.equals(this.title, t.title)
                && JceUtil.equals(this.content, t.content)
                && JceUtil.equals(this.extData, t.extData)
                && JceUtil.equals(this.imageUrl, t.imageUrl)
                && JceUtil.equals(this.imageWidth, t.imageWidth)
                && JceUtil.equals(this.imageHeight, t.imageHeight)
                && JceUtil.equals(this.redirectText, t.redirectText)
                && JceUtil.equals(this.redirectUrl, t.redirectUrl)
                && JceUtil.equals(this.startTime, t.startTime)
                && JceUtil.equals(this.user, t.user);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode weights each position by a power of 31, so swapping the values of
        // imageWidth and imageHeight, such as 3 and 4, changes the result: the adjacent pair
        // contributes 31*3+4 = 97 versus 31*4+3 = 127.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.msgId), JceUtil.hashCode(this.msgType), JceUtil.hashCode(this.subMsgType), JceUtil.hashCode(this.title), JceUtil.hashCode(this.content), JceUtil.hashCode(this.extData), JceUtil.hashCode(this.imageUrl), JceUtil.hashCode(this.imageWidth), JceUtil.hashCode(this.imageHeight), JceUtil.hashCode(this.redirectText), JceUtil.hashCode(this.redirectUrl), JceUtil.hashCode(this.startTime), JceUtil.hashCode(this.user)});
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow; the clone shares the same UserMini object with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 2, 7, 8 and 11 hold primitives and are always written; the string tags and tag
        // 12 depend on null checks.
        _os.write(this.msgId, 0);
        _os.write(this.msgType, 1);
        _os.write(this.subMsgType, 2);
        if (null != this.title) {
            _os.write(this.title, 3);
        }
        if (null != this.content) {
            _os.write(this.content, 4);
        }
        if (null != this.extData) {
            _os.write(this.extData, 5);
        }
        if (null != this.imageUrl) {
            _os.write(this.imageUrl, 6);
        }
        _os.write(this.imageWidth, 7);
        _os.write(this.imageHeight, 8);
        if (null != this.redirectText) {
            _os.write(this.redirectText, 9);
        }
        if (null != this.redirectUrl) {
            _os.write(this.redirectUrl, 10);
        }
        _os.write(this.startTime, 11);
        if (null != this.user) {
            _os.write(this.user, 12);
        }
    }

    /**
     * Template instance created once at class load and passed to read so that tag 12 is decoded as
     * a UserMini.
     */
    static UserMini cache_user;

    static {
        cache_user = new UserMini();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The tag numbers must match writeTo one for one; a read out of step would put values into
        // the wrong fields.
        this.msgId = _is.read(this.msgId, 0, false);
        this.msgType = _is.read(this.msgType, 1, false);
        this.subMsgType = _is.read(this.subMsgType, 2, false);
        // readString takes no default argument, so unlike the numeric reads the field's prior
        // value is not handed in and cannot be kept through this call when the tag is absent.
        this.title = _is.readString(3, false);
        this.content = _is.readString(4, false);
        this.extData = _is.readString(5, false);
        this.imageUrl = _is.readString(6, false);
        // The current width and height are passed as defaults, so they stay unchanged if tags 7
        // and 8 are missing.
        this.imageWidth = _is.read(this.imageWidth, 7, false);
        this.imageHeight = _is.read(this.imageHeight, 8, false);
        this.redirectText = _is.readString(9, false);
        this.redirectUrl = _is.readString(10, false);
        this.startTime = _is.read(this.startTime, 11, false);
        this.user = _is.read(cache_user, 12, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the fields in tag order under their own names, so the text follows the wire
        // layout.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.msgId, "msgId");
        _ds.display(this.msgType, "msgType");
        _ds.display(this.subMsgType, "subMsgType");
        _ds.display(this.title, "title");
        _ds.display(this.content, "content");
        _ds.display(this.extData, "extData");
        _ds.display(this.imageUrl, "imageUrl");
        _ds.display(this.imageWidth, "imageWidth");
        _ds.display(this.imageHeight, "imageHeight");
        _ds.display(this.redirectText, "redirectText");
        _ds.display(this.redirectUrl, "redirectUrl");
        _ds.display(this.startTime, "startTime");
        _ds.display(this.user, "user");
    }

    public String className() {
        return "hcg.OfficalMsg";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.OfficalMsg";
    }
}

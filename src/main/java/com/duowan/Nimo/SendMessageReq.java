/*
 * Request to send a chat bullet message to a room, encoded as JCE tags 0 to 9. It carries the
 * sender, room id, text, display mode, content and bullet formats, an @ list, a pid, a nickname
 * and a gender. writeTo emits every numeric field and skips any object or string field that is
 * null. readFrom reads the same ten tags in the same order, each as optional. Nested structs and
 * the @ list decode against static templates created on first read and shared by every instance.
 * equals and hashCode cover all ten fields, and display prints them in tag order.
 */
package com.duowan.Nimo;

import com.dallevex.omhcg.hcg.BulletFormat;
import com.dallevex.omhcg.hcg.UidNickName;
import com.duowan.Show.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 发送弹幕消息
 */

public class SendMessageReq extends JceStruct implements Cloneable {
    /**
     * Decode templates for tags 0, 4, 5 and 6, shared across instances and built lazily in
     * readFrom; the list template holds one UidNickName so the reader knows the element type.
     */
    static UserId cache_user;
    static ContentFormat cache_tFormat;
    static BulletFormat cache_tBulletFormat;
    static ArrayList<UidNickName> cache_vAtSomeone;

    /**
     * 发送人ID
     */
    public UserId user = null;

    /**
     * 直播间ID
     */
    public long lRoomId = 0;

    /**
     * 内容
     */
    public String sContent = "";

    /**
     * 显示方式
     */
    public int iShowMode = 0;

    /**
     * 内容格式
     */
    public ContentFormat tFormat = null;

    /**
     * 弹幕效果
     */
    public BulletFormat tBulletFormat = null;

    /**
     * @ 列表
     */
    public ArrayList<UidNickName> vAtSomeone = null;

    /**
     * 势力id
     */
    public long lPid = 0;

    /**
     * 昵称
     */
    public String sNickName = "";

    /**
     * 性别
     */
    public int iGender = 0;

    /**
     * Leaves every field at its initialiser: null objects, empty strings and zero numbers.
     */
    public SendMessageReq() {
    }

    /**
     * Assigns the arguments directly with no checks, so null strings or structs are stored as
     * given and are later skipped by writeTo.
     */
    public SendMessageReq(UserId user, long lRoomId, String sContent, int iShowMode, ContentFormat tFormat, BulletFormat tBulletFormat, ArrayList<UidNickName> vAtSomeone, long lPid, String sNickName, int iGender) {
        this.user = user;
        this.lRoomId = lRoomId;
        this.sContent = sContent;
        this.iShowMode = iShowMode;
        this.tFormat = tFormat;
        this.tBulletFormat = tBulletFormat;
        this.vAtSomeone = vAtSomeone;
        this.lPid = lPid;
        this.sNickName = sNickName;
        this.iGender = iGender;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        SendMessageReq t = (SendMessageReq) o;
        return (
                JceUtil.equals(user, t.user) && JceUtil.equals(lRoomId, t.lRoomId) && JceUtil.equals((Object) sContent, (Object) t.sContent) && JceUtil.equals(iShowMode, t.iShowMode) && JceUtil.equals(tFormat, t.tFormat) && JceUtil.equals(tBulletFormat, t.tBulletFormat) && JceUtil.equals((Object) vAtSomeone, (Object) t.vAtSomeone) && JceUtil.equals(lPid, t.lPid) && JceUtil.equals((Object) sNickName, (Object) t.sNickName) && JceUtil.equals(iGender, t.iGender)
        );
    }

    @Override
    public int hashCode() {
        // Folds the ten field hashes in declaration order with Arrays.hashCode, so swapping the
        // values of two fields generally changes the result even though the set of values is the
        // same.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(user), JceUtil.hashCode(lRoomId), JceUtil.hashCode(sContent), JceUtil.hashCode(iShowMode),
                JceUtil.hashCode(tFormat), JceUtil.hashCode(tBulletFormat), JceUtil.hashCode(vAtSomeone), JceUtil.hashCode(lPid),
                JceUtil.hashCode(sNickName), JceUtil.hashCode(iGender)});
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
        // Null object and string fields are simply omitted from the stream, while the numbers at
        // tags 1, 3, 7 and 9 are always written.
        if (null != this.user) {
            _os.write(this.user, 0);
        }
        _os.write(this.lRoomId, 1);
        if (null != this.sContent) {
            // Strings use write(String, int) rather than the write overloads of the numeric fields.
            _os.write(this.sContent, 2);
        }
        _os.write(this.iShowMode, 3);
        if (null != this.tFormat) {
            _os.write(this.tFormat, 4);
        }
        if (null != this.tBulletFormat) {
            _os.write(this.tBulletFormat, 5);
        }
        if (null != this.vAtSomeone) {
            _os.write(this.vAtSomeone, 6);
        }
        _os.write(this.lPid, 7);
        if (null != this.sNickName) {
            _os.write(this.sNickName, 8);
        }
        _os.write(this.iGender, 9);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        this.user = _is.read(cache_user, 0, false);

        this.lRoomId = _is.read(this.lRoomId, 1, false);

        // Strings are read by tag alone, with no fallback value passed in, unlike the numeric
        // reads around them.
        this.sContent = _is.readString(2, false);

        this.iShowMode = _is.read(this.iShowMode, 3, false);

        if (cache_tFormat == null) {
            cache_tFormat = new ContentFormat();
        }
        this.tFormat = _is.read(cache_tFormat, 4, false);

        if (cache_tBulletFormat == null) {
            cache_tBulletFormat = new BulletFormat();
        }
        this.tBulletFormat = _is.read(cache_tBulletFormat, 5, false);

        // The @ list template is created once, with a single UidNickName element that fixes the
        // element type for tag 6.
        if (cache_vAtSomeone == null) {
            cache_vAtSomeone = new ArrayList();
            UidNickName localUidNickName = new UidNickName();
            cache_vAtSomeone.add(localUidNickName);
        }
        // Cast back from the reader's Object result to the list type.
        this.vAtSomeone = ((ArrayList) _is.read((Object) cache_vAtSomeone, 6, false));

        this.lPid = _is.read(this.lPid, 7, false);

        this.sNickName = _is.readString(8, false);

        this.iGender = _is.read(this.iGender, 9, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.user, "user");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sContent, "sContent");
        _ds.display(this.iShowMode, "iShowMode");
        _ds.display(this.tFormat, "tFormat");
        _ds.display(this.tBulletFormat, "tBulletFormat");
        _ds.display(this.vAtSomeone, "vAtSomeone");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.iGender, "iGender");
    }

    public String className() {
        return "Show.SendMessageReq";
    }

    public String fullClassName() {
        return "SendMessageReq";
    }
}

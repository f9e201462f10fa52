/*
 * Carries a UserId, a long account number and two int values, serialised with Jce under tags 0 to
 * 3 in declaration order. Only tId can be absent from the output, because writeTo skips it when
 * null and always writes the long and both ints. readFrom reads all four tags as optional through
 * the setters, using the same tag numbers that writeTo uses. equals compares all four fields, and
 * display prints them in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserSysSexReq extends JceStruct implements Cloneable {
    // Template instance passed to the input stream when reading tId
    static UserId cache_tId;
    /**
     * The only field that can be null. When it is null, writeTo omits tag 0.
     */
    public UserId tId = null;
    public long lUdbUserId = 0L;
    public int iSex = 0;
    public int iSexSecrecy = 0;

    /**
     * Re-applies the initializer values, leaving tId null and all three numbers at 0.
     */
    public UserSysSexReq() {
        setTId(this.tId);
        setLUdbUserId(this.lUdbUserId);
        setISex(this.iSex);
        setISexSecrecy(this.iSexSecrecy);
    }

    public UserSysSexReq(UserId tId, long lUdbUserId, int iSex, int iSexSecrecy) {
        setTId(tId);
        setLUdbUserId(lUdbUserId);
        setISex(iSex);
        setISexSecrecy(iSexSecrecy);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLUdbUserId() {
        return this.lUdbUserId;
    }

    public void setLUdbUserId(long lUdbUserId) {
        this.lUdbUserId = lUdbUserId;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public int getISexSecrecy() {
        return this.iSexSecrecy;
    }

    public void setISexSecrecy(int iSexSecrecy) {
        this.iSexSecrecy = iSexSecrecy;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        UserSysSexReq userSysSexReq = (UserSysSexReq) object;
        // Equal only when the id, the long and both ints all match.
        return JceUtil.equals(this.tId, userSysSexReq.tId) && JceUtil.equals(this.lUdbUserId, userSysSexReq.lUdbUserId) && JceUtil.equals(this.iSex, userSysSexReq.iSex) && JceUtil.equals(this.iSexSecrecy, userSysSexReq.iSexSecrecy);
    }

    @Override
    public int hashCode() {
        try {
            // Always returns 0 after printing the stack trace of an exception it throws and
            // catches itself.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return (UserSysSexReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // Tags 1, 2 and 3 have no null case. A default instance therefore still writes 0 under
        // each of them.
        jceOutputStream.write(this.lUdbUserId, 1);
        jceOutputStream.write(this.iSex, 2);
        jceOutputStream.write(this.iSexSecrecy, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The template is created once per class and shared. Each read is optional, and the int
        // and long reads pass the current field value as the fallback for a missing tag.
        setTId(jceInputStream.read(cache_tId, 0, false));
        setLUdbUserId(jceInputStream.read(this.lUdbUserId, 1, false));
        setISex(jceInputStream.read(this.iSex, 2, false));
        setISexSecrecy(jceInputStream.read(this.iSexSecrecy, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Prints the four fields in the order of their tags, each labelled with its field name.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUdbUserId, "lUdbUserId");
        jceDisplayer.display(this.iSex, "iSex");
        jceDisplayer.display(this.iSexSecrecy, "iSexSecrecy");
    }

    /**
     * className returns the name with its prefix, while fullClassName returns the name with its
     * full package.
     */
    public String className() {
        return "Show.UserSysSexReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.UserSysSexReq";
    }
}

/*
 * Jce struct carrying a UserId, a room id, an index and an int flag named isLocked under tags 0 to
 * 3. writeTo skips tag 0 when the UserId is null but always writes the three numbers. readFrom
 * decodes tag 0 through a static UserId prototype built on first use, then reads the numbers using
 * their current values as defaults. equals, hashCode and display go through the four fields in tag
 * order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetMcSeatLockedReq extends JceStruct implements Cloneable {
    /**
     * Decoding template for tag 0. It is static, so one UserId created lazily by readFrom serves
     * all instances.
     */
    static UserId cache_sUser;
    public UserId sUser = null;
    public long lRoomId = 0L;
    public int iIndex = 0;
    /**
     * An int, not a boolean, so any number round-trips as is. The code here attaches no meaning to
     * specific values.
     */
    public int isLocked = 0;

    /**
     * Reapplies the defaults: sUser null and every number 0.
     */
    public SetMcSeatLockedReq() {
        this.setSUser(this.sUser);
        this.setLRoomId(this.lRoomId);
        this.setIIndex(this.iIndex);
        this.setIsLocked(this.isLocked);
    }

    public SetMcSeatLockedReq(UserId sUser, long lRoomId, int iIndex, int isLocked) {
        this.setSUser(sUser);
        this.setLRoomId(lRoomId);
        this.setIIndex(iIndex);
        this.setIsLocked(isLocked);
    }

    public UserId getSUser() {
        return this.sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIIndex() {
        return this.iIndex;
    }

    public void setIIndex(int iIndex) {
        this.iIndex = iIndex;
    }

    public int getIsLocked() {
        return this.isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    /**
     * Only objects of exactly this class can match. All four fields must then be equal, checked in
     * tag order with an early false on the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            SetMcSeatLockedReq other = (SetMcSeatLockedReq)o;
            return !JceUtil.equals(this.sUser, other.sUser)?false:(!JceUtil.equals(this.lRoomId, other.lRoomId)?false:(!JceUtil.equals(this.iIndex, other.iIndex)?false:JceUtil.equals(this.isLocked, other.isLocked)));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sUser), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iIndex), JceUtil.hashCode(this.isLocked)});
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * A null sUser leaves tag 0 off the stream. The room id, index and lock flag always go out
     * under tags 1 to 3.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if(this.sUser != null) {
            stream.write(this.sUser, 0);
        }

        stream.write(this.lRoomId, 1);
        stream.write(this.iIndex, 2);
        stream.write(this.isLocked, 3);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Built once, before any tag 0 read, because that read needs the template.
        if(cache_sUser == null) {
            cache_sUser = new UserId();
        }

        // Tag 0 is decoded against the shared prototype. A stream lacking tag 3, for example,
        // leaves isLocked at its current value because that value is passed as the default.
        this.setSUser(stream.read(cache_sUser, 0, false));
        this.setLRoomId(stream.read(this.lRoomId, 1, false));
        this.setIIndex(stream.read(this.iIndex, 2, false));
        this.setIsLocked(stream.read(this.isLocked, 3, false));
    }

    /**
     * Appends the four fields with their names at the given indent, in the same order as the tags.
     */
    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.sUser, "sUser");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.iIndex, "iIndex");
        displayer.display(this.isLocked, "isLocked");
    }

    /**
     * Short dotted name of the struct. fullClassName below returns the package-qualified form.
     */
    public String className() {
        return "Show.SetMcSeatLockedReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.SetMcSeatLockedReq";
    }
}

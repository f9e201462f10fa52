/*
 * Holds a JCE request aimed at a room configuration entry: the acting user, a room id, a type code
 * and two value slots, one integer and one string. writeTo emits tags 0 to 4, skipping the user
 * and the string when null. readFrom decodes the same tags as optional and uses a static UserId
 * prototype shared across instances for the nested struct. equals compares all five fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SetRoomConfigReq extends JceStruct implements Cloneable {
    /**
     * Shared decoding prototype for tag 0; readFrom creates it when null and otherwise reuses it.
     */
    static UserId cache_sUser;
    /**
     * Despite its prefix, bValue is an int and travels through the integer overloads at tag 3.
     */
    public int bValue = 0;
    public int iType = 0;
    public long lRoomId = 0;
    public UserId sUser = null;
    public String sValue = "";

    /**
     * Feeds each setter its own default, leaving sUser null, the numbers at 0 and sValue empty.
     */
    public SetRoomConfigReq() {
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
        setIType(this.iType);
        setBValue(this.bValue);
        setSValue(this.sValue);
    }

    /**
     * Arguments run in tag order, 0 to 4, which differs from the alphabetical field declarations
     * above.
     */
    public SetRoomConfigReq(UserId userId, long lRoomId, int iType, int bValue, String str) {
        setSUser(userId);
        setLRoomId(lRoomId);
        setIType(iType);
        setBValue(bValue);
        setSValue(str);
    }

    public UserId getSUser() {
        return this.sUser;
    }

    public void setSUser(UserId userId) {
        this.sUser = userId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getBValue() {
        return this.bValue;
    }

    public void setBValue(int bValue) {
        this.bValue = bValue;
    }

    public String getSValue() {
        return this.sValue;
    }

    public void setSValue(String str) {
        this.sValue = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SetRoomConfigReq setRoomConfigReq = (SetRoomConfigReq) obj;
        // The casts to Object pick JceUtil's object overload for the user and the string, while
        // the three numbers go through the primitive overloads.
        if (!JceUtil.equals((Object) this.sUser, (Object) setRoomConfigReq.sUser) || !JceUtil.equals(this.lRoomId, setRoomConfigReq.lRoomId) || !JceUtil.equals(this.iType, setRoomConfigReq.iType) || !JceUtil.equals(this.bValue, setRoomConfigReq.bValue) || !JceUtil.equals((Object) this.sValue, (Object) setRoomConfigReq.sValue)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The user and the string are emitted only when non-null, while the room id, type and int
        // value at tags 1 to 3 are always written.
        if (this.sUser != null) {
            jceOutputStream.write(this.sUser, 0);
        }
        jceOutputStream.write(this.lRoomId, 1);
        jceOutputStream.write(this.iType, 2);
        jceOutputStream.write(this.bValue, 3);
        if (this.sValue != null) {
            jceOutputStream.write(this.sValue, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }
        // Optional nested struct. When tag 0 is absent, the result depends on read() and may be
        // null.
        setSUser(jceInputStream.read(cache_sUser, 0, false));
        // Each numeric read passes the current field as its fallback, so missing tags keep the
        // values already held.
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
        setIType(jceInputStream.read(this.iType, 2, false));
        setBValue(jceInputStream.read(this.bValue, 3, false));
        // No fallback argument is given for the string, so a missing tag 4 does not keep the
        // previous sValue.
        setSValue(jceInputStream.readString(4, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // The cast selects display's JceStruct overload for the nested user.
        jceDisplayer.display((JceStruct) this.sUser, "sUser");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.bValue, "bValue");
        jceDisplayer.display(this.sValue, "sValue");
    }

    public String className() {
        return "Show.SetRoomConfigReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.SetRoomConfigReq";
    }
}

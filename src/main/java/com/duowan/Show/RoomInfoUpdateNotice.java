/*
 * Carries one room id together with three income fields: a boolean, a long and a double. writeTo
 * and readFrom move the four fields through a Jce stream under tags 0 to 3. Each field must keep
 * the same tag in both methods, or a written notice will not read back into the same fields.
 * display renders the same fields in tag order as named text.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomInfoUpdateNotice extends JceStruct implements Cloneable {

    public long lRoomId = 0L;

    public boolean bAccumulateIncome = false;

    public long lAccumulateIncome = 0L;

    public double dAccumulateIncome = 0.0d;

    public RoomInfoUpdateNotice() {
    }

    public RoomInfoUpdateNotice(long lRoomId, boolean bAccumulateIncome, long lAccumulateIncome,
                                double dAccumulateIncome) {
        this.lRoomId = lRoomId;
        this.bAccumulateIncome = bAccumulateIncome;
        this.lAccumulateIncome = lAccumulateIncome;
        this.dAccumulateIncome = dAccumulateIncome;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean getBAccumulateIncome() {
        return bAccumulateIncome;
    }

    public void setBAccumulateIncome(boolean bAccumulateIncome) {
        this.bAccumulateIncome = bAccumulateIncome;
    }

    public long getLAccumulateIncome() {
        return lAccumulateIncome;
    }

    public void setLAccumulateIncome(long lAccumulateIncome) {
        this.lAccumulateIncome = lAccumulateIncome;
    }

    public double getDAccumulateIncome() {
        return dAccumulateIncome;
    }

    public void setDAccumulateIncome(double i) {
        this.dAccumulateIncome = i;
    }

    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }

        // Fields are compared one by one through JceUtil, so two notices match only when the room
        // id, the flag and both income numbers all agree.
        RoomInfoUpdateNotice other = (RoomInfoUpdateNotice) obj;
        return (JceUtil.equals(this.lRoomId, other.lRoomId))
                && (JceUtil.equals(this.bAccumulateIncome, other.bAccumulateIncome))
                && (JceUtil.equals(this.lAccumulateIncome, other.lAccumulateIncome))
                && (JceUtil.equals(this.dAccumulateIncome, other.dAccumulateIncome));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ce) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field goes out under a fixed tag. readFrom expects exactly these tags 0 to 3, so
        // changing a tag here breaks reading the data back unless readFrom changes with it.
        _os.write(lRoomId, 0);
        _os.write(bAccumulateIncome, 1);
        _os.write(lAccumulateIncome, 2);
        _os.write(dAccumulateIncome, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the fallback, with required set to false.
        // A missing tag therefore leaves the field as it was, and on a fresh instance that means
        // 0, false and 0.0.
        this.lRoomId = _is.read(lRoomId, 0, false);
        this.bAccumulateIncome = _is.read(bAccumulateIncome, 1, false);
        this.lAccumulateIncome = _is.read(lAccumulateIncome, 2, false);
        this.dAccumulateIncome = _is.read(dAccumulateIncome, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes each field with its name at the given nesting level into the caller's builder.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(bAccumulateIncome, "bAccumulateIncome");
        _ds.display(lAccumulateIncome, "lAccumulateIncome");
        _ds.display(dAccumulateIncome, "dAccumulateIncome");
    }

    public String className() {
        return "hcg.RoomInfoUpdateNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomInfoUpdateNotice";
    }
}

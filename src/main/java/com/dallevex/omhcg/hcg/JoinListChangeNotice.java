/*
 * Reports a change to a room's join list as a JCE struct: the room ID, an int type, the affected
 * JoinUser and a total count. The wire tags are 0, 1, 2 and 5, and tags 3 and 4 are not used, so
 * total must stay on tag 5 in both writeTo and readFrom. The JoinUser is nested as a struct,
 * written only when non-null and decoded against the static cache_joinUser template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class JoinListChangeNotice extends JceStruct implements Cloneable {
    static int cache_type;
    /**
     * Shared JoinUser template handed to the stream for tag 2.
     */
    static JoinUser cache_joinUser = new JoinUser();
    public long roomId;

    public int type;

    public JoinUser joinUser;

    public int total;

    /**
     * joinUser starts null, so a default notice writes only tags 0, 1 and 5.
     */
    public JoinListChangeNotice() {
        this.roomId = 0L;

        this.type = 0;

        this.joinUser = null;

        this.total = 0;
    }

    /**
     * Arguments overwrite the defaults; a null joinUser is kept and later omitted from the output.
     */
    public JoinListChangeNotice(long roomId, int type, JoinUser joinUser, int total) {
        this.roomId = 0L;

        this.type = 0;

        this.joinUser = null;

        this.total = 0;
        this.roomId = roomId;
        this.type = type;
        this.joinUser = joinUser;
        this.total = total;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public JoinUser getJoinUser() {
        return this.joinUser;
    }

    public void setJoinUser(JoinUser joinUser) {
        this.joinUser = joinUser;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Matches on all four fields via JceUtil; the argument is cast unchecked and must be a
     * JoinListChangeNotice.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        JoinListChangeNotice joinListChangeNotice = (JoinListChangeNotice) obj;
        return JceUtil.equals(this.roomId, joinListChangeNotice.roomId) && JceUtil.equals(this.type, joinListChangeNotice.type) && JceUtil.equals(this.joinUser, joinListChangeNotice.joinUser) && JceUtil.equals(this.total, joinListChangeNotice.total);
    }

    /**
     * Every call prints a stack trace and returns 0.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * If the superclass clone throws CloneNotSupportedException, null is returned.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * Tags are written in ascending order 0, 1, 2, 5, and tag 2 is left out when joinUser is null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.roomId, 0);
        jceOutputStream.write(this.type, 1);
        JoinUser joinUser = this.joinUser;
        if (joinUser != null) {
            jceOutputStream.write((JceStruct) joinUser, 2);
        }
        jceOutputStream.write(this.total, 5);
    }

    /**
     * The numeric fields fall back to their current values when a tag is missing.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.roomId = jceInputStream.read(this.roomId, 0, false);
        this.type = jceInputStream.read(this.type, 1, false);
        this.joinUser = jceInputStream.read(cache_joinUser, 2, false);
        this.total = jceInputStream.read(this.total, 5, false);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.roomId, "roomId");
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display((JceStruct) this.joinUser, "joinUser");
        jceDisplayer.display(this.total, "total");
    }

    public String className() {
        return "hcg.JoinListChangeNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.JoinListChangeNotice";
    }
}

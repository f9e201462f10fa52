/*
 * Holds a notice about a room and its anchor as a JCE struct with six tagged fields: roomId 0,
 * anchorName 1, anchorAvatarUrl 2, anchorId 3, roomName 4 and sId 5. writeTo and readFrom must use
 * the same tag for each field. display, equals and the full constructor follow that tag order
 * rather than the declaration order. Each field also has a public getter and setter that read or
 * replace it directly.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DisagreePkNotice extends JceStruct implements Cloneable {
    /**
     * String fields start as empty strings, so a freshly constructed notice writes all four string
     * tags.
     */
    public String anchorAvatarUrl = "";
    public long anchorId = 0;
    public String anchorName = "";
    public String roomName = "";
    public long roomId = 0;
    public String sId = "";

    public String className() {
        return "hcg.DisagreePkNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.DisagreePkNotice";
    }

    @Override
    public void display(StringBuilder sb, int indentLevel) {
        // Output lists the fields in tag order, labelled with their Java names.
        JceDisplayer displayer = new JceDisplayer(sb, indentLevel);
        displayer.display(this.roomId, "roomId");
        displayer.display(this.anchorName, "anchorName");
        displayer.display(this.anchorAvatarUrl, "anchorAvatarUrl");
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.roomName, "roomName");
        displayer.display(this.sId, "sId");
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DisagreePkNotice tmp = (DisagreePkNotice) o;
        if (!JceUtil.equals(this.roomId, tmp.roomId) || !JceUtil.equals((Object) this.anchorName, (Object) tmp.anchorName) || !JceUtil.equals((Object) this.anchorAvatarUrl, (Object) tmp.anchorAvatarUrl) || !JceUtil.equals(this.anchorId, tmp.anchorId) || !JceUtil.equals((Object) this.roomName, (Object) tmp.roomName) || !JceUtil.equals((Object) this.sId, (Object) tmp.sId)) {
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

    public DisagreePkNotice() {
    }

    /**
     * Parameters follow tag order, so roomId comes first and anchorId fourth. A swap of the two
     * long ids compiles without error.
     */
    public DisagreePkNotice(long roomId, String anchorName, String anchorAvatarUrl, long anchorId, String roomName, String sId) {
        this.roomId = roomId;
        this.anchorName = anchorName;
        this.anchorAvatarUrl = anchorAvatarUrl;
        this.anchorId = anchorId;
        this.roomName = roomName;
        this.sId = sId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The long ids are always written. Each string is written only when non-null, so setting a
        // string to null through its setter drops that tag from the encoding.
        _os.write(this.roomId, 0);
        if (this.anchorName != null) {
            _os.write(this.anchorName, 1);
        }
        if (this.anchorAvatarUrl != null) {
            _os.write(this.anchorAvatarUrl, 2);
        }
        _os.write(this.anchorId, 3);
        if (this.roomName != null) {
            _os.write(this.roomName, 4);
        }
        if (this.sId != null) {
            _os.write(this.sId, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The long ids pass their current value, so a missing tag keeps it.
        this.roomId = _is.read(this.roomId, 0, false);
        // Strings are read as optional tags. readString takes no current value, so what a missing
        // string tag yields depends on JceInputStream, not on the field's prior content.
        this.anchorName = _is.readString(1, false);
        this.anchorAvatarUrl = _is.readString(2, false);
        this.anchorId = _is.read(this.anchorId, 3, false);
        this.roomName = _is.readString(4, false);
        this.sId = _is.readString(5, false);
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getAnchorName() {
        return this.anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorAvatarUrl() {
        return this.anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getSId() {
        return this.sId;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }
}

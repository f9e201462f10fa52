/*
 * Wraps a protocol-name string and a data string and converts the pair to and from the Jce tagged
 * binary format, with the name at tag 0 and the data at tag 1. writeTo and readFrom share that
 * numbering and must change together. Both fields are plain strings, so the struct has no nested
 * type and needs no static read sample.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WS_JServerPacket extends JceStruct implements Cloneable {
    /**
     * Declared first but written second, at tag 1.
     */
    public String sData = "";
    public String sProtocolName = "";

    /**
     * Sets both strings to empty through their setters.
     */
    public WS_JServerPacket() {
        setSProtocolName(this.sProtocolName);
        setSData(this.sData);
    }

    /**
     * Argument order is tag order: the protocol name goes to tag 0 and the data to tag 1.
     */
    public WS_JServerPacket(String sProtocolName, String sData) {
        setSProtocolName(sProtocolName);
        setSData(sData);
    }

    public String getSProtocolName() {
        return this.sProtocolName;
    }

    public void setSProtocolName(String sProtocolName) {
        this.sProtocolName = sProtocolName;
    }

    public String getSData() {
        return this.sData;
    }

    public void setSData(String sData) {
        this.sData = sData;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WS_JServerPacket packet = (WS_JServerPacket) obj;
        // The protocol name and the data must both match through JceUtil.equals.
        if (!JceUtil.equals((Object) this.sProtocolName, (Object) packet.sProtocolName) || !JceUtil.equals((Object) this.sData, (Object) packet.sData)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Either string is left off the wire when it is null, so the receiver sees that tag as
        // absent.
        if (this.sProtocolName != null) {
            jceOutputStream.write(this.sProtocolName, 0);
        }
        if (this.sData != null) {
            jceOutputStream.write(this.sData, 1);
        }
    }

    /**
     * Both tags are optional on read, which matches writeTo possibly leaving either one out.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setSProtocolName(jceInputStream.readString(0, false));
        setSData(jceInputStream.readString(1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sProtocolName, "sProtocolName");
        jceDisplayer.display(this.sData, "sData");
    }

    public String className() {
        return "Nimo.WS_JServerPacket";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.WS_JServerPacket";
    }
}

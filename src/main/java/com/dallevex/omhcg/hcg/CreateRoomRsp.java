/*
 * Wraps a single LiveRoomRsp as the reply to room creation and moves it through Jce tag 0. When
 * liveRoomInfo is null, writeTo emits nothing. readFrom uses the static cache_liveRoomInfo only as
 * the type template for that tag.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CreateRoomRsp extends JceStruct implements Cloneable
{
    public LiveRoomRsp liveRoomInfo;

    public CreateRoomRsp() {
        this.liveRoomInfo = null;
    }

    public LiveRoomRsp getLiveRoomInfo() {
        return this.liveRoomInfo;
    }

    public void setLiveRoomInfo(LiveRoomRsp liveRoomInfo) {
        this.liveRoomInfo = liveRoomInfo;
    }

    /**
     * Sets the field to null first and then to the argument, so the result is the argument, even
     * when that is null.
     */
    public CreateRoomRsp(LiveRoomRsp liveRoomInfo) {
        this.liveRoomInfo = null;
        this.liveRoomInfo = liveRoomInfo;
    }

    /**
     * Equality depends on liveRoomInfo alone, compared through JceUtil.equals. A null argument
     * gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CreateRoomRsp obj = (CreateRoomRsp) o;
        return JceUtil.equals(this.liveRoomInfo, obj.liveRoomInfo);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns what super.clone() yields. A CloneNotSupportedException is dropped, and the result
     * is then null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * This is the type template for tag 0. It is shared by all instances and is never written out.
     */
    static LiveRoomRsp cache_liveRoomInfo;
    static {
        cache_liveRoomInfo = new LiveRoomRsp();
    }

    /**
     * Tag 0 is the only tag, and it is written only when liveRoomInfo is non-null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.liveRoomInfo != null) {
            jceOutputStream.write(this.liveRoomInfo, 0);
        }
    }

    /**
     * The read is optional. When tag 0 is missing, the field takes whatever the stream returns for
     * an absent struct, not its previous value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.liveRoomInfo = jceInputStream.read(cache_liveRoomInfo, 0, false);
    }

    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.liveRoomInfo, "liveRoomInfo");
    }

    public String className() {
        return "hcg.CreateRoomRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CreateRoomRsp";
    }

}

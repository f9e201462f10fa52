/*
 * Response returning an integer coin amount (tag 0) and a configuration string (tag 1) in JCE
 * encoding. writeTo always writes needCoin and writes config only when it is non-null. readFrom
 * reads both tags as optional, in the same ascending order. A missing tag 0 keeps needCoin's
 * current value, while a missing tag 1 sets config to null. display prints both fields under their
 * names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetCreateOwnRoomConfigRsp extends JceStruct implements Cloneable {

    /**
     * Zero by default, and always written, so a peer decoding this message sees tag 0 even when no
     * amount was set.
     */
    public int needCoin = 0;

    /**
     * Starts empty so a new instance writes tag 1; it becomes null when decoded from a stream
     * lacking that tag.
     */
    public String config = "";

    public GetCreateOwnRoomConfigRsp() {
    }

    public GetCreateOwnRoomConfigRsp(int needCoin, String config) {
        this.needCoin = needCoin;
        this.config = config;
    }

    public int getNeedCoin() {
        return needCoin;
    }

    public void setNeedCoin(int needCoin) {
        this.needCoin = needCoin;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetCreateOwnRoomConfigRsp t = (GetCreateOwnRoomConfigRsp) o;
        return (JceUtil.equals(needCoin, t.needCoin) && JceUtil.equals((Object) config, (Object) t.config));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.needCoin, 0);
        if (null != this.config) {
            jceOutputStream.write(this.config, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.needCoin = jceInputStream.read(this.needCoin, 0, false);
        // readString returns null rather than the empty-string default when tag 1 is absent,
        // because the read is not required.
        this.config = jceInputStream.readString(1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.needCoin, "needCoin");
        _os.display(this.config, "config");
    }

    public String className() {
        return "hcg.GetCreateOwnRoomConfigRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetCreateOwnRoomConfigRsp";
    }
}

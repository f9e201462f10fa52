/*
 * Holds one token string and moves it through the JCE wire format: writeTo puts it under tag 0,
 * readFrom takes it back from tag 0, and equals, hashCode and display all look only at that field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A voice channel token.
 */
public final class GetAgoraChannelTokenRsp extends JceStruct implements Cloneable {

    /**
     * Starts as "" but readFrom overwrites it with whatever readString yields, and writeTo leaves
     * tag 0 out entirely when it is null.
     */
    public String token = "";

    public GetAgoraChannelTokenRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetAgoraChannelTokenRsp t = (GetAgoraChannelTokenRsp) o;
        return JceUtil.equals(this.token, t.token);
    }

    @Override
    public int hashCode() {
        // With one element, Arrays.hashCode gives 31 + h, where h is the token's JceUtil hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.token)});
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
    public void writeTo(JceOutputStream _os) {
        if (null != this.token) {
            _os.write(this.token, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // No fallback value is passed here, so a missing tag 0 does not keep the current token.
        this.token = _is.readString(0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.token, "token");
    }

    public String className() {
        return "hcg.GetAgoraChannelTokenRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetAgoraChannelTokenRsp";
    }
}

/*
 * Holds the response carrying one channel's data, and converts it to and from the JCE tagged
 * binary format with a single struct at tag 0. writeTo and readFrom use that same tag, and the
 * static cache_data is shared by every instance as a decoding template only. display renders the
 * field as labelled text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Agora Channel的rsp
 */
public final class GetAgoraChannelUsersRsp extends JceStruct implements Cloneable {

    /**
     * Type template that tells the input stream which struct to decode at tag 0.
     */
    static ChannelData cache_data = new ChannelData();

    /**
     * 频道数据
     */
    public ChannelData data = null;

    public GetAgoraChannelUsersRsp() {
    }

    public GetAgoraChannelUsersRsp(ChannelData data) {
        this.data = data;
    }

    public ChannelData getData() {
        return data;
    }

    public void setData(ChannelData data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetAgoraChannelUsersRsp t = (GetAgoraChannelUsersRsp) o;
        return (JceUtil.equals(data, t.data));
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
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // When data is null nothing is written, so the encoded response has no fields.
        if (null != data) {
            _os.write(data, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional, so an empty message does not stop decoding.
        data = _is.read(cache_data, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Renders the single field under the label data.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(data, "data");
    }
    public String className() {
        return "hcg.GetAgoraChannelUsersRsp";
    }
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetAgoraChannelUsersRsp";
    }
}

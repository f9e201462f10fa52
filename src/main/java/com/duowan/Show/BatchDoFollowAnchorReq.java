/*
 * Carries a UserId and a list of long anchor ids as a Jce struct, and makes it Parcelable by
 * storing its Jce bytes in a Parcel as one byte array. writeToParcel runs writeTo and stores the
 * bytes; CREATOR wraps them in a JceInputStream and runs readFrom on a fresh instance. The parcel
 * path therefore depends on writeTo and readFrom agreeing on tags 0 and 1. Both fields start as
 * null and are written only when set.
 */
package com.duowan.Show;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * <p/>
 * 批量关注请求
 */
public class BatchDoFollowAnchorReq extends JceStruct implements Parcelable, Cloneable {

    /**
     * Rebuilds an instance from the single byte array stored by writeToParcel; any other data in
     * the parcel is not read here.
     */
    public static final Creator<BatchDoFollowAnchorReq> CREATOR = new Creator<BatchDoFollowAnchorReq>() {
        @Override
        public BatchDoFollowAnchorReq createFromParcel(Parcel src) {
            byte[] byteArray = src.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.wrap(byteArray);
            BatchDoFollowAnchorReq req = new BatchDoFollowAnchorReq();
            req.readFrom(jis);
            return req;
        }

        @Override
        public BatchDoFollowAnchorReq[] newArray(int size) {
            return new BatchDoFollowAnchorReq[size];
        }
    };

    /**
     * 0 tells Android the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Both fields are already null, so a default request writes no tags at all until they are set.
     */
    public BatchDoFollowAnchorReq() {
        setTId(this.tId);
        setVAnchorIds(this.vAnchorIds);
    }

    /**
     * The caller's list is stored by reference, so later changes to it show up in this request and
     * in what it serializes.
     */
    public BatchDoFollowAnchorReq(UserId tId, ArrayList<Long> vAnchorIds) {
        setTId(tId);
        setVAnchorIds(vAnchorIds);
    }


    public UserId tId = null;


    public UserId getTId() {
        return tId;
    }


    public void setTId(UserId tId) {
        this.tId = tId;

    }


    public ArrayList<Long> vAnchorIds = null;


    public ArrayList<Long> getVAnchorIds() {
        return vAnchorIds;
    }


    public void setVAnchorIds(ArrayList<Long> vAnchorIds) {
        this.vAnchorIds = vAnchorIds;

    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass())
            return false;
        BatchDoFollowAnchorReq t = (BatchDoFollowAnchorReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(vAnchorIds, t.vAnchorIds));
    }

    /**
     * Hashes the same two fields that equals compares, so equal requests give equal hash codes.
     */
    public int hashCode() {
        int[] value = {JceUtil.hashCode(tId), JceUtil.hashCode(vAnchorIds)};
        return Arrays.hashCode(value);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }


    /**
     * A null field produces no tag, so a reader sees it as absent rather than empty.
     */
    public void writeTo(JceOutputStream _os) {
        if (tId != null) {
            _os.write(tId, 0);
        }
        if (null != vAnchorIds) {
            _os.write(vAnchorIds, 1);
        }

    }

    /**
     * Static templates shared by every instance and created on the first readFrom; the stream uses
     * them to know what type to decode at each tag.
     */
    static UserId cache_tId;

    static ArrayList<Long> cache_vAnchorIds;

    /**
     * Decodes tag 0 as a UserId and tag 1 as a list of longs, neither required; the unchecked cast
     * below relies on the template's element type.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId(_is.read(cache_tId, 0, false));

        // the single element tells the stream which element type to read
        if (cache_vAnchorIds == null) {
            cache_vAnchorIds = new ArrayList<Long>();
            long _e0 = 0;
            cache_vAnchorIds.add(_e0);
        }
        this.setVAnchorIds((ArrayList<Long>) _is.read((Object) cache_vAnchorIds, 1, false));

    }


    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.vAnchorIds, "vAnchorIds");

    }


    public String className() {
        return "Show.BatchDoFollowAnchorReq";
    }


    public String fullClassName() {
        return "com.duowan.Show.BatchDoFollowAnchorReq";
    }
}

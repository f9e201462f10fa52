/*
 * Holds a request with a long fan id and an int refresh-cache value, and moves it between forms.
 * writeTo puts the two fields under JCE tags 0 and 1, and readFrom reads them back from the same
 * tags. display prints both fields, and equals and hashCode compare them by value. The Parcelable
 * path reuses the JCE encoding: writeToParcel stores the JCE bytes as one byte array, and CREATOR
 * wraps that array and calls readFrom on a fresh object. The tag numbers in writeTo and readFrom
 * must stay in step, since each side finds a field only by its tag.
 */
package com.duowan.Show;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFollowRedPointCountReq extends JceStruct implements Parcelable, Cloneable {
    public long lFanId = 0;

    public int iRefreshCache = 0;

    /**
     * Both fields keep their zero initializers here; CREATOR starts from this state before
     * readFrom fills it.
     */
    public GetFollowRedPointCountReq() {
        setLFanId(lFanId);
        setIRefreshCache(iRefreshCache);
    }

    public GetFollowRedPointCountReq(long lFanId, int iRefreshCache) {
        setLFanId(lFanId);
        setIRefreshCache(iRefreshCache);
    }

    public String className() {
        return "Show.GetFollowRedPointCountReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetFollowRedPointCountReq";
    }

    public long getLFanId() {
        return this.lFanId;
    }

    public void setLFanId(long lFanId) {
        this.lFanId = lFanId;
    }

    public int getIRefreshCache() {
        return this.iRefreshCache;
    }

    public void setIRefreshCache(int iRefreshCache) {
        this.iRefreshCache = iRefreshCache;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        GetFollowRedPointCountReq other = (GetFollowRedPointCountReq) o;
        // JceUtil.equals compares by field value, so two requests with the same ids are equal even
        // when they are different objects.
        if (!JceUtil.equals(this.lFanId, other.lFanId)) {
            return false;
        }
        if (!JceUtil.equals(this.iRefreshCache, other.iRefreshCache)) {
            return false;
        }
        return true;
    }

    /**
     * Arrays.hashCode folds the two field hashes as 31*(31 + h0) + h1, so h0 = 2 and h1 = 3 give
     * 31*33 + 3 = 1026. It covers the same fields as equals, so equal requests hash alike.
     */
    public int hashCode() {
        int[] hashes = new int[2];
        hashes[0] = JceUtil.hashCode(this.lFanId);
        hashes[1] = JceUtil.hashCode(this.iRefreshCache);
        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lFanId, 0);
        jceOutputStream.write(this.iRefreshCache, 1);
    }

    /**
     * Each read passes the current field value and false, which marks the tag as optional with
     * that value as the fallback. The tags must match the ones used in writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLFanId(jceInputStream.read(this.lFanId, 0, false));
        setIRefreshCache(jceInputStream.read(this.iRefreshCache, 1, false));
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.lFanId, "lFanId");
        jceDisplayer.display(this.iRefreshCache, "iRefreshCache");
    }

    public static final Parcelable.Creator<GetFollowRedPointCountReq> CREATOR = new Parcelable.Creator<GetFollowRedPointCountReq>() {
        @Override
        public GetFollowRedPointCountReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.wrap(_b);
            GetFollowRedPointCountReq _r = new GetFollowRedPointCountReq();
            _r.readFrom(_is);
            return _r;
        }

        @Override
        public GetFollowRedPointCountReq[] newArray(int size) {
            return new GetFollowRedPointCountReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The parcel holds only the JCE bytes, and createFromParcel reads them back
     * with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
}

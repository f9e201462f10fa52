/*
 * Holds one room entry from a room search result and converts it to and from the JCE tagged binary
 * format under tags 0 to 7. writeTo and readFrom must keep the same tag-to-field mapping.
 * getLiveState reduces the PK and cross-room flags to one state code, and display renders the
 * fields as text.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public final class SearchForRoomData extends JceStruct implements Cloneable {
    /**
     * Tag 0. Like the other numeric fields, it is always written, even when 0.
     */
    public long lRoomId = 0;

    public long lAnchorUid = 0;

    /**
     * Tag 2; writeTo skips it when it is null.
     */
    public String sTitle = "";

    public String sCoverUrl = "";

    public int iPopular = 0;

    public int iStatus = 0;

    /**
     * Tag 6. getLiveState treats only the value 1 as set.
     */
    public int iCorss = 0;

    public int iPk = 0;

    /**
     * Field initializers have already run, so each setter re-stores its field's default: zeros and
     * empty strings.
     */
    public SearchForRoomData() {
        setLRoomId(lRoomId);
        setLAnchorUid(lAnchorUid);
        setSTitle(sTitle);
        setSCoverUrl(sCoverUrl);
        setIPopular(iPopular);
        setIStatus(iStatus);
        setICorss(iCorss);
        setIPk(iPk);
    }

    public SearchForRoomData(long lRoomId, long lAnchorUid, String sTitle, String sCoverUrl, int iPopular, int iStatus, int iCorss, int iPk) {
        setLRoomId(lRoomId);
        setLAnchorUid(lAnchorUid);
        setSTitle(sTitle);
        setSCoverUrl(sCoverUrl);
        setIPopular(iPopular);
        setIStatus(iStatus);
        setICorss(iCorss);
        setIPk(iPk);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLAnchorUid() {
        return lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSCoverUrl() {
        return sCoverUrl;
    }

    public void setSCoverUrl(String sCoverUrl) {
        this.sCoverUrl = sCoverUrl;
    }

    public int getIPopular() {
        return iPopular;
    }

    public void setIPopular(int iPopular) {
        this.iPopular = iPopular;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getICorss() {
        return iCorss;
    }

    public void setICorss(int iCorss) {
        this.iCorss = iCorss;
    }

    public int getIPk() {
        return iPk;
    }

    public void setIPk(int iPk) {
        this.iPk = iPk;
    }

    /**
     * iPk is tested first, so iPk = 1 gives 4 even when iCorss is also 1. iPk = 0 with iCorss = 1
     * gives 3. Every other combination gives 1, including iPk = 2.
     */
    public int getLiveState() {
        if (iPk == 1) {
            return 4;       // PK
        } else if (iCorss == 1) {
            return 3;       // 跨房直播
        } else {
            return 1;       // 直播
        }
    }

    /**
     * Compares all eight fields, not a key subset, so two entries with the same lRoomId but
     * different iPopular values are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        SearchForRoomData t = (SearchForRoomData) o;
        return (JceUtil.equals(lRoomId, t.lRoomId) && JceUtil.equals(lAnchorUid, t.lAnchorUid) && JceUtil.equals((Object) sTitle, (Object) t.sTitle) && JceUtil.equals((Object) sCoverUrl, (Object) t.sCoverUrl) && JceUtil.equals(iPopular, t.iPopular) && JceUtil.equals(iStatus, t.iStatus) && JceUtil.equals(iCorss, t.iCorss) && JceUtil.equals(iPk, t.iPk) && true);
    }

    /**
     * Combines the eight field hashes in declaration order through Arrays.hashCode. Both this
     * method and equals use every field, so equal entries hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lRoomId), JceUtil.hashCode(lAnchorUid), JceUtil.hashCode(sTitle),
                JceUtil.hashCode(sCoverUrl), JceUtil.hashCode(iPopular), JceUtil.hashCode(iStatus), JceUtil.hashCode(iCorss), JceUtil.hashCode(iPk)});
    }

    /**
     * Shallow copy through Object.clone. Every field is a primitive or a String, so reassigning a
     * field on the copy leaves the source unchanged.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Writes tags 0 to 7 in order. Only the two strings can be absent, and only when they are
     * null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lRoomId, 0);
        _os.write(lAnchorUid, 1);
        if (null != sTitle) {
            _os.write(sTitle, 2);
        }
        if (null != sCoverUrl) {
            _os.write(sCoverUrl, 3);
        }
        _os.write(iPopular, 4);
        _os.write(iStatus, 5);
        _os.write(iCorss, 6);
        _os.write(iPk, 7);
    }

    /**
     * Every tag is optional. Numeric reads pass the current field value as the fallback, so
     * reading into a reused instance keeps the old values for absent tags; strings use readString,
     * which takes no fallback argument.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(lRoomId, 0, false));
        setLAnchorUid(_is.read(lAnchorUid, 1, false));
        setSTitle(_is.readString(2, false));
        setSCoverUrl(_is.readString(3, false));
        setIPopular(_is.read(iPopular, 4, false));
        setIStatus(_is.read(iStatus, 5, false));
        setICorss(_is.read(iCorss, 6, false));
        setIPk(_is.read(iPk, 7, false));
    }

    /**
     * Appends each field with its name through JceDisplayer at the given nesting level, in tag
     * order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lAnchorUid, "lAnchorUid");
        _ds.display(sTitle, "sTitle");
        _ds.display(sCoverUrl, "sCoverUrl");
        _ds.display(iPopular, "iPopular");
        _ds.display(iStatus, "iStatus");
        _ds.display(iCorss, "iCorss");
        _ds.display(iPk, "iPk");
    }
}

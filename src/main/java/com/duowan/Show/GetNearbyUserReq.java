/*
 * Packages a UserId, a LocationPos, a filter value and a page number into a Jce struct, with tags
 * 0 to 3 in that order for both writeTo and readFrom. Two static templates, one per nested struct
 * type, are created on the first readFrom and shared across all instances. They tell the stream
 * which type to build for tags 0 and 1.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetNearbyUserReq extends JceStruct
        implements Cloneable {

    static UserId cache_tId;
    public UserId tId = null;

    /**
     * Template for tag 1; like cache_tId it starts null and is filled in by readFrom.
     */
    static LocationPos cache_tLocPos;
    public LocationPos tLocPos = null;

    public long lFilterCond = 0L;

    /**
     * Page index sent as given at tag 3; no bounds are checked here, so a negative value is
     * encoded like any other int.
     */
    public int iPage = 0;

    public GetNearbyUserReq() {
        this.setTId(this.tId);
        this.setTLocPos(this.tLocPos);
        this.setLFilterCond(this.lFilterCond);
        this.setIPage(this.iPage);
    }

    public GetNearbyUserReq(UserId tId, LocationPos tLocPos, long lFilterCond, int iPage) {
        this.setTId(tId);
        this.setTLocPos(tLocPos);
        this.setLFilterCond(lFilterCond);
        this.setIPage(iPage);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public LocationPos getTLocPos() {
        return this.tLocPos;
    }

    public void setTLocPos(LocationPos tLocPos) {
        this.tLocPos = tLocPos;
    }

    public long getLFilterCond() {
        return this.lFilterCond;
    }

    public void setLFilterCond(long lFilterCond) {
        this.lFilterCond = lFilterCond;
    }

    public int getIPage() {
        return this.iPage;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other || getClass() != other.getClass())
            return false;
		GetNearbyUserReq t = (GetNearbyUserReq) other;

        // Compares all four fields, the nested structs through JceUtil.equals.
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.tLocPos, t.tLocPos)
                && JceUtil.equals(this.lFilterCond, t.lFilterCond)
                && JceUtil.equals(this.iPage, t.iPage));
    }

    public int hashCode() {
        try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
        }
		return 0;
    }

    public Object clone() {
        Object o = null;
        try {
			o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
		return o;
    }

    public void writeTo(JceOutputStream os) {
        // Each nested struct is skipped when null, so a request with neither tId nor tLocPos set
        // writes only tags 2 and 3.
        if (null != this.tId) {
            os.write((JceStruct) this.tId, 0);
        }
        if (null != this.tLocPos) {
            os.write((JceStruct) this.tLocPos, 1);
        }
        os.write(this.lFilterCond, 2);
        os.write(this.iPage, 3);
    }

    public void readFrom(JceInputStream is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId(is.read(cache_tId, 0, false));
        // The LocationPos template must exist before the read below, which uses it as the type
        // sample for tag 1.
        if (null == cache_tLocPos) {
            cache_tLocPos = new LocationPos();
        }
        this.setTLocPos(is.read(cache_tLocPos, 1, false));
        // Numeric fields fall back to their current value when their tag is absent.
        this.setLFilterCond(is.read(this.lFilterCond, 2, false));
        this.setIPage(is.read(this.iPage, 3, false));

    }

    public void display(StringBuilder sb, int level) {
        // Output follows tag order, each field labelled with its name.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.tLocPos, "tLocPos");
        _ds.display(this.lFilterCond, "lFilterCond");
        _ds.display(this.iPage, "iPage");
    }

    public String className() {
        return "Show.GetNearbyUserReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetNearbyUserReq";
    }
}

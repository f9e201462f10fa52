/*
 * Carries one page of moment entries, together with three paging numbers, and moves them through
 * the JCE tagged binary format. writeTo emits the page index, page size and total count under tags
 * 0 to 2, and emits the list under tag 3 only when it is set. readFrom reads the same tags back in
 * the same order, so the tag numbers on both sides must stay in step. A static sample list, shared
 * by all instances, tells the decoder the element type of the list.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class FollowMomentRsp extends JceStruct implements Cloneable {

    public int iPageIndex = 0;

    public int iPageSize = 0;

    public int iTotalCount = 0;

    /**
     * Null by default, and writeTo leaves tag 3 out while it stays null.
     */
    public java.util.ArrayList<MomentInfo> vMoments = null;

    public FollowMomentRsp() {
        // Each setter is fed the field's own initial value, so a new instance starts at 0, 0, 0
        // and a null list.
        this.setIPageIndex(iPageIndex);
        this.setIPageSize(iPageSize);
        this.setITotalCount(iTotalCount);
        this.setVMoments(vMoments);
    }

    public FollowMomentRsp(int iPageIndex, int iPageSize, int iTotalCount, java.util.ArrayList<MomentInfo> vMoments) {
        this.setIPageIndex(iPageIndex);
        this.setIPageSize(iPageSize);
        this.setITotalCount(iTotalCount);
        this.setVMoments(vMoments);
    }

    public int getIPageIndex() {
        return iPageIndex;
    }

    public void setIPageIndex(int iPageIndex) {
        this.iPageIndex = iPageIndex;
    }

    public int getIPageSize() {
        return iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getITotalCount() {
        return iTotalCount;
    }

    public void setITotalCount(int iTotalCount) {
        this.iTotalCount = iTotalCount;
    }

    public java.util.ArrayList<MomentInfo> getVMoments() {
        return vMoments;
    }

    public void setVMoments(java.util.ArrayList<MomentInfo> vMoments) {
        this.vMoments = vMoments;
    }

    @Override
    public boolean equals(Object o) {
        // Compares all four fields through JceUtil, with the list compared as a plain object; the
        // class check means only another FollowMomentRsp can match.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FollowMomentRsp other = (FollowMomentRsp) o;
        return (
                JceUtil.equals(iPageIndex, other.iPageIndex) &&
                JceUtil.equals(iPageSize, other.iPageSize) &&
                JceUtil.equals(iTotalCount, other.iTotalCount) &&
                JceUtil.equals((Object) vMoments, (Object) other.vMoments)
        );
    }

    /**
     * This method should not be called.
     */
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
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 2 are written even when the value is 0, so these three numbers are always
        // present in the output.
        _os.write(iPageIndex, 0);
        _os.write(iPageSize, 1);
        _os.write(iTotalCount, 2);
        if (vMoments != null) {
            _os.write(vMoments, 3);
        }
    }

    static java.util.ArrayList<MomentInfo> cache_vMoments = null;

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current value as the fallback and false as the required flag, so an
        // absent tag leaves that field as it was instead of failing.
        this.setIPageIndex(_is.read(iPageIndex, 0, false));
        this.setIPageSize(_is.read(iPageSize, 1, false));
        this.setITotalCount(_is.read(iTotalCount, 2, false));
        // Built lazily on the first decode and then kept for every later decode of this class.
        if (cache_vMoments == null) {
            // sample list whose element tells the stream which type to decode
            cache_vMoments = new java.util.ArrayList<MomentInfo>();
            MomentInfo _tmp_cache_element0 = new MomentInfo();
            cache_vMoments.add(_tmp_cache_element0);
        }
        this.setVMoments((java.util.ArrayList<MomentInfo>) _is.read((Object) cache_vMoments, 3, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its label at the given nesting level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iPageIndex, "iPageIndex");
        _ds.display(iPageSize, "iPageSize");
        _ds.display(iTotalCount, "iTotalCount");
        _ds.display(vMoments, "vMoments");
    }


    /**
     * Returns the short name with the JCE module prefix, while fullClassName below gives the Java
     * package path.
     */
    public String className() {
        return "Show.FollowMomentRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.FollowMomentRsp";
    }

}

/*
 * Wraps a single MomentInfo that is written to and read from JCE tag 0. writeTo and readFrom must
 * keep that tag number matched, and readFrom reuses the static cache_tMoment, built on its first
 * call, as the template for the nested struct.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPresenterMomentFeedRsp extends JceStruct implements Cloneable {
    public GetPresenterMomentFeedRsp() {
        this.setTMoment(this.tMoment);
    }

    public GetPresenterMomentFeedRsp(
            final MomentInfo tMoment) {
        this.setTMoment(tMoment);
    }
    static MomentInfo cache_tMoment;
    public MomentInfo tMoment = null;

    public MomentInfo getTMoment() {
        return this.tMoment;
    }

    public void setTMoment(final MomentInfo tMoment) {
        this.tMoment = tMoment;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final GetPresenterMomentFeedRsp t = (GetPresenterMomentFeedRsp) o;
        // Two responses are equal exactly when JceUtil.equals finds their tMoment values equal,
        // which fits the constant hash below.
        return ((JceUtil.equals(this.tMoment, t.tMoment)));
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
            // Shallow copy: the clone and the original point to the same MomentInfo, so a change
            // inside it shows in both.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // With tMoment null nothing is written and the encoded struct is empty.
        if (null != this.tMoment) {
            _os.write(this.tMoment, 0);
        }
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        // Created once and shared by all instances, then passed to the stream as the template for
        // the optional tag 0.
        if (GetPresenterMomentFeedRsp.cache_tMoment == null) {
            GetPresenterMomentFeedRsp.cache_tMoment = new MomentInfo();
        }
        this.setTMoment(_is.read(
                GetPresenterMomentFeedRsp.cache_tMoment, 0, false));
    }

    @Override
    public void display(final StringBuilder _os, final int _level) {
        final JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tMoment, "tMoment");
    }

    public String className() {
        return "Show.GetPresenterMomentFeedRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetPresenterMomentFeedRsp";
    }
}

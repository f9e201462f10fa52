/*
 * Carries a request made of a UserId, a long lPid and an int iFreeFlag to and from the JCE
 * tag-based format. writeTo puts tId at tag 0, lPid at tag 1 and iFreeFlag at tag 2, and readFrom
 * reads the same three tags back, so the numbers in both methods must stay matched. The static
 * cache_tId is created on the first readFrom and is then reused by every instance as the template
 * for the nested UserId.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPresenterMomentFeedReq extends JceStruct implements Cloneable {
    /**
     * Field initializers run before this body, so each setter gets the default (null, 0L, 0) and
     * the object ends up as the initializers left it.
     */
    public GetPresenterMomentFeedReq() {
        this.setTId(this.tId);
        this.setLPid(this.lPid);
        this.setIFreeFlag(this.iFreeFlag);
    }

    public GetPresenterMomentFeedReq(
            final UserId tId,
            final long lPid,
            final int iFreeFlag) {
        this.setTId(tId);
        this.setLPid(lPid);
        this.setIFreeFlag(iFreeFlag);
    }
    static UserId cache_tId;
    public UserId tId = null;

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(final UserId tId) {
        this.tId = tId;
    }

    public long lPid = 0L;

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(final long lPid) {
        this.lPid = lPid;
    }

    public int iFreeFlag = 0;

    public int getIFreeFlag() {
        return this.iFreeFlag;
    }

    public void setIFreeFlag(final int iFreeFlag) {
        this.iFreeFlag = iFreeFlag;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final GetPresenterMomentFeedReq t = (GetPresenterMomentFeedReq) o;
        return ((JceUtil.equals(this.tId, t.tId)) && (JceUtil.equals(
                this.lPid, t.lPid)) && (JceUtil.equals(this.iFreeFlag,
                        t.iFreeFlag)));
    }

    @Override
    public int hashCode() {
        // Each call prints the stack trace of a locally caught exception and then returns 0 for
        // every instance, which still agrees with equals.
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
            // Object.clone makes a shallow copy, so the clone shares the same tId object; the
            // catch cannot fire because the class implements Cloneable.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(final JceOutputStream _os) {
        // A null tId is left out, so the encoding has no tag 0, while lPid and iFreeFlag are
        // always written, zero or not.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.iFreeFlag, 2);
    }

    @Override
    public void readFrom(final JceInputStream _is) {
        if (GetPresenterMomentFeedReq.cache_tId == null) {
            GetPresenterMomentFeedReq.cache_tId = new UserId();
        }
        // The false argument marks each tag as optional; the primitive reads also pass the field's
        // current value.
        this.setTId(_is.read(
                GetPresenterMomentFeedReq.cache_tId, 0, false));
        this.setLPid(_is.read(this.lPid, 1, false));
        this.setIFreeFlag(_is.read(this.iFreeFlag, 2, false));
    }

    @Override
    public void display(final StringBuilder _os, final int _level) {
        final JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iFreeFlag, "iFreeFlag");
    }

    public String className() {
        return "Show.GetPresenterMomentFeedReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetPresenterMomentFeedReq";
    }
}

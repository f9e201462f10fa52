/*
 * Pairs a user identifier with a bottle object as one request and encodes it in the Jce tagged
 * form, nesting each struct under tag 0 and tag 1. readFrom decodes both through two static sample
 * instances that are built once, when the class loads, and shared by all instances.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PublishBottleReq extends JceStruct implements Cloneable {

    public UserId tId = null;
    public Bottle bottle = null;

    public PublishBottleReq() {
    }

    /**
     * Keeps the given references rather than copies; later changes to either object show through
     * this request.
     */
    public PublishBottleReq(UserId tId, Bottle bottle) {
        this.tId = tId;
        this.bottle = bottle;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public Bottle getBottle() {
        return bottle;
    }

    public void setBottle(Bottle bottle) {
        this.bottle = bottle;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument gives false; otherwise both nested structs must match through
        // JceUtil.equals.
        if (o == null) {
            return false;
        }
        PublishBottleReq t = (PublishBottleReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(bottle, t.bottle));
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0 after printing the stack trace of the exception caught here.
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
        // A shallow copy: the clone shares the same tId and bottle objects with the source.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each nested struct is written only when set, so a null field leaves its tag out of the
        // stream.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != bottle) {
            _os.write(bottle, 1);
        }
    }

    static UserId tIdCache;
    static Bottle bottleCache;

    static {
        // These samples tell the stream which struct type to build for tag 0 and tag 1.
        tIdCache = new UserId();
        bottleCache = new Bottle();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are optional. The decoded objects come from the stream read using the shared
        // samples, and they replace the current field values.
        this.tId = _is.read(tIdCache, 0, false);
        this.bottle = _is.read(bottleCache, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Nested structs are rendered through the displayer, each under its field name.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(bottle, "bottle");
    }

    public String className() {
        return "hcg.PublishBottleReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PublishBottleReq";
    }
}

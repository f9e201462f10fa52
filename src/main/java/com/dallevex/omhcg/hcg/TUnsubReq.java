/*
 * Carries a TubeId and a list of topic id strings and converts them to and from the JCE tagged
 * format, tId under tag 0 and vTopicIds under tag 1. Note the list sits at tag 1 here, with no
 * result code before it. writeTo and readFrom must keep matching tags, and the static prototypes
 * are shared by every instance and only steer how readFrom decodes. display prints both fields by
 * name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TUnsubReq extends JceStruct implements Cloneable {

    public TubeId tId = null;
    public ArrayList<String> vTopicIds = null;

    public TUnsubReq() {
    }

    public TUnsubReq(TubeId tId, ArrayList<String> vTopicIds) {
        this.tId = tId;
        this.vTopicIds = vTopicIds;
    }

    public TubeId getTId() {
        return tId;
    }

    public void setTId(TubeId value) {
        tId = value;
    }

    public ArrayList<String> getVTopicIds() {
        return vTopicIds;
    }

    public void setVTopicIds(ArrayList<String> value) {
        vTopicIds = value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        TUnsubReq t = (TUnsubReq) o;
        // The Object casts route the list through JceUtil's Object overload; both tId and the
        // topic lists must match.
        return (JceUtil.equals(tId, t.tId)
                && JceUtil.equals((Object) vTopicIds, (Object) t.vTopicIds));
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
        // Null fields are skipped, so only the parts that are set appear in the output.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != vTopicIds) {
            _os.write(vTopicIds, 1);
        }
    }

    static TubeId cache_tId = new TubeId();
    static ArrayList<String> cache_vTopicIds = new ArrayList<>();

    static {
        // The one empty string gives the list prototype a String element, the sample readFrom uses
        // for the element type of tag 1.
        cache_vTopicIds.add("");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both reads are optional, so input missing either tag decodes without error.
        tId = _is.read(cache_tId, 0, false);
        vTopicIds = (ArrayList<String>) _is.read((Object) cache_vTopicIds, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(vTopicIds, "vTopicIds");
    }

    public String className() {
        return "hcg.TUnsubReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TUnsubReq";
    }
}

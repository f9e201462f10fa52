/*
 * Carries a TubeId, an int result code and a list of topic id strings, and converts them to and
 * from the JCE tagged format under tags 0, 1 and 2. writeTo and readFrom must keep the same tag
 * for each field, or previously encoded data will decode into the wrong fields. The static
 * prototypes are shared across instances and only tell readFrom what types to decode. display
 * prints the three fields in tag order with their names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TUnsubRsp extends JceStruct implements Cloneable {

    public TubeId tId = null;
    public int iResCode = 0;
    public ArrayList<String> vTopicIds = null;

    public TUnsubRsp() {
    }

    public TUnsubRsp(TubeId tId, int iResCode, ArrayList<String> vTopicIds) {
        this.tId = tId;
        this.iResCode = iResCode;
        this.vTopicIds = vTopicIds;
    }

    public TubeId getTId() {
        return tId;
    }

    public void setTId(TubeId value) {
        tId = value;
    }

    public int getIResCode() {
        return iResCode;
    }

    public void setIResCode(int value) {
        iResCode = value;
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

        TUnsubRsp t = (TUnsubRsp) o;
        // Field-by-field comparison; the casts to Object send the topic lists through JceUtil's
        // Object overload.
        return (JceUtil.equals(tId, t.tId)
                && JceUtil.equals(iResCode, t.iResCode)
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
        // tId and vTopicIds are left out when null, while iResCode is always written under tag 1,
        // even when it is 0.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(iResCode, 1);
        if (null != vTopicIds) {
            _os.write(vTopicIds, 2);
        }
    }

    static TubeId cache_tId = new TubeId();
    static ArrayList<String> cache_vTopicIds = new ArrayList<>();

    static {
        // The single empty-string element gives the list prototype a String sample, from which
        // readFrom takes the element type of tag 2.
        cache_vTopicIds.add("");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All reads are optional; iResCode passes its current value as the default, so a message
        // missing tag 1 leaves it unchanged.
        tId = _is.read(cache_tId, 0, false);
        iResCode = _is.read(iResCode, 1, false);
        vTopicIds = (ArrayList<String>) _is.read((Object) cache_vTopicIds, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(iResCode, "iResCode");
        _ds.display(vTopicIds, "vTopicIds");
    }

    public String className() {
        return "hcg.TUnsubRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TUnsubRsp";
    }
}

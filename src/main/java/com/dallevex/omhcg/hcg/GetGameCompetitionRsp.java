/*
 * Wraps a single GameCompetitionConfig as the only field of a JCE response. writeTo emits it at
 * tag 0 when it is non-null, readFrom decodes tag 0 using a static default config as its type
 * template, and display prints it under the name data.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGameCompetitionRsp extends JceStruct implements Cloneable {

    static GameCompetitionConfig cache_data;
    public GameCompetitionConfig data;

    /**
     * data defaults to null, and with data null writeTo emits no tags at all.
     */
    public GetGameCompetitionRsp() {
        this.data = null;
    }

    public GetGameCompetitionRsp(GameCompetitionConfig data) {
        this.data = null;
        this.data = data;
    }

    public GameCompetitionConfig getData() {
        return data;
    }

    public void setData(GameCompetitionConfig data) {
        this.data = data;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetGameCompetitionRsp t = (GetGameCompetitionRsp) o;
        return JceUtil.equals(this.data, t.data);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null config is skipped, so an empty response is encoded with nothing in it.
        if (this.data != null) {
            _os.write(this.data, 0);
        }
    }

    static {
        // Created at class initialization and used only as the decoding template in readFrom.
        cache_data = new GameCompetitionConfig();
    }

    public void readFrom(JceInputStream _is) {
        // Read as optional, so a stream without tag 0 does not fail here.
        this.data = _is.read(cache_data, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.data, "data");
    }

    public String className() {
        return "hcg.GetGameCompetitionRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGameCompetitionRsp";
    }
}

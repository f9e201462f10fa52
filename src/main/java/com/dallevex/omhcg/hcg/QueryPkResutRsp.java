/*
 * Reply wrapping a single PkResultNotice at JCE tag 0. writeTo leaves the tag out when result is
 * null, and readFrom reads it as optional. An empty reply is therefore still a readable message.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryPkResutRsp extends JceStruct implements Cloneable {

    /**
     * Static template handed to the input stream when tag 0 is read. It is shared by all instances
     * and is not the field itself.
     */
    static PkResultNotice cache_result = new PkResultNotice();
    public PkResultNotice result = null;

    public QueryPkResutRsp() {
    }

    public QueryPkResutRsp(PkResultNotice result) {
        this.result = result;
    }

    public PkResultNotice getResult() {
        return this.result;
    }

    public void setResult(PkResultNotice result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        QueryPkResutRsp other = (QueryPkResutRsp) o;
        // Equality rests on the single result field, compared through JceUtil.
        return JceUtil.equals(result, other.result);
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
            ;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != result) {
            _os.write(result, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        result = _is.read(cache_result, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Hands the nested notice to the displayer under the label result.
        _ds.display(result, "result");
    }

    public String className() {
        // Short name without the package prefix that fullClassName adds.
        return "hcg.QueryPkResutRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.QueryPkResutRsp";
    }

}

/*
 * Wraps a single TeamMatchResultNotice as a serializable response struct under tag 0. writeTo
 * omits the field when it is null, and readFrom reads tag 0 as optional, using the static template
 * to know the type. display prints the field under the name result.
 */
package com.dallevex.omhcg.hcg;

public final class StartTeamWithAiRsp extends com.duowan.taf.jce.JceStruct implements Cloneable {

    /**
     * Template passed to the reader so that tag 0 decodes as a TeamMatchResultNotice; one instance
     * is shared by every readFrom call.
     */
    static TeamMatchResultNotice cache_result = new TeamMatchResultNotice();

    public TeamMatchResultNotice result = null;

    public StartTeamWithAiRsp() {
    }

    public StartTeamWithAiRsp(TeamMatchResultNotice result) {
        this.result = result;
    }

    public TeamMatchResultNotice getResult() {
        return this.result;
    }

    public void setResult(TeamMatchResultNotice result) {
        this.result = result;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        } else {
            StartTeamWithAiRsp tmpStartTeamWithAiRsp = (StartTeamWithAiRsp) o;
            return (com.duowan.taf.jce.JceUtil.equals(this.result, tmpStartTeamWithAiRsp.result));
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    /**
     * With result null, this method writes nothing at all for the struct's contents.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (null != this.result) {
            _os.write(this.result, 0);
        }
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.result = _is.read(cache_result, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.result, "result");
    }

    public String className() {
        return "hcg.StartTeamWithAiRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.StartTeamWithAiRsp";
    }
}

/*
 * Reply holding a single string, userWsUrl, written and read as JCE tag 0, with display support
 * for logging. The field starts as an empty string, which is written like any other value. Only
 * null is left out of the output.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryMicGameConnectWsUrlRsp extends JceStruct implements Cloneable {

    public String userWsUrl = "";

    public QueryMicGameConnectWsUrlRsp() {
    }

    public QueryMicGameConnectWsUrlRsp(String userWsUrl) {
        this.userWsUrl = userWsUrl;
    }

    public String getUserWsUrl() {
        return this.userWsUrl;
    }

    public void setUserWsUrl(String userWsUrl) {
        this.userWsUrl = userWsUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        QueryMicGameConnectWsUrlRsp other = (QueryMicGameConnectWsUrlRsp) o;
        // Casting both strings to Object selects JceUtil's general Object overload, the same one
        // used for nested structs elsewhere.
        return JceUtil.equals((Object) userWsUrl, (Object) other.userWsUrl);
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
        if (null != userWsUrl) {
            _os.write(userWsUrl, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as optional, matching writeTo, which omits it when userWsUrl is null.
        userWsUrl = _is.readString(0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Appends the field under the label userWsUrl at the given indent level.
        _ds.display(userWsUrl, "userWsUrl");
    }

    /**
     * Short name without the package prefix; fullClassName returns the full one.
     */
    public String className() {
        return "hcg.QueryMicGameConnectWsUrlRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.QueryMicGameConnectWsUrlRsp";
    }

}

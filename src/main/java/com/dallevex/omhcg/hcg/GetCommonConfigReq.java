/*
 * Carries a requester identifier at tag 0 and a configuration name at tag 1 in a Jce struct.
 * writeTo skips either field when it is null. readFrom reads tag 0 through a static struct
 * template and tag 1 as a string, and display prints both fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetCommonConfigReq extends JceStruct implements Cloneable {
    /**
     * tId starts as null while configName starts as an empty string, so a default instance still
     * writes tag 1.
     */
    public UserId tId = null;
    /**
     * 配置名称
     */
    public String configName = "";

    public GetCommonConfigReq() {
    }

    public GetCommonConfigReq(UserId tId, String configName) {
        this.tId = tId;
        this.configName = configName;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }


    public boolean equals(java.lang.Object o) {
        if (o == null) {
            return false;
        }
        GetCommonConfigReq t = (GetCommonConfigReq) o;
        // Two requests match when both tId and configName are equal by JceUtil.equals.
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.configName, t.configName));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (null != this.configName) {
            // Strings use the stream's write(String, int) at tag 1; null skips the tag entirely.
            _os.write(this.configName, 1);
        }
    }

    static UserId cache_tId = new UserId();

    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        // Unlike the primitive reads in this package, readString takes no fallback argument, so
        // configName is replaced by whatever it returns, even when tag 1 is absent.
        this.configName = _is.readString(1, false);
    }

    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.configName, "configName");
    }

    /**
     * className gives the dotted short name, while fullClassName below returns the full Java
     * package path of this class.
     */
    public String className() {
        return "hcg.GetCommonConfigReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetCommonConfigReq";
    }

}

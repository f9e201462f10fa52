/*
 * Response wrapping a single CompetitionTypeconfig struct at JCE tag 0. writeTo writes the nested
 * struct only when it is non-null. readFrom decodes tag 0 using the shared defaultConfig as its
 * type template. A message without tag 0 therefore leaves config null. display renders the nested
 * struct under the label "config".
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 查询赛事类型 rsp
 */
public final class GetCompetitionTypeRsp extends JceStruct implements Cloneable {

    /**
     * Shared by every instance; used only as the decoding template in readFrom and never assigned
     * to config by this class.
     */
    static CompetitionTypeconfig defaultConfig = new CompetitionTypeconfig();

    /**
     * 赛事类型配置
     */
    public CompetitionTypeconfig config = null;

    public GetCompetitionTypeRsp() {
    }

    public GetCompetitionTypeRsp(CompetitionTypeconfig config) {
        this.config = config;
    }

    public CompetitionTypeconfig getConfig() {
        return config;
    }

    public void setConfig(CompetitionTypeconfig config) {
        this.config = config;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetCompetitionTypeRsp t = (GetCompetitionTypeRsp) o;
        return (JceUtil.equals(config, t.config));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Omitting null keeps the tag out of the stream. This matches the optional read in
        // readFrom, so a null config round-trips as null.
        if (null != this.config) {
            jceOutputStream.write(this.config, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The result is whatever the stream decodes for tag 0, or null when that tag is absent,
        // because the read is not required.
        this.config = jceInputStream.read(defaultConfig, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.config, "config");
    }

    public String className() {
        return "hcg.GetCompetitionTypeRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetCompetitionTypeRsp";
    }
}

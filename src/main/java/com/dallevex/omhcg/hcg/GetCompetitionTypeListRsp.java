/*
 * Response holding a list of CompetitionTypeconfig entries, encoded as a JCE list at tag 0. The
 * static defaultConfigList, filled once in the static initializer, is the decoding template that
 * readFrom hands to the input stream. writeTo and readFrom mirror each other on tag 0. The one
 * asymmetry is null: writeTo omits a null list, and readFrom gives null back when the tag is
 * missing. display shows the list under the label "configList".
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetCompetitionTypeListRsp extends JceStruct implements Cloneable {

    static ArrayList<CompetitionTypeconfig> defaultConfigList = new ArrayList<CompetitionTypeconfig>();

    static {
        // The single empty config placed here is what lets the input stream create
        // CompetitionTypeconfig objects for each list entry. Removing it would leave the template
        // without an element type.
        defaultConfigList.add(new CompetitionTypeconfig());
    }

    /**
     * Null unless set by a caller or decoded from tag 0; an empty list written by a peer decodes
     * as an empty list, while a null one decodes as null.
     */
    public ArrayList<CompetitionTypeconfig> configList = null;

    public GetCompetitionTypeListRsp() {
    }

    public GetCompetitionTypeListRsp(ArrayList<CompetitionTypeconfig> configList) {
        this.configList = configList;
    }

    public ArrayList<CompetitionTypeconfig> getConfigList() {
        return configList;
    }

    public void setConfigList(ArrayList<CompetitionTypeconfig> configList) {
        this.configList = configList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetCompetitionTypeListRsp t = (GetCompetitionTypeListRsp) o;
        return (JceUtil.equals((Object) configList, (Object) t.configList));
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
        if (null != this.configList) {
            jceOutputStream.write(this.configList, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The unchecked cast is sound only while the template holds CompetitionTypeconfig
        // elements. A missing tag 0 yields null here.
        this.configList = (ArrayList<CompetitionTypeconfig>) jceInputStream.read((Object) defaultConfigList, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.configList, "configList");
    }

    public String className() {
        return "hcg.GetCompetitionTypeListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetCompetitionTypeListRsp";
    }
}

/*
 * Holds an integer id and three strings (cname, ename, configNames) for one competition type as a
 * JCE struct, using tags 0 to 3 in the order of the full constructor. The tag numbers in writeTo
 * and readFrom must stay paired. id is always written, while each string is written only if
 * non-null, so a null string leaves its tag out of the stream. equals compares all four fields;
 * hashCode gives 0 for every instance.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SaveCompetitionTypeReq extends JceStruct implements Cloneable {
    /**
     * The string fields start as empty strings rather than null, so a default instance writes all
     * four tags.
     */
    public String cname = "";
    public String configNames = "";
    public String ename = "";
    public int id = 0;

    public SaveCompetitionTypeReq() {
    }

    public SaveCompetitionTypeReq(int id, String cname, String ename, String configNames) {
        this.id = id;
        this.cname = cname;
        this.ename = ename;
        this.configNames = configNames;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCname() {
        return this.cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getEname() {
        return this.ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getConfigNames() {
        return this.configNames;
    }

    public void setConfigNames(String configNames) {
        this.configNames = configNames;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // A null argument already returned false; otherwise the four fields are compared in tag
        // order and the first mismatch ends the check.
        SaveCompetitionTypeReq saveCompetitionTypeReq = (SaveCompetitionTypeReq) obj;
        return JceUtil.equals(this.id, saveCompetitionTypeReq.id) && JceUtil.equals(this.cname, saveCompetitionTypeReq.cname) && JceUtil.equals(this.ename, saveCompetitionTypeReq.ename) && JceUtil.equals(this.configNames, saveCompetitionTypeReq.configNames);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Example: id 7, cname "a", ename null and configNames "b" writes tags 0, 1 and 3 and
        // skips tag 2.
        jceOutputStream.write(this.id, 0);
        if (this.cname != null) {
            jceOutputStream.write(this.cname, 1);
        }
        if (this.ename != null) {
            jceOutputStream.write(this.ename, 2);
        }
        if (this.configNames != null) {
            jceOutputStream.write(this.configNames, 3);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current id is passed in as the fallback, so a stream lacking tag 0 leaves id
        // unchanged.
        this.id = jceInputStream.read(this.id, 0, false);
        // Strings are read with required set to false, so absent tags do not raise an error.
        this.cname = jceInputStream.readString(1, false);
        this.ename = jceInputStream.readString(2, false);
        this.configNames = jceInputStream.readString(3, false);
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.cname, "cname");
        jceDisplayer.display(this.ename, "ename");
        jceDisplayer.display(this.configNames, "configNames");
    }

    public String className() {
        return "hcg.SaveCompetitionTypeReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SaveCompetitionTypeReq";
    }
}

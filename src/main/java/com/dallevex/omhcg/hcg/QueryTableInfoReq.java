/*
 * Describes a request for one table's details, pairing a UserId with a table id string, and
 * converts it to and from the Jce tagged format. Tag 0 holds the nested UserId and tag 1 the
 * string, and writeTo skips whichever of the two is null. readFrom reads both tags as optional,
 * using the static cache_tId as the template for the nested struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

@SuppressWarnings("unused")
public final class QueryTableInfoReq extends JceStruct implements Cloneable {

    public UserId tId = null;

    public String tableId = "";

    public QueryTableInfoReq() {
    }

    public QueryTableInfoReq(UserId tId, String tableId) {
        this.tId = tId;
        this.tableId = tableId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        QueryTableInfoReq t = (QueryTableInfoReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals((Object) tableId, (Object) t.tableId));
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
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // Both fields are references, so a default object whose tId is still null writes only tag
        // 1.
        if (tId != null) {
            out.write(tId, 0);
        }
        if (tableId != null) {
            out.write(tableId, 1);
        }
    }

    /**
     * A single instance shared by all objects of this class, created when the class loads; it
     * marks tag 0 as a UserId for the reader.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream in) {
        // Reading is optional, so a stream without tag 0 is not an error here.
        tId = in.read(cache_tId, 0, false);

        // tableId takes the reader's result for tag 1, replacing the "" initial value.
        tableId = in.readString(1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(tId, "tId");
        displayer.display(tableId, "tableId");
    }

    public String className() {
        return "hcg.QueryTableInfoReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.QueryTableInfoReq";
    }

}

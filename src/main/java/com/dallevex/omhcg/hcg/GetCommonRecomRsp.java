/*
 * Response carrying a list of CommonRecom entries, encoded as a JCE list at tag 0. writeTo writes
 * the list only when it is non-null. readFrom decodes tag 0 with defaultList as its template. A
 * message without the tag therefore leaves list null rather than empty, so readers of list must
 * handle null. display prints the list under the label "list".
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetCommonRecomRsp extends JceStruct implements Cloneable {

    static ArrayList<CommonRecom> defaultList = new ArrayList<CommonRecom>();

    static {
        // The one default CommonRecom in this static list is the element template the input stream
        // uses to know which type to build for each decoded entry; the list must keep an element
        // for that.
        defaultList.add(new CommonRecom());
    }

    /**
     * Null by default; it stays null after decoding when tag 0 is absent.
     */
    public ArrayList<CommonRecom> list = null;

    public GetCommonRecomRsp() {
    }

    public GetCommonRecomRsp(ArrayList<CommonRecom> list) {
        this.list = list;
    }

    public ArrayList<CommonRecom> getList() {
        return list;
    }

    public void setList(ArrayList<CommonRecom> list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetCommonRecomRsp t = (GetCommonRecomRsp) o;
        return (JceUtil.equals((Object) list, (Object) t.list));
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
        if (null != this.list) {
            jceOutputStream.write(this.list, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The stream returns Object, so the unchecked cast depends on the template list holding
        // CommonRecom elements; the same tag 0 must be used as in writeTo.
        this.list = (ArrayList<CommonRecom>) jceInputStream.read((Object) defaultList, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.list, "list");
    }

    public String className() {
        return "hcg.GetCommonRecomRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetCommonRecomRsp";
    }
}

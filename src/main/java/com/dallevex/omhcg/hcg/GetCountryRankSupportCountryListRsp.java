/*
 * Response listing country strings, encoded as a JCE list of strings at tag 0. The static
 * defaultCountrys list, seeded with one element, is the template that readFrom hands to the input
 * stream. writeTo omits the tag when countrys is null. readFrom returns null for a missing tag, so
 * a round trip preserves null as null. display shows the list under the label "countrys".
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 获取支持国家rsp
 */
public final class GetCountryRankSupportCountryListRsp extends JceStruct implements Cloneable {

    static ArrayList<String> defaultCountrys = new ArrayList<String>();

    static {
        // The one string added here gives the template an element type, so the stream decodes each
        // entry as a String. The element's content plays no part in decoding.
        defaultCountrys.add("");
    }

    /**
     * Null by default and after decoding a message without tag 0; an empty list sent by the peer
     * stays an empty list.
     */
    public ArrayList<String> countrys = null;

    public GetCountryRankSupportCountryListRsp() {
    }

    public GetCountryRankSupportCountryListRsp(ArrayList<String> countrys) {
        this.countrys = countrys;
    }

    public ArrayList<String> getCountrys() {
        return countrys;
    }

    public void setCountrys(ArrayList<String> countrys) {
        this.countrys = countrys;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetCountryRankSupportCountryListRsp t = (GetCountryRankSupportCountryListRsp) o;
        return (JceUtil.equals((Object) countrys, (Object) t.countrys));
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
        if (null != this.countrys) {
            jceOutputStream.write(this.countrys, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The unchecked cast relies on the template holding a String element; the tag must match
        // the 0 used in writeTo.
        this.countrys = (ArrayList<String>) jceInputStream.read((Object) defaultCountrys, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.countrys, "countrys");
    }

    public String className() {
        return "hcg.GetCountryRankSupportCountryListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetCountryRankSupportCountryListRsp";
    }
}

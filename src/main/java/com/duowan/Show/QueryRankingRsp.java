/*
 * Holds a ranking reply made of an error code, a room id, a query type, a currency type and a
 * ranking payload string, encoded in JCE tagged form. writeTo emits tags 0 through 4 in the order
 * iErrCode, lRoomId, iQueryType, iCurrencyType, sRankJson, and readFrom reads the same tags in the
 * same order. No static cache fields are needed, because every field is a primitive or a string
 * and none needs a struct template to decode.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryRankingRsp extends JceStruct implements Cloneable {
    /**
     * Starts as the empty string rather than null, so a default instance still writes tag 4; only
     * an explicit null drops it.
     */
    public String sRankJson = "";
    public int iErrCode = 0;
    public int iCurrencyType = 0;
    public long lRoomId = 0;
    public int iQueryType = 0;

    /**
     * Passes each field's initial value to its setter, leaving zeros and an empty string; the
     * setter order follows the tag order, not the declaration order.
     */
    public QueryRankingRsp() {
        setIErrCode(this.iErrCode);
        setLRoomId(this.lRoomId);
        setIQueryType(this.iQueryType);
        setICurrencyType(this.iCurrencyType);
        setSRankJson(this.sRankJson);
    }

    /**
     * Arguments follow the tag order, not the declaration order of the fields above, so iErrCode
     * comes first and sRankJson last.
     */
    public QueryRankingRsp(int iErrCode, long lRoomId, int iQueryType, int iCurrencyType, String sRankJson) {
        setIErrCode(iErrCode);
        setLRoomId(lRoomId);
        setIQueryType(iQueryType);
        setICurrencyType(iCurrencyType);
        setSRankJson(sRankJson);
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIQueryType() {
        return this.iQueryType;
    }

    public void setIQueryType(int iQueryType) {
        this.iQueryType = iQueryType;
    }

    public int getICurrencyType() {
        return this.iCurrencyType;
    }

    public void setICurrencyType(int iCurrencyType) {
        this.iCurrencyType = iCurrencyType;
    }

    public String getSRankJson() {
        return this.sRankJson;
    }

    public void setSRankJson(String sRankJson) {
        this.sRankJson = sRankJson;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryRankingRsp queryRankingRsp = (QueryRankingRsp) o;
        // All five fields must match; the string goes through the Object overload of
        // JceUtil.equals, and the first mismatch returns false.
        if (!JceUtil.equals(this.iErrCode, queryRankingRsp.iErrCode) || !JceUtil.equals(this.lRoomId, queryRankingRsp.lRoomId) || !JceUtil.equals(this.iQueryType, queryRankingRsp.iQueryType) || !JceUtil.equals(this.iCurrencyType, queryRankingRsp.iCurrencyType) || !JceUtil.equals((Object) this.sRankJson, (Object) queryRankingRsp.sRankJson)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Prints a stack trace each time and returns 0, so every instance hashes to the same
        // value.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from super.clone is swallowed, and null is returned in
            // that case.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iErrCode, 0);
        jceOutputStream.write(this.lRoomId, 1);
        jceOutputStream.write(this.iQueryType, 2);
        jceOutputStream.write(this.iCurrencyType, 3);
        // Tag 4 is skipped only for null, while the four numeric tags are always written; a
        // default instance therefore writes all five tags.
        if (this.sRankJson != null) {
            jceOutputStream.write(this.sRankJson, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each int or long read gets the field's current value as its fallback, so a missing tag
        // leaves that field unchanged.
        setIErrCode(jceInputStream.read(this.iErrCode, 0, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
        setIQueryType(jceInputStream.read(this.iQueryType, 2, false));
        setICurrencyType(jceInputStream.read(this.iCurrencyType, 3, false));
        // Unlike the numeric reads, no current value is passed here, so the result depends only on
        // the stream's handling of tag 4.
        setSRankJson(jceInputStream.readString(4, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Output follows tag order at indent level i, each value labelled with its field name.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iErrCode, "iErrCode");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.iQueryType, "iQueryType");
        jceDisplayer.display(this.iCurrencyType, "iCurrencyType");
        jceDisplayer.display(this.sRankJson, "sRankJson");
    }

    public String className() {
        // Short name without the com.duowan prefix; fullClassName below returns the
        // package-qualified one.
        return "Show.QueryRankingRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.QueryRankingRsp";
    }
}

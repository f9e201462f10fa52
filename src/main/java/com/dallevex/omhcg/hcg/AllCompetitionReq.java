/*
 * Carries a filtered, paged query: page index and size, a status, a name, a type, a time window, a
 * country code and an ordering string. writeTo puts these on JCE tags 0 to 8 in declaration order
 * and skips any of the three strings that is null. readFrom reads the same tags back in the same
 * order. No cache_ template is needed because every field is a primitive or a String.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AllCompetitionReq extends JceStruct implements Cloneable {

    /**
     * Paging values are sent exactly as set; nothing here checks them for zero or negative values.
     */
    public int pageIndex = 0;

    public int pageSize = 0;

    public int status = 0;

    public String ename = "";

    public int competitionType = 0;

    public long startTime = 0L;

    public long endTime = 0L;

    public String countryCode = "";

    public String orderBy = "";

    public AllCompetitionReq() {
    }

    /**
     * Arguments follow tag order, so constructor position n maps to tag n minus one; for example
     * countryCode, the eighth argument, goes out at tag 7.
     */
    public AllCompetitionReq(int pageIndex, int pageSize, int status, String ename,
                             int competitionType, long startTime, long endTime, String countryCode, String orderBy) {
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.status = status;
        this.ename = ename;
        this.competitionType = competitionType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.countryCode = countryCode;
        this.orderBy = orderBy;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEname() {
        return this.ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public int getCompetitionType() {
        return this.competitionType;
    }

    public void setCompetitionType(int competitionType) {
        this.competitionType = competitionType;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getOrderBy() {
        return this.orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            AllCompetitionReq req = (AllCompetitionReq) o;
            // Equal only when all nine fields match, each compared through JceUtil.equals.
            return JceUtil.equals(this.pageIndex, req.pageIndex)
                    && JceUtil.equals(this.pageSize, req.pageSize)
                    && JceUtil.equals(this.status, req.status)
                    && JceUtil.equals((Object) this.ename, (Object) req.ename)
                    && JceUtil.equals(this.competitionType, req.competitionType)
                    && JceUtil.equals(this.startTime, req.startTime)
                    && JceUtil.equals(this.endTime, req.endTime)
                    && JceUtil.equals((Object) this.countryCode, (Object) req.countryCode)
                    && JceUtil.equals((Object) this.orderBy, (Object) req.orderBy);
        }
    }

    @Override
    public int hashCode() {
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
            o = super.clone();
        } catch (CloneNotSupportedException clne) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.pageIndex, 0);
        stream.write(this.pageSize, 1);
        stream.write(this.status, 2);
        // Example: with orderBy null and every other field set, tags 0 through 7 are written and
        // tag 8 is not.
        if (this.ename != null) {
            stream.write(this.ename, 3);
        }
        stream.write(this.competitionType, 4);
        stream.write(this.startTime, 5);
        stream.write(this.endTime, 6);
        if (this.countryCode != null) {
            stream.write(this.countryCode, 7);
        }
        if (this.orderBy != null) {
            stream.write(this.orderBy, 8);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Each numeric read passes the field's present value as the fallback, so reading into a
        // reused object keeps old numbers for any missing tag; a previous pageSize of 20 survives
        // a stream without tag 1.
        this.pageIndex = stream.read(this.pageIndex, 0, false);
        this.pageSize = stream.read(this.pageSize, 1, false);
        this.status = stream.read(this.status, 2, false);
        // Strings have no fallback argument, so a missing tag 3 does not keep the previous ename.
        this.ename = stream.readString(3, false);
        this.competitionType = stream.read(this.competitionType, 4, false);
        this.startTime = stream.read(this.startTime, 5, false);
        this.endTime = stream.read(this.endTime, 6, false);
        this.countryCode = stream.readString(7, false);
        this.orderBy = stream.readString(8, false);
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        // Labels equal the field names and appear in tag order.
        displayer.display(this.pageIndex, "pageIndex");
        displayer.display(this.pageSize, "pageSize");
        displayer.display(this.status, "status");
        displayer.display(this.ename, "ename");
        displayer.display(this.competitionType, "competitionType");
        displayer.display(this.startTime, "startTime");
        displayer.display(this.endTime, "endTime");
        displayer.display(this.countryCode, "countryCode");
        displayer.display(this.orderBy, "orderBy");
    }

    /**
     * Short name without the package; fullClassName adds the Java package.
     */
    public String className() {
        return "hcg.AllCompetitionReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.AllCompetitionReq";
    }
}

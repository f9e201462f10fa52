/*
 * Holds a query made of a user, an event id, room and anchor ids, four int codes, an operator
 * string, three Min/Max pairs of longs and two trailing ints, iPageSize and iCurrentPage, and
 * moves it to and from the JCE tagged format. Tags run from 0 to 16 in the order of the full
 * constructor's parameters, not the order the fields are declared in. writeTo, readFrom, equals,
 * hashCode and display all follow that tag order. readFrom decodes the user through the static
 * cache_user prototype, shared by all instances.
 */
package com.duowan.Nimo;

import com.duowan.Show.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryLotteryEventListReq extends JceStruct implements Cloneable {
    /**
     * The declaration order here differs from the wire order; only the tag numbers in writeTo and
     * readFrom decide the layout, so moving these lines changes nothing on the wire.
     */
    public long lAnchorUid = 0;
    public long lDurationMax = 0;
    public long lDurationMin = 0;
    public long lEndTimeMax = 0;
    public long lEndTimeMin = 0;
    public long lRoomId = 0;
    public long lStartTimeMax = 0;
    public long lStartTimeMin = 0;
    /**
     * On a default object, this is the only field that writeTo leaves out.
     */
    public UserId user = null;
    /**
     * Both strings start empty rather than null, so a default object still writes tags 1 and 8, as
     * empty strings.
     */
    public String sEventId = "";
    public String sOperator = "";
    public int iLanguageId = 0;
    public int iAwardType = 0;
    public int iEventType = 0;
    public int iEventStatus = 0;
    /**
     * iPageSize and iCurrentPage have no range check anywhere in this class, so zero or negative
     * values are written and read as they are.
     */
    public int iPageSize = 0;
    public int iCurrentPage = 0;

    /**
     * Passes each initialiser back through its setter, so the object starts with a null user,
     * empty strings and zeros; writeTo then emits tags 1 to 16, sixteen of the seventeen.
     */
    public QueryLotteryEventListReq() {
        setUser(this.user);
        setSEventId(this.sEventId);
        setLRoomId(this.lRoomId);
        setLAnchorUid(this.lAnchorUid);
        setILanguageId(this.iLanguageId);
        setIAwardType(this.iAwardType);
        setIEventStatus(this.iEventStatus);
        setIEventType(this.iEventType);
        setSOperator(this.sOperator);
        setLStartTimeMin(this.lStartTimeMin);
        setLStartTimeMax(this.lStartTimeMax);
        setLEndTimeMin(this.lEndTimeMin);
        setLEndTimeMax(this.lEndTimeMax);
        setLDurationMin(this.lDurationMin);
        setLDurationMax(this.lDurationMax);
        setIPageSize(this.iPageSize);
        setICurrentPage(this.iCurrentPage);
    }

    /**
     * The parameter order is the tag order: user is tag 0, sEventId is tag 1, and so on up to
     * iCurrentPage at tag 16.
     */
    public QueryLotteryEventListReq(UserId user, String sEventId, long lRoomId, long lAnchorUid, int iLanguageId, int iAwardType, int iEventStatus, int iEventType, String sOperator, long lStartTimeMin, long lStartTimeMax, long lEndTimeMin, long lEndTimeMax, long lDurationMin, long lDurationMax, int iPageSize, int iCurrentPage) {
        setUser(user);
        setSEventId(sEventId);
        setLRoomId(lRoomId);
        setLAnchorUid(lAnchorUid);
        setILanguageId(iLanguageId);
        setIAwardType(iAwardType);
        setIEventStatus(iEventStatus);
        setIEventType(iEventType);
        setSOperator(sOperator);
        // Each Min/Max pair is stored as given; nothing here checks that the minimum does not
        // exceed the maximum.
        setLStartTimeMin(lStartTimeMin);
        setLStartTimeMax(lStartTimeMax);
        setLEndTimeMin(lEndTimeMin);
        setLEndTimeMax(lEndTimeMax);
        setLDurationMin(lDurationMin);
        setLDurationMax(lDurationMax);
        setIPageSize(iPageSize);
        setICurrentPage(iCurrentPage);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public String getSEventId() {
        return this.sEventId;
    }

    public void setSEventId(String sEventId) {
        this.sEventId = sEventId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public int getILanguageId() {
        return this.iLanguageId;
    }

    public void setILanguageId(int iLanguageId) {
        this.iLanguageId = iLanguageId;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public int getIEventStatus() {
        return this.iEventStatus;
    }

    public void setIEventStatus(int iEventStatus) {
        this.iEventStatus = iEventStatus;
    }

    public int getIEventType() {
        return this.iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public String getSOperator() {
        return this.sOperator;
    }

    public void setSOperator(String sOperator) {
        this.sOperator = sOperator;
    }

    public long getLStartTimeMin() {
        return this.lStartTimeMin;
    }

    public void setLStartTimeMin(long lStartTimeMin) {
        this.lStartTimeMin = lStartTimeMin;
    }

    public long getLStartTimeMax() {
        return this.lStartTimeMax;
    }

    public void setLStartTimeMax(long lStartTimeMax) {
        this.lStartTimeMax = lStartTimeMax;
    }

    public long getLEndTimeMin() {
        return this.lEndTimeMin;
    }

    public void setLEndTimeMin(long lEndTimeMin) {
        this.lEndTimeMin = lEndTimeMin;
    }

    public long getLEndTimeMax() {
        return this.lEndTimeMax;
    }

    public void setLEndTimeMax(long lEndTimeMax) {
        this.lEndTimeMax = lEndTimeMax;
    }

    public long getLDurationMin() {
        return this.lDurationMin;
    }

    public void setLDurationMin(long lDurationMin) {
        this.lDurationMin = lDurationMin;
    }

    public long getLDurationMax() {
        return this.lDurationMax;
    }

    public void setLDurationMax(long lDurationMax) {
        this.lDurationMax = lDurationMax;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getICurrentPage() {
        return this.iCurrentPage;
    }

    public void setICurrentPage(int iCurrentPage) {
        this.iCurrentPage = iCurrentPage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryLotteryEventListReq other = (QueryLotteryEventListReq) o;
        // All seventeen fields must match. The two strings go through the Object overload of
        // JceUtil.equals, and the getClass test above means a subclass instance is never equal.
        if (!JceUtil.equals(this.user, other.user) || !JceUtil.equals((Object) this.sEventId, (Object) other.sEventId) || !JceUtil.equals(this.lRoomId, other.lRoomId) || !JceUtil.equals(this.lAnchorUid, other.lAnchorUid) || !JceUtil.equals(this.iLanguageId, other.iLanguageId) || !JceUtil.equals(this.iAwardType, other.iAwardType) || !JceUtil.equals(this.iEventStatus, other.iEventStatus) || !JceUtil.equals(this.iEventType, other.iEventType) || !JceUtil.equals((Object) this.sOperator, (Object) other.sOperator) || !JceUtil.equals(this.lStartTimeMin, other.lStartTimeMin) || !JceUtil.equals(this.lStartTimeMax, other.lStartTimeMax) || !JceUtil.equals(this.lEndTimeMin, other.lEndTimeMin) || !JceUtil.equals(this.lEndTimeMax, other.lEndTimeMax) || !JceUtil.equals(this.lDurationMin, other.lDurationMin) || !JceUtil.equals(this.lDurationMax, other.lDurationMax) || !JceUtil.equals(this.iPageSize, other.iPageSize) || !JceUtil.equals(this.iCurrentPage, other.iCurrentPage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The array length must equal the number of fields hashed. A new field needs both a larger
        // array and a matching check in equals, so that equal objects keep hashing alike.
        int[] values = new int[17];
        values[0] = JceUtil.hashCode(this.user);
        values[1] = JceUtil.hashCode(this.sEventId);
        values[2] = JceUtil.hashCode(this.lRoomId);
        values[3] = JceUtil.hashCode(this.lAnchorUid);
        values[4] = JceUtil.hashCode(this.iLanguageId);
        values[5] = JceUtil.hashCode(this.iAwardType);
        values[6] = JceUtil.hashCode(this.iEventStatus);
        values[7] = JceUtil.hashCode(this.iEventType);
        values[8] = JceUtil.hashCode(this.sOperator);
        values[9] = JceUtil.hashCode(this.lStartTimeMin);
        values[10] = JceUtil.hashCode(this.lStartTimeMax);
        values[11] = JceUtil.hashCode(this.lEndTimeMin);
        values[12] = JceUtil.hashCode(this.lEndTimeMax);
        values[13] = JceUtil.hashCode(this.lDurationMin);
        values[14] = JceUtil.hashCode(this.lDurationMax);
        values[15] = JceUtil.hashCode(this.iPageSize);
        values[16] = JceUtil.hashCode(this.iCurrentPage);
        // Arrays.hashCode folds the slots from left to right, each time taking 31 times the
        // running result plus the next slot, starting from 1.
        return Arrays.hashCode(values);
    }

    @Override
    public Object clone() {
        try {
            // A CloneNotSupportedException is swallowed and null is returned, so every caller must
            // handle a null copy.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Only the three object fields can be skipped, and only when they are null; an empty
        // string is still written.
        if (this.user != null) {
            _os.write(this.user, 0);
        }
        if (this.sEventId != null) {
            _os.write(this.sEventId, 1);
        }
        // Numeric fields are always written, even at 0, so their tags are always present.
        _os.write(this.lRoomId, 2);
        _os.write(this.lAnchorUid, 3);
        _os.write(this.iLanguageId, 4);
        _os.write(this.iAwardType, 5);
        _os.write(this.iEventStatus, 6);
        _os.write(this.iEventType, 7);
        if (this.sOperator != null) {
            _os.write(this.sOperator, 8);
        }
        _os.write(this.lStartTimeMin, 9);
        _os.write(this.lStartTimeMax, 10);
        _os.write(this.lEndTimeMin, 11);
        _os.write(this.lEndTimeMax, 12);
        _os.write(this.lDurationMin, 13);
        _os.write(this.lDurationMax, 14);
        _os.write(this.iPageSize, 15);
        _os.write(this.iCurrentPage, 16);
    }

    /**
     * Created once, on the first read, and shared by every instance; the stream uses it as the
     * type for decoding tag 0.
     */
    static UserId cache_user;

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser(_is.read(cache_user, 0, false));
        // Strings are read with readString and no default, unlike the numeric reads below, which
        // pass the current value.
        setSEventId(_is.readString(1, false));
        // Passing the current value as the default means a missing optional tag leaves the field
        // as it was, so reading into a reused object can keep numbers from an earlier read.
        setLRoomId(_is.read(this.lRoomId, 2, false));
        setLAnchorUid(_is.read(this.lAnchorUid, 3, false));
        setILanguageId(_is.read(this.iLanguageId, 4, false));
        setIAwardType(_is.read(this.iAwardType, 5, false));
        setIEventStatus(_is.read(this.iEventStatus, 6, false));
        setIEventType(_is.read(this.iEventType, 7, false));
        setSOperator(_is.readString(8, false));
        // The reads follow tag order from 9 to 14; each bound is set on its own, with no
        // cross-check within a pair.
        setLStartTimeMin(_is.read(this.lStartTimeMin, 9, false));
        setLStartTimeMax(_is.read(this.lStartTimeMax, 10, false));
        setLEndTimeMin(_is.read(this.lEndTimeMin, 11, false));
        setLEndTimeMax(_is.read(this.lEndTimeMax, 12, false));
        setLDurationMin(_is.read(this.lDurationMin, 13, false));
        setLDurationMax(_is.read(this.lDurationMax, 14, false));
        setIPageSize(_is.read(this.iPageSize, 15, false));
        setICurrentPage(_is.read(this.iCurrentPage, 16, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // The output follows the tag order, not the declaration order, and each line is labelled
        // with its field name.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.user, "user");
        _ds.display(this.sEventId, "sEventId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lAnchorUid, "lAnchorUid");
        _ds.display(this.iLanguageId, "iLanguageId");
        _ds.display(this.iAwardType, "iAwardType");
        _ds.display(this.iEventStatus, "iEventStatus");
        _ds.display(this.iEventType, "iEventType");
        _ds.display(this.sOperator, "sOperator");
        _ds.display(this.lStartTimeMin, "lStartTimeMin");
        _ds.display(this.lStartTimeMax, "lStartTimeMax");
        _ds.display(this.lEndTimeMin, "lEndTimeMin");
        _ds.display(this.lEndTimeMax, "lEndTimeMax");
        _ds.display(this.lDurationMin, "lDurationMin");
        _ds.display(this.lDurationMax, "lDurationMax");
        _ds.display(this.iPageSize, "iPageSize");
        _ds.display(this.iCurrentPage, "iCurrentPage");
    }

    /**
     * Short name prefixed with Nimo; fullClassName gives the Java package path instead.
     */
    public String className() {
        return "Nimo.QueryLotteryEventListReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.QueryLotteryEventListReq";
    }
}

/*
 * Carries eleven values and converts them to and from the JCE tagged form at tags 0 to 10: an int
 * status, a message string, two ints, the long lTs, a list of ZilchPlayerHistory entries, a long
 * id, two round ints, an extras string and a double. writeTo and readFrom walk the fields in the
 * same tag order, so a field's tag must match in both. equals and hashCode both use all eleven
 * fields in that order, and display prints them.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Not final; since equals checks getClass, a subclass instance never equals an instance of this
 * class.
 */
public class QueryZilchHistoryRsp extends JceStruct implements Cloneable {
    public int iStatus = 0;
    public String sMsg = "";
    public int iSeconds = 0;
    public int iAmount = 0;
    public long lTs = 0;
    /**
     * Null by default, and writeTo then leaves tag 5 out.
     */
    public ArrayList<ZilchPlayerHistory> vZilchPlayerHistoryList = null;
    public long lZilchId = 0;
    public int iRound = 0;
    public int iNextRound = 0;
    public String sExtras = "";
    /**
     * A double, written at tag 10 as the last field.
     */
    public double dProbability = 0;

    /**
     * A fresh instance holds zeros, empty sMsg and sExtras, and a null list.
     */
    public QueryZilchHistoryRsp() {
        setIStatus(this.iStatus);
        setSMsg(this.sMsg);
        setISeconds(this.iSeconds);
        setIAmount(this.iAmount);
        setLTs(this.lTs);
        setVZilchPlayerHistoryList(this.vZilchPlayerHistoryList);
        setLZilchId(this.lZilchId);
        setIRound(this.iRound);
        setINextRound(this.iNextRound);
        setSExtras(this.sExtras);
        setDProbability(this.dProbability);
    }

    /**
     * The list reference is stored as given, so the caller's later changes to it show through this
     * object.
     */
    public QueryZilchHistoryRsp(int iStatus, String sMsg, int iSeconds, int iAmount, long lTs, ArrayList<ZilchPlayerHistory> vZilchPlayerHistoryList, long lZilchId, int iRound, int iNextRound, String sExtras, double dProbability) {
        setIStatus(iStatus);
        setSMsg(sMsg);
        setISeconds(iSeconds);
        setIAmount(iAmount);
        setLTs(lTs);
        setVZilchPlayerHistoryList(vZilchPlayerHistoryList);
        setLZilchId(lZilchId);
        setIRound(iRound);
        setINextRound(iNextRound);
        setSExtras(sExtras);
        setDProbability(dProbability);
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public int getISeconds() {
        return this.iSeconds;
    }

    public void setISeconds(int iSeconds) {
        this.iSeconds = iSeconds;
    }

    public int getIAmount() {
        return this.iAmount;
    }

    public void setIAmount(int iAmount) {
        this.iAmount = iAmount;
    }

    public long getLTs() {
        return this.lTs;
    }

    public void setLTs(long lTs) {
        this.lTs = lTs;
    }

    public ArrayList<ZilchPlayerHistory> getVZilchPlayerHistoryList() {
        return this.vZilchPlayerHistoryList;
    }

    public void setVZilchPlayerHistoryList(ArrayList<ZilchPlayerHistory> vZilchPlayerHistoryList) {
        this.vZilchPlayerHistoryList = vZilchPlayerHistoryList;
    }

    public long getLZilchId() {
        return this.lZilchId;
    }

    public void setLZilchId(long lZilchId) {
        this.lZilchId = lZilchId;
    }

    public int getIRound() {
        return this.iRound;
    }

    public void setIRound(int iRound) {
        this.iRound = iRound;
    }

    public int getINextRound() {
        return this.iNextRound;
    }

    public void setINextRound(int iNextRound) {
        this.iNextRound = iNextRound;
    }

    public String getSExtras() {
        return this.sExtras;
    }

    public void setSExtras(String sExtras) {
        this.sExtras = sExtras;
    }

    public double getDProbability() {
        return this.dProbability;
    }

    public void setDProbability(double dProbability) {
        this.dProbability = dProbability;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryZilchHistoryRsp oo = (QueryZilchHistoryRsp)o;
        // Eleven checks in tag order; the first field that differs under JceUtil.equals ends the
        // comparison with false.
        if (!JceUtil.equals(this.iStatus, oo.iStatus)) {
            return false;
        }
        if (!JceUtil.equals((Object) this.sMsg, (Object) oo.sMsg)) {
            return false;
        }
        if (!JceUtil.equals(this.iSeconds, oo.iSeconds)) {
            return false;
        }
        if (!JceUtil.equals(this.iAmount, oo.iAmount)) {
            return false;
        }
        if (!JceUtil.equals(this.lTs, oo.lTs)) {
            return false;
        }
        if (!JceUtil.equals((Object) this.vZilchPlayerHistoryList, (Object) oo.vZilchPlayerHistoryList)) {
            return false;
        }
        if (!JceUtil.equals(this.lZilchId, oo.lZilchId)) {
            return false;
        }
        if (!JceUtil.equals(this.iRound, oo.iRound)) {
            return false;
        }
        if (!JceUtil.equals(this.iNextRound, oo.iNextRound)) {
            return false;
        }
        if (!JceUtil.equals((Object) this.sExtras, (Object) oo.sExtras)) {
            return false;
        }
        if (!JceUtil.equals(this.dProbability, oo.dProbability)) {
            // dProbability is the only double field, so this check goes through the double form of
            // JceUtil.equals.
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The array length must equal the field count: adding a field without growing it fails
        // with ArrayIndexOutOfBoundsException. Arrays.hashCode folds as 31 times the running value
        // plus each entry, starting from 1, so the order of entries changes the result.
        int[] fieldHashes = new int[11];
        fieldHashes[0] = JceUtil.hashCode(this.iStatus);
        fieldHashes[1] = JceUtil.hashCode(this.sMsg);
        fieldHashes[2] = JceUtil.hashCode(this.iSeconds);
        fieldHashes[3] = JceUtil.hashCode(this.iAmount);
        fieldHashes[4] = JceUtil.hashCode(this.lTs);
        fieldHashes[5] = JceUtil.hashCode(this.vZilchPlayerHistoryList);
        fieldHashes[6] = JceUtil.hashCode(this.lZilchId);
        fieldHashes[7] = JceUtil.hashCode(this.iRound);
        fieldHashes[8] = JceUtil.hashCode(this.iNextRound);
        fieldHashes[9] = JceUtil.hashCode(this.sExtras);
        fieldHashes[10] = JceUtil.hashCode(this.dProbability);
        return Arrays.hashCode(fieldHashes);
    }

    /**
     * Shallow copy; the clone and the original share one player history list.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Worked case: a no-arg instance has a null list, so tag 5 is skipped and ten of the eleven
     * tags are written; sMsg and sExtras are empty rather than null, so tags 1 and 9 are still
     * written.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
        _os.write(this.iSeconds, 2);
        _os.write(this.iAmount, 3);
        _os.write(this.lTs, 4);
        if (this.vZilchPlayerHistoryList != null) {
            _os.write(this.vZilchPlayerHistoryList, 5);
        }
        _os.write(this.lZilchId, 6);
        _os.write(this.iRound, 7);
        _os.write(this.iNextRound, 8);
        if (this.sExtras != null) {
            _os.write(this.sExtras, 9);
        }
        _os.write(this.dProbability, 10);
    }

    /**
     * Static and lazily built on the first readFrom, then shared by every instance of the class.
     */
    static ArrayList<ZilchPlayerHistory> cache_vZilchPlayerHistoryList;

    public void readFrom(JceInputStream _is) {
        // Tags are read as optional (false) in the order writeTo writes them; numeric reads pass
        // the current value as the default.
        setIStatus(_is.read(this.iStatus, 0, false));
        // The string reads at tags 1 and 9 pass no current value, unlike the numeric reads.
        setSMsg(_is.readString(1, false));
        setISeconds(_is.read(this.iSeconds, 2, false));
        setIAmount(_is.read(this.iAmount, 3, false));
        setLTs(_is.read(this.lTs, 4, false));
        if (cache_vZilchPlayerHistoryList == null) {
            // one prototype element tells the stream which element type to read
            cache_vZilchPlayerHistoryList = new ArrayList<>();
            ZilchPlayerHistory _elem = new ZilchPlayerHistory();
            cache_vZilchPlayerHistoryList.add(_elem);
        }
        // The raw cast stores the Object the stream returns as the typed player history list.
        setVZilchPlayerHistoryList((ArrayList)_is.read((Object) cache_vZilchPlayerHistoryList, 5, false));
        setLZilchId(_is.read(this.lZilchId, 6, false));
        setIRound(_is.read(this.iRound, 7, false));
        setINextRound(_is.read(this.iNextRound, 8, false));
        setSExtras(_is.readString(9, false));
        // Read last, matching its final position at tag 10 in writeTo.
        setDProbability(_is.read(this.dProbability, 10, false));
    }

    /**
     * Prints each field under its name in tag order at the given level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.iSeconds, "iSeconds");
        _ds.display(this.iAmount, "iAmount");
        _ds.display(this.lTs, "lTs");
        _ds.display(this.vZilchPlayerHistoryList, "vZilchPlayerHistoryList");
        _ds.display(this.lZilchId, "lZilchId");
        _ds.display(this.iRound, "iRound");
        _ds.display(this.iNextRound, "iNextRound");
        _ds.display(this.sExtras, "sExtras");
        _ds.display(this.dProbability, "dProbability");
    }

    /**
     * Fixed name without the com.duowan prefix; fullClassName returns the Java package form.
     */
    public String className() {
        return "Show.QueryZilchHistoryRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.QueryZilchHistoryRsp";
    }
}

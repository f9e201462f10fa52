/*
 * Carries the outcome of a verification: a status code, a failure message, agreement text, a sign
 * time, and three nested structures, namely a submitted request, a task and a permission request.
 * It serialises to Jce tags 0 to 6 and back. Nested structures are written only when non-null. On
 * read, each nested field goes through a class-wide static instance that is created on first use.
 * equals compares all seven fields, and it recurses into the nested types' own equals.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SignVerifyResult extends JceStruct implements Cloneable {

    public int iStatus = 0;
    public String sFailMsg = "";
    public String sAgreement = "";
    /**
     * The three nested references start as null, so a default object writes only the status, the
     * two strings and the sign time.
     */
    public CommitSignReq tData = null;
    public SignTask tTask = null;
    public long lSignTime = 0;
    public AddSignPermissionReq tPermission = null;

    public SignVerifyResult() {
        setIStatus(iStatus);
        setSFailMsg(sFailMsg);
        setSAgreement(sAgreement);
        setTData(tData);
        setTTask(tTask);
        setLSignTime(lSignTime);
        setTPermission(tPermission);
    }

    /**
     * The last parameter is stored in tPermission. Every argument is kept as passed, with no null
     * checks.
     */
    public SignVerifyResult(int iStatus, String sFailMsg, String sAgreement, CommitSignReq tData, SignTask tTask, long lSignTime, AddSignPermissionReq mPermission) {
        setIStatus(iStatus);
        setSFailMsg(sFailMsg);
        setSAgreement(sAgreement);
        setTData(tData);
        setTTask(tTask);
        setLSignTime(lSignTime);
        setTPermission(mPermission);
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public String getSFailMsg() {
        return sFailMsg;
    }

    public void setSFailMsg(String sFailMsg) {
        this.sFailMsg = sFailMsg;
    }

    public String getSAgreement() {
        return sAgreement;
    }

    public void setSAgreement(String sAgreement) {
        this.sAgreement = sAgreement;
    }

    public CommitSignReq getTData() {
        return tData;
    }

    public void setTData(CommitSignReq tData) {
        this.tData = tData;
    }

    public SignTask getTTask() {
        return tTask;
    }

    public void setTTask(SignTask tTask) {
        this.tTask = tTask;
    }

    public long getLSignTime() {
        return lSignTime;
    }

    public void setLSignTime(long lSignTime) {
        this.lSignTime = lSignTime;
    }

    public AddSignPermissionReq getTPermission() {
        return tPermission;
    }

    public void setTPermission(AddSignPermissionReq tPermission) {
        this.tPermission = tPermission;
    }

    /**
     * Nested fields are compared through JceUtil with the nested types' own equality, so two
     * results match only if their task, request and permission contents match too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SignVerifyResult other = (SignVerifyResult) o;
        return (JceUtil.equals(iStatus, other.iStatus))
                && (JceUtil.equals((Object) sFailMsg, (Object) other.sFailMsg))
                && (JceUtil.equals((Object) sAgreement, (Object) other.sAgreement))
                && (JceUtil.equals(tData, other.tData))
                && (JceUtil.equals(tTask, other.tTask))
                && (JceUtil.equals(lSignTime, other.lSignTime))
                && (JceUtil.equals(tPermission, other.tPermission));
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

    /**
     * Tags run 0 to 6 in field order. The status and sign time are always written, and every
     * reference field is skipped when null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iStatus, 0);
        if (null != sFailMsg) {
            _os.write(sFailMsg, 1);
        }
        if (null != sAgreement) {
            _os.write(sAgreement, 2);
        }
        if (null != tData) {
            _os.write(tData, 3);
        }
        if (null != tTask) {
            _os.write(tTask, 4);
        }
        _os.write(lSignTime, 5);
        if (null != tPermission) {
            _os.write(tPermission, 6);
        }
    }

    /**
     * These static fields belong to the class, not to an instance. Each one is created at most
     * once and then reused by every readFrom call on any instance.
     */
    static int cache_iStatus;
    static CommitSignReq cache_tData;
    static SignTask cache_tTask;
    static AddSignPermissionReq cache_tPermission;

    @Override
    public void readFrom(JceInputStream _is) {
        setIStatus(_is.read(iStatus, 0, false));
        setSFailMsg(_is.readString(1, false));
        setSAgreement(_is.readString(2, false));
        // Builds the template instance on first use, so it is never null when handed to the stream
        // read below.
        if (cache_tData == null) {
            cache_tData = new CommitSignReq();
        }
        setTData(_is.read(cache_tData, 3, false));
        if (cache_tTask == null) {
            cache_tTask = new SignTask();
        }
        setTTask(_is.read(cache_tTask, 4, false));
        // Read as optional with the current value as the fallback, so the sign time is left
        // unchanged when tag 5 is absent.
        setLSignTime(_is.read(lSignTime, 5, false));
        if (cache_tPermission == null) {
            cache_tPermission = new AddSignPermissionReq();
        }
        setTPermission(_is.read(cache_tPermission, 6, false));
    }

    /**
     * Prints the nested structures through the displayer as well, at the same level _level,
     * alongside the scalar fields.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iStatus, "iStatus");
        _ds.display(sFailMsg, "sFailMsg");
        _ds.display(sAgreement, "sAgreement");
        _ds.display(tData, "tData");
        _ds.display(tTask, "tTask");
        _ds.display(lSignTime, "lSignTime");
        _ds.display(tPermission, "tPermission");
    }

    public String className() {
        return "Show.SignVerifyResult";
    }

    public String fullClassName() {
        return "com.duowan.Show.SignVerifyResult";
    }
}

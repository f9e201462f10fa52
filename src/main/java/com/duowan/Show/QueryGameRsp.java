/*
 * Holds a status code, a message and a game code, and converts them to and from JCE tagged binary
 * as tags 0, 1 and 2. equals and hashCode both use these three fields, so equal objects produce
 * equal hashes. The class is not final, and equals matches on the exact runtime class.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 主播游戏查询返回
 */

public class QueryGameRsp extends JceStruct implements Cloneable {

    /**
     * 返回结果状态码
     */
    public int iStatus = 0;
    /**
     * 信息
     */
    public String sMsg = "";
    /**
     * 游戏代码
     */
    public String sGameCode = "";

    /**
     * Reassigns each field its own initializer through the setter, which gives status 0 and an
     * empty message and game code.
     */
    public QueryGameRsp() {
        setIStatus(this.iStatus);
        setSMsg(this.sMsg);
        setSGameCode(this.sGameCode);
    }

    public QueryGameRsp(int iStatus, String sMsg, String sGameCode) {
        setIStatus(iStatus);
        setSMsg(sMsg);
        setSGameCode(sGameCode);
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

    public String getSGameCode() {
        return this.sGameCode;
    }

    public void setSGameCode(String sGameCode) {
        this.sGameCode = sGameCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        QueryGameRsp t = (QueryGameRsp) o;

        return (JceUtil.equals(this.iStatus, t.iStatus)) &&
                JceUtil.equals((Object) this.sMsg, (Object) t.sMsg) &&
                JceUtil.equals((Object) this.sGameCode, (Object) t.sGameCode);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the three field hashes as ((31 + a) * 31 + b) * 31 + c; with a
        // = 1, b = 2 and c = 3 this is (992 + 2) * 31 + 3 = 30817.
        int[] result = new int[3];
        result[0] = JceUtil.hashCode(this.iStatus);
        result[1] = JceUtil.hashCode(this.sMsg);
        result[2] = JceUtil.hashCode(this.sGameCode);
        return Arrays.hashCode(result);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // null is returned if super.clone() throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iStatus is always written, even at 0, while a null sMsg or sGameCode leaves out tag 1 or
        // tag 2.
        _os.write(this.iStatus, 0);
        if (null != this.sMsg) {
            _os.write(this.sMsg, 1);
        }
        if (null != this.sGameCode) {
            _os.write(this.sGameCode, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read uses required = false; the status read keeps the current iStatus as the
        // fallback when tag 0 is absent.
        setIStatus(_is.read(this.iStatus, 0, false));

        setSMsg(_is.readString(1, false));

        setSGameCode(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.sGameCode, "sGameCode");
    }

    public String className() {
        return "Show.QueryGameRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.QueryGameRsp";
    }

}

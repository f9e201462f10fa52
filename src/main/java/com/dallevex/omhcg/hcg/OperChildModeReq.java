/*
 * Request struct for a child-mode operation, holding a UserId, an operation type and a pwd string,
 * encoded as JCE tags 0 to 2. writeTo skips a null tId or pwd. readFrom decodes tId using the
 * static cache_tId as the struct template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class OperChildModeReq extends JceStruct implements Cloneable
{
    public UserId tId = null;

    public int operType = 0;

    public String pwd = "";

    public OperChildModeReq()
    {
    }

    public OperChildModeReq(UserId tId, int operType, String pwd)
    {
        this.tId = tId;
        this.operType = operType;
        this.pwd = pwd;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getOperType() {
        return operType;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    /**
     * Compares tId, operType and pwd in turn through JceUtil. The argument is cast without a type
     * check.
     */
    public boolean equals(Object o)
    {
        if (o == null) {
            return false;
        }
        OperChildModeReq t = (OperChildModeReq) o;
        return (
                JceUtil.equals(tId, t.tId)
                        && JceUtil.equals(operType, t.operType)
                        && JceUtil.equals((Object) pwd, (Object) t.pwd)
        );
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: the clone and the original share the same UserId object, so a change made to
     * it through one is seen by the other.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * tId and pwd are optional on the wire, and a null value simply omits its tag. operType is
     * always written under tag 1.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(operType, 1);
        if (pwd != null) {
            _os.write(pwd, 2);
        }
    }

    /**
     * Template instance that tells the stream which struct type to decode for tag 0; it is static
     * and shared by every instance of this class.
     */
    static UserId cache_tId = new UserId();
    static int cache_operType = 0;

    /**
     * No tag is required; operType keeps its current value when tag 1 is missing.
     */
    public void readFrom(JceInputStream _is)
    {
        tId = _is.read(cache_tId, 0, false);
        operType = _is.read(operType, 1, false);
        pwd = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(operType, "operType");
        _ds.display(pwd, "pwd");
    }

    public String className() {
        return "hcg.OperChildModeReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.OperChildModeReq";
    }
}

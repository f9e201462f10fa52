/*
 * Carries a nickname and five ints, including the current and next grade and the current and next
 * friendship values, as a JCE struct with tags 0 to 5. writeTo emits the fields in tag order and
 * readFrom reads them back in the same order, the string through readString and the ints through
 * read. A null nickname is left out of the stream, while every int is always written. equals,
 * hashCode and display each walk all six fields in declaration order, so a new field must be added
 * to all of them as well as to both stream methods.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FansDataRsp extends JceStruct implements Cloneable
{
    /**
     * Starts as the empty string, so a default instance writes tag 0; the value becomes null only
     * when a caller sets null explicitly.
     */
    public String sNickName = "";

    public int iGrade = 0;

    public int iNextGrade = 0;

    public int iStatus = 0;

    public int iFriendship = 0;

    public int iNextFriendship = 0;

    public String getSNickName()
    {
        return sNickName;
    }

    public void setSNickName(String sNickName)
    {
        this.sNickName = sNickName;
    }

    public int getIGrade()
    {
        return iGrade;
    }

    public void setIGrade(int iGrade)
    {
        this.iGrade = iGrade;
    }

    public int getINextGrade()
    {
        return iNextGrade;
    }

    public void setINextGrade(int iNextGrade)
    {
        this.iNextGrade = iNextGrade;
    }

    public int getIStatus()
    {
        return iStatus;
    }

    public void setIStatus(int iStatus)
    {
        this.iStatus = iStatus;
    }

    public int getIFriendship()
    {
        return iFriendship;
    }

    public void setIFriendship(int iFriendship)
    {
        this.iFriendship = iFriendship;
    }

    public int getINextFriendship()
    {
        return iNextFriendship;
    }

    public void setINextFriendship(int iNextFriendship)
    {
        this.iNextFriendship = iNextFriendship;
    }

    
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        FansDataRsp t = (FansDataRsp) o;
        // Compares every one of the six fields and stops at the first mismatch; nickname is
        // compared first because it comes first in the chain.
        return (JceUtil.equals(this.sNickName, t.sNickName)
                && JceUtil.equals(this.iGrade, t.iGrade)
                && JceUtil.equals(this.iNextGrade, t.iNextGrade)
                && JceUtil.equals(this.iStatus, t.iStatus)
                && JceUtil.equals(this.iFriendship, t.iFriendship) && JceUtil
                .equals(this.iNextFriendship, t.iNextFriendship));
    }

    
    public int hashCode()
    {
        // Arrays.hashCode starts at 1 and folds each of the six field hashes in as result =
        // 31*result + h, in the same order as equals, so two equal instances produce the same
        // value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sNickName),
                JceUtil.hashCode(this.iGrade), JceUtil.hashCode(this.iNextGrade),
                JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iFriendship),
                JceUtil.hashCode(this.iNextFriendship)});
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            // The nickname string is shared with the original and the ints are copied by
            // Object.clone.
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }

        return o;
    }

    
    public void writeTo(JceOutputStream _os)
    {
        // Skipping a null nickname means tag 0 is simply absent on the wire, while tags 1 to 5
        // keep their numbers.
        if (this.sNickName != null)
        {
            // Strings are written through write(String, int) while ints use write(int, int); keep
            // the matching read call at tag 0 when changing types.
            _os.write(this.sNickName, 0);
        }
        // Tags 1 to 5 follow declaration order; readFrom reads them in the same sequence.
        _os.write(this.iGrade, 1);
        _os.write(this.iNextGrade, 2);
        _os.write(this.iStatus, 3);
        _os.write(this.iFriendship, 4);
        _os.write(this.iNextFriendship, 5);
    }

    
    public void readFrom(JceInputStream _is)
    {
        // Unlike the int reads, readString takes only the tag, so the nickname is replaced by
        // whatever the stream yields for tag 0 rather than starting from the current value.
        setSNickName(_is.readString(0, false));
        setIGrade(_is.read(this.iGrade, 1, false));
        setINextGrade(_is.read(this.iNextGrade, 2, false));
        setIStatus(_is.read(this.iStatus, 3, false));
        setIFriendship(_is.read(this.iFriendship, 4, false));
        setINextFriendship(_is.read(this.iNextFriendship, 5, false));
    }

    public FansDataRsp()
    {
        // Re-applies the initializers through the setters: empty nickname and zero for every int.
        setSNickName(sNickName);
        setIGrade(iGrade);
        setINextGrade(iNextGrade);
        setIStatus(iStatus);
        setIFriendship(iFriendship);
        setINextFriendship(iNextFriendship);
    }

    public String className()
    {
        return "Show.FansDataRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.Show.FansDataRsp";
    }

    public FansDataRsp(String sNickName, int iGrade, int iNextGrade,
            int iStatus, int iFriendship, int iNextFriendship)
    {
        // Stores the nickname as given, including null, which writeTo later leaves out.
        setSNickName(sNickName);
        setIGrade(iGrade);
        setINextGrade(iNextGrade);
        setIStatus(iStatus);
        setIFriendship(iFriendship);
        setINextFriendship(iNextFriendship);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Emits the fields in declaration order, each labelled with its own field name, at the
        // nesting level passed in.
        _ds.display(sNickName, "sNickName");
        _ds.display(iGrade, "iGrade");
        _ds.display(iNextGrade, "iNextGrade");
        _ds.display(iStatus, "iStatus");
        _ds.display(iFriendship, "iFriendship");
        _ds.display(iNextFriendship, "iNextFriendship");
    }

}

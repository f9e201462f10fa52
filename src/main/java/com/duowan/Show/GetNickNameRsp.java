/*
 * Carries one String, sNickName, as a JCE struct, written to and read from tag 0 and compared,
 * hashed and displayed by that field alone. The field starts as an empty string, so a freshly
 * built instance is written with tag 0 present.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetNickNameRsp extends JceStruct implements Cloneable {

    public String sNickName = "";

    public GetNickNameRsp() {
        setSNickName(sNickName);
    }

    public GetNickNameRsp(String sNickName) {
        setSNickName(sNickName);
    }

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // As the class is not final, the getClass test keeps subclass instances from ever
        // comparing equal to this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetNickNameRsp p = (GetNickNameRsp) o;
        return (JceUtil.equals((Object) this.sNickName, (Object) p.sNickName));
    }

    @Override
    public int hashCode() {
        // A one-element array hashes to 31 plus the element, so a string hash of 10 gives 41.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sNickName)});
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
    public void writeTo(JceOutputStream _os) {
        // A null nickname is left out of the stream instead of being written as an empty string.
        if (null != sNickName) {
            _os.write(sNickName, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setSNickName(_is.readString(0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sNickName, "sNickName");
    }

    public String className() {
        return "Show.GetNickNameRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetNickNameRsp";
    }
}

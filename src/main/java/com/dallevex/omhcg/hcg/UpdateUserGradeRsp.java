/*
 * Carries the reply to a grade update: a single nested UserGradeData struct, written at tag 0 and
 * read back from tag 0. When that struct is null, writeTo emits nothing at all.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UpdateUserGradeRsp extends JceStruct implements Cloneable {

    /**
     * Static template shared by all instances. readFrom passes it to select UserGradeData as the
     * type decoded at tag 0.
     */
    static UserGradeData cache_userGradeData = new UserGradeData();

    public UserGradeData userGradeData = null;

    public UpdateUserGradeRsp() {
    }

    public UpdateUserGradeRsp(UserGradeData userGradeData) {
        this.userGradeData = userGradeData;
    }

    public UserGradeData getUserGradeData() {
        return userGradeData;
    }

    public void setUserGradeData(UserGradeData userGradeData) {
        this.userGradeData = userGradeData;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UpdateUserGradeRsp other = (UpdateUserGradeRsp) o;
        return JceUtil.equals(this.userGradeData, other.userGradeData);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.userGradeData) {
            _os.write((JceStruct) this.userGradeData, 0);
        }
    }

    /**
     * Tag 0 is read as not required, so an empty reply decodes without an error.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.userGradeData = (UserGradeData) _is.read((JceStruct) cache_userGradeData, 0, false);
    }

    /**
     * Hands the nested struct to JceDisplayer under the label userGradeData, at the given indent
     * level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.userGradeData, "userGradeData");
    }

    public String className() {
        return "hcg.UpdateUserGradeRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UpdateUserGradeRsp";
    }

}

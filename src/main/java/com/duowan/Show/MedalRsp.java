/*
 * Holds a four-field result as a Jce struct: sUrl at tag 0, iGrade at tag 1, id at tag 2 and
 * sNickName at tag 3. writeTo and readFrom use the same tags, equals and hashCode cover all four
 * fields in order, and display prints each under its name. The two strings start empty and are
 * written only when non-null.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MedalRsp extends JceStruct implements Cloneable {
    public String sUrl = "";
    public int iGrade = 0;
    public long id = 0L;
    public String sNickName = "";

    /**
     * Runs the declared defaults back through the setters, leaving empty strings and zero numbers.
     */
    public MedalRsp(){
        setSUrl(this.sUrl);
        setIGrade(this.iGrade);
        setId(this.id);
        setSNickName(this.sNickName);
    }

    public MedalRsp(String sUrl, int iGrade, long id, String sNickName) {
        setSUrl(sUrl);
        setIGrade(iGrade);
        setId(id);
        setSNickName(sNickName);
    }

    public String getSUrl() {
        return sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public int getIGrade() {
        return iGrade;
    }

    public void setIGrade(int iGrade) {
        this.iGrade = iGrade;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    /**
     * Subclass instances fail the getClass check; the string fields are cast to Object to use the
     * object overload of JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()){
            return false;
        }
        MedalRsp medalRsp = (MedalRsp)o;
        return
                JceUtil.equals((Object) this.sUrl, (Object) medalRsp.sUrl)
                        && JceUtil.equals(this.iGrade, medalRsp.iGrade)
                        && JceUtil.equals(this.id, medalRsp.id)
                        && JceUtil.equals((Object) this.sNickName, (Object) medalRsp.sNickName);
    }

    /**
     * The trailing comma in the array initializer adds no element, so exactly four hashes are
     * folded by Arrays.hashCode in field order.
     */
    @Override
    public int hashCode() {
        return
                Arrays.hashCode(
                        new int[]{
                                JceUtil.hashCode(this.sUrl),
                                JceUtil.hashCode(this.iGrade),
                                JceUtil.hashCode(this.id),
                                JceUtil.hashCode(this.sNickName),
                        });
    }

    /**
     * Returns super.clone's shallow copy, which shares the two String references with the
     * original; null is returned if CloneNotSupportedException is thrown.
     */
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
    public void writeTo(JceOutputStream jos) {
        // A null sUrl leaves tag 0 out of the output, and a null sNickName leaves out tag 3;
        // iGrade and id are always written.
        if (this.sUrl != null) jos.write(this.sUrl, 0);
        jos.write(this.iGrade, 1);
        jos.write(this.id, 2);
        if (this.sNickName != null) jos.write(this.sNickName, 3);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // All four tags are read as optional and assigned through the setters, in tag order.
        setSUrl(jis.readString(0, false));
        setIGrade(jis.read(this.iGrade, 1, false));
        setId(jis.read(this.id, 2, false));
        setSNickName(jis.readString(3, false));
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.sUrl, "sUrl");
        jd.display(this.iGrade, "iGrade");
        jd.display(this.id, "id");
        jd.display(this.sNickName, "sNickName");
    }

    /**
     * Returns the struct name with its Show prefix.
     */
    public String className(){
        return "Show.MedalRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.MedalRsp";
    }
}

/*
 * Carries a response of four fields, a data String, a key type, a result code and a message, and
 * encodes and decodes them in the JCE tagged format under tags 0 to 3. writeTo leaves out null
 * Strings, and readFrom treats every tag as optional, so the two methods accept each other's
 * output even when fields are missing.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class HomePageHotLiveRsp extends JceStruct implements Cloneable {
    /**
     * 推荐数据
     */
    public String sData = "";
    /**
     * 密钥类型
     */
    public int iKeyType = 0;
    /**
     * 返回值
     */
    public int iCode = 0;
    /**
     * 返回提示文案
     */
    public String sMessage = "";

    public HomePageHotLiveRsp() {
        setSData(this.sData);
        setIKeyType(this.iKeyType);
        setICode(this.iCode);
        setSMessage(this.sMessage);
    }

    /**
     * Stores the arguments as given; a null sData or sMessage is later left out by writeTo.
     */
    public HomePageHotLiveRsp(String sData, int iKeyType, int iCode, String sMessage) {
        setSData(sData);
        setIKeyType(iKeyType);
        setICode(iCode);
        setSMessage(sMessage);
    }

    public String getSData() {
        return this.sData;
    }

    public void setSData(String sData) {
        this.sData = sData;
    }

    public int getIKeyType() {
        return this.iKeyType;
    }

    public void setIKeyType(int iKeyType) {
        this.iKeyType = iKeyType;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        HomePageHotLiveRsp t = (HomePageHotLiveRsp) o;
        // All four fields must match for two responses to be equal, and getClass above rules out
        // comparing against other types.
        return (JceUtil.equals((Object) this.sData, (Object) t.sData) && JceUtil.equals(this.iKeyType, t.iKeyType) && JceUtil.equals(this.iCode, t.iCode) && JceUtil.equals((Object) this.sMessage, (Object) t.sMessage));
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
        try {
            // Returns a shallow copy from Object.clone; all four fields are Strings or ints, so
            // nothing the copy holds can be changed through the original.
            return (HomePageHotLiveRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // A null sData drops tag 0 from the output; the two int fields at tags 1 and 2 are written
        // at every call.
        if (null != this.sData) {
            jceOutputStream.write(this.sData, 0);
        }
        jceOutputStream.write(this.iKeyType, 1);
        jceOutputStream.write(this.iCode, 2);
        if (null != this.sMessage) {
            jceOutputStream.write(this.sMessage, 3);
        }

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Reads the tags in the same order and with the same types as writeTo; each int read is
        // given the current field value as its fallback when the tag is missing.
        setSData(jceInputStream.readString(0, false));
        setIKeyType(jceInputStream.read(this.iKeyType, 1, false));
        setICode(jceInputStream.read(this.iCode, 2, false));
        setSMessage(jceInputStream.readString(3, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sData, "sData");
        jceDisplayer.display(this.iKeyType, "iKeyType");
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    public String className() {
        return "Show.HomePageHotLiveRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.HomePageHotLiveRsp";
    }
}

/*
 * Describes one recommendation entry: an id, a name, a code, image and redirect strings, two group
 * codes, an order number, free-form extra text and a string-to-string map. writeTo writes these
 * under tags 0 to 10, readFrom reads them back in the same tag order, and display prints them in
 * that order too. Tag order follows the constructor's parameters rather than the order of the
 * field declarations, so a new field needs a fresh tag that is added to writeTo, readFrom and
 * display together. equals compares all eleven fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class CommonRecom extends JceStruct implements Cloneable {
    /**
     * Shared prototype for reading tag 10. The static block at the end of the class gives it one
     * entry, so its key and value are Strings.
     */
    static Map<String, String> cache_extBizDatas = new HashMap<>();
    static int cache_recomCode = 0;
    public String coverImage = "";
    public String descn = "";
    public String ename = "";
    public String extData = "";
    /**
     * Null by default, unlike the String fields, and a null map is left out of the output.
     */
    public Map<String, String> extBizDatas = null;
    public int groupCode = 0;
    public int groupCode2 = 0;
    public int orderNum = 0;
    public String redirectUrl = "";
    public int recomCode = 0;
    public long recomId = 0;

    public CommonRecom() {
    }

    /**
     * Parameters follow tag order, so recomId comes first as tag 0 and extBizDatas comes last as
     * tag 10.
     */
    public CommonRecom(long recomId, String eName, int recomCode, String coverImage, String redirectUrl, int groupCode, String descn, int groupCode2, int orderNum, String extData, Map<String, String> extBizDatas) {
        this.recomId = recomId;
        this.ename = eName;
        this.recomCode = recomCode;
        this.coverImage = coverImage;
        this.redirectUrl = redirectUrl;
        this.groupCode = groupCode;
        this.descn = descn;
        this.groupCode2 = groupCode2;
        this.orderNum = orderNum;
        this.extData = extData;
        this.extBizDatas = extBizDatas;
    }

    public long getRecomId() {
        return this.recomId;
    }

    public void setRecomId(long recomId) {
        this.recomId = recomId;
    }

    public String getEname() {
        return this.ename;
    }

    public void setEname(String ename) {
        this.ename = ename;
    }

    public int getRecomCode() {
        return this.recomCode;
    }

    public void setRecomCode(int recomCode) {
        this.recomCode = recomCode;
    }

    public String getCoverImage() {
        return this.coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public int getGroupCode() {
        return this.groupCode;
    }

    public void setGroupCode(int groupCode) {
        this.groupCode = groupCode;
    }

    public String getDescn() {
        return this.descn;
    }

    public void setDescn(String descn) {
        this.descn = descn;
    }

    public int getGroupCode2() {
        return this.groupCode2;
    }

    public void setGroupCode2(int groupCode2) {
        this.groupCode2 = groupCode2;
    }

    public int getOrderNum() {
        return this.orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getExtData() {
        return this.extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public Map<String, String> getExtBizDatas() {
        return this.extBizDatas;
    }

    public void setExtBizDatas(Map<String, String> extBizDatas) {
        this.extBizDatas = extBizDatas;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // The argument must be null or a CommonRecom, because any other type makes this cast throw
        // ClassCastException.
        CommonRecom commonRecom = (CommonRecom) obj;
        // Strings and the map are compared through JceUtil's Object overload, and the numeric
        // fields through its primitive overloads.
        return JceUtil.equals(this.recomId, commonRecom.recomId) && JceUtil.equals((Object) this.ename, (Object) commonRecom.ename) && JceUtil.equals(this.recomCode, commonRecom.recomCode) && JceUtil.equals((Object) this.coverImage, (Object) commonRecom.coverImage) && JceUtil.equals((Object) this.redirectUrl, (Object) commonRecom.redirectUrl) && JceUtil.equals(this.groupCode, commonRecom.groupCode) && JceUtil.equals((Object) this.descn, (Object) commonRecom.descn) && JceUtil.equals(this.groupCode2, commonRecom.groupCode2) && JceUtil.equals(this.orderNum, commonRecom.orderNum) && JceUtil.equals((Object) this.extData, (Object) commonRecom.extData) && JceUtil.equals((Object) this.extBizDatas, (Object) commonRecom.extBizDatas);
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0.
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
            // Returns null instead of throwing if cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // recomId, recomCode, groupCode, groupCode2 and orderNum are always written. The five
        // Strings and the map are written only when they are non-null, so their tags can be absent
        // from the output.
        jceOutputStream.write(this.recomId, 0);
        if (this.ename != null) {
            jceOutputStream.write(this.ename, 1);
        }
        jceOutputStream.write(this.recomCode, 2);
        if (this.coverImage != null) {
            jceOutputStream.write(this.coverImage, 3);
        }
        if (this.redirectUrl != null) {
            jceOutputStream.write(this.redirectUrl, 4);
        }
        jceOutputStream.write(this.groupCode, 5);
        if (this.descn != null) {
            jceOutputStream.write(this.descn, 6);
        }
        jceOutputStream.write(this.groupCode2, 7);
        jceOutputStream.write(this.orderNum, 8);
        if (this.extData != null) {
            jceOutputStream.write(this.extData, 9);
        }
        if (this.extBizDatas != null) {
            jceOutputStream.write((Map) this.extBizDatas, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Numeric reads use the current field value as the default, so any tag missing from the
        // input keeps what the object already held. For example, a fresh object decoded without
        // tag 8 keeps orderNum at 0.
        this.recomId = jceInputStream.read(this.recomId, 0, false);
        this.ename = jceInputStream.readString(1, false);
        this.recomCode = jceInputStream.read(this.recomCode, 2, false);
        this.coverImage = jceInputStream.readString(3, false);
        this.redirectUrl = jceInputStream.readString(4, false);
        this.groupCode = jceInputStream.read(this.groupCode, 5, false);
        this.descn = jceInputStream.readString(6, false);
        this.groupCode2 = jceInputStream.read(this.groupCode2, 7, false);
        this.orderNum = jceInputStream.read(this.orderNum, 8, false);
        this.extData = jceInputStream.readString(9, false);
        // The cached map is passed as a prototype so the reader decodes tag 10 as a map of
        // Strings, and the cast gives the result its declared type.
        this.extBizDatas = (Map) jceInputStream.read((Object) cache_extBizDatas, 10, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.recomId, "recomId");
        jceDisplayer.display(this.ename, "ename");
        jceDisplayer.display(this.recomCode, "recomCode");
        jceDisplayer.display(this.coverImage, "coverImage");
        jceDisplayer.display(this.redirectUrl, "redirectUrl");
        jceDisplayer.display(this.groupCode, "groupCode");
        jceDisplayer.display(this.descn, "descn");
        jceDisplayer.display(this.groupCode2, "groupCode2");
        jceDisplayer.display(this.orderNum, "orderNum");
        jceDisplayer.display(this.extData, "extData");
        jceDisplayer.display(this.extBizDatas, "extBizDatas");
    }

    public String className() {
        return "hcg.CommonRecom";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CommonRecom";
    }

    static {
        // Adds the single String-to-String entry that the reader at tag 10 uses for the map's
        // element types.
        cache_extBizDatas.put("", "");
    }
}

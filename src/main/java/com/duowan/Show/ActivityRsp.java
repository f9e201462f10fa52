/*
 * Holds nine response fields: an id, a click-through URL, an image gravity value, a second
 * resource id and address, a type, a weight, a list of tab entries and an entrance type. It
 * converts them to and from JCE tagged binary form. writeTo emits each field under a fixed tag
 * from 0 to 8 and skips null strings and a null list. readFrom reads the same tags back in the
 * same order through the setters, so both methods and any peer must agree on the numbering.
 * Decoding the tab list relies on a static prototype list shared by every instance. equals,
 * hashCode and display all walk the same nine fields.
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
 * 通告详情返回
 *
 */
public class ActivityRsp extends JceStruct implements Cloneable {
    /**
     * Prototype used only when decoding tag 7. It is built on the first readFrom call by any
     * instance and reused by every later call, so whatever it holds affects all decoding of this
     * type.
     */
    static ArrayList<ActivityTabEntity> cache_vActivityTabEntityList;

    /**
     * Field initializers run before this body, so each setter stores the declared default again: 0
     * for the numbers, empty strings, and a null tab list.
     */
    public ActivityRsp() {
        setLActionId(lActionId);
        setSActionUrl(sActionUrl);
        setIGravity(iGravity);
        setSResId(sResId);
        setSResUrl(sResUrl);
        setIActionType(iActionType);
        setIWeight(iWeight);
        setVActivityTabEntityList(vActivityTabEntityList);
        setIEntranceType(iEntranceType);
    }

    /**
     * Stores each argument as given, with no null or range checks. A null string or list is later
     * left out by writeTo, and the list is kept by reference, so changes to the caller's list show
     * through.
     */
    public ActivityRsp(long lActionId, String sActionUrl, int iGravity, String sResId, String sResUrl, int iActionType, int iWeight, ArrayList<ActivityTabEntity> vActivityTabEntityList, int iEntranceType) {
        setLActionId(lActionId);
        setSActionUrl(sActionUrl);
        setIGravity(iGravity);
        setSResId(sResId);
        setSResUrl(sResUrl);
        setIActionType(iActionType);
        setIWeight(iWeight);
        setVActivityTabEntityList(vActivityTabEntityList);
        setIEntranceType(iEntranceType);
    }

    // 通知id
    public long lActionId = 0L;

    // 第一图片点击跳转
    public String sActionUrl = "";

    // 图片重心点
    public int iGravity = 0;

    //第二资源id
    public String sResId = "";

    //第二资源地址
    public String sResUrl = "";

    // 通告类型
    public int iActionType = 0;

    // 权重数
    public int iWeight = 0;

    //tab
    public ArrayList<ActivityTabEntity> vActivityTabEntityList = null;

    // 入口类型
    public int iEntranceType = 0;

    public long getLActionId() {
        return lActionId;
    }

    public void setLActionId(long lActionId) {
        this.lActionId = lActionId;
    }

    public String getSActionUrl() {
        return sActionUrl;
    }

    public void setSActionUrl(String sActionUrl) {
        this.sActionUrl = sActionUrl;
    }

    public int getIGravity() {
        return iGravity;
    }

    public void setIGravity(int iGravity) {
        this.iGravity = iGravity;
    }

    public String getSResId() {
        return sResId;
    }

    public void setSResId(String sResId) {
        this.sResId = sResId;
    }

    public String getSResUrl() {
        return sResUrl;
    }

    public void setSResUrl(String sResUrl) {
        this.sResUrl = sResUrl;
    }

    public int getIActionType() {
        return iActionType;
    }

    public void setIActionType(int iActionType) {
        this.iActionType = iActionType;
    }

    public int getIWeight() {
        return iWeight;
    }

    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;
    }

    public ArrayList<ActivityTabEntity> getVActivityTabEntityList() {
        return vActivityTabEntityList;
    }

    public void setVActivityTabEntityList(ArrayList<ActivityTabEntity> vActivityTabEntityList) {
        this.vActivityTabEntityList = vActivityTabEntityList;
    }

    public int getIEntranceType() {
        return iEntranceType;
    }

    public void setIEntranceType(int iEntranceType) {
        this.iEntranceType = iEntranceType;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals an ActivityRsp.
     * The list is cast to Object to select JceUtil's general object overload rather than a
     * primitive one.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ActivityRsp other = (ActivityRsp) o;
        return (JceUtil.equals(lActionId, other.lActionId) &&
                JceUtil.equals(sActionUrl, other.sActionUrl) &&
                JceUtil.equals(iGravity, other.iGravity) &&
                JceUtil.equals(sResId, other.sResId) &&
                JceUtil.equals(sResUrl, other.sResUrl) &&
                JceUtil.equals(iActionType, other.iActionType) &&
                JceUtil.equals(iWeight, other.iWeight) &&
                JceUtil.equals((Object) vActivityTabEntityList, (Object) other.vActivityTabEntityList) &&
                JceUtil.equals(iEntranceType, other.iEntranceType));
    }

    /**
     * Hashes exactly the fields that equals compares, in the same order, so two responses that are
     * equal get equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lActionId),
                JceUtil.hashCode(sActionUrl),
                JceUtil.hashCode(iGravity),
                JceUtil.hashCode(sResId),
                JceUtil.hashCode(sResUrl),
                JceUtil.hashCode(iActionType),
                JceUtil.hashCode(iWeight),
                JceUtil.hashCode(vActivityTabEntityList),
                JceUtil.hashCode(iEntranceType)
        });
    }

    /**
     * Copying is left entirely to the superclass clone and no field is duplicated here. Because
     * the class implements Cloneable the catch is not expected to run; if it did, null would be
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignore) {
        }
        return o;
    }

    /**
     * Tags 0 to 8 form the wire contract with readFrom and with the peer, and renumbering breaks
     * existing data. A null string or list is simply not written, so the reader sees that tag as
     * absent. Numbers are written unconditionally, so a default 0 still goes on the wire.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(lActionId, 0);
        if (null != sActionUrl) {
            _os.write(sActionUrl, 1);
        }
        _os.write(iGravity, 2);
        if (null != sResId) {
            _os.write(sResId, 3);
        }
        if (null != sResUrl) {
            _os.write(sResUrl, 4);
        }
        _os.write(iActionType, 5);
        _os.write(iWeight, 6);
        if (null != vActivityTabEntityList) {
            _os.write(vActivityTabEntityList, 7);
        }
        _os.write(iEntranceType, 8);
    }

    /**
     * Every tag is read as optional. Each numeric read passes the field's current value as the
     * fallback for an absent tag, so on a fresh object a missing tag leaves 0.
     */
    public void readFrom(JceInputStream _is) {
        setLActionId(_is.read(this.lActionId, 0, false));
        setSActionUrl(_is.readString(1, false));
        setIGravity(_is.read(this.iGravity, 2, false));
        setSResId(_is.readString(3, false));
        setSResUrl(_is.readString(4, false));
        setIActionType(_is.read(this.iActionType, 5, false));
        setIWeight(_is.read(this.iWeight, 6, false));
        // Lazily build the element sample: a list holding one empty ActivityTabEntity tells the
        // stream which type to decode each entry of tag 7 as.
        if (null == cache_vActivityTabEntityList) {
            cache_vActivityTabEntityList = new ArrayList<ActivityTabEntity>();
            ActivityTabEntity tmp = new ActivityTabEntity();
            cache_vActivityTabEntityList.add(tmp);
        }

        setVActivityTabEntityList((ArrayList<ActivityTabEntity>) _is.read((Object) cache_vActivityTabEntityList, 7, false));
        setIEntranceType(_is.read(this.iEntranceType, 8, false));
    }

    /**
     * Appends every field with its name at the given indent level into the builder, in tag order,
     * for readable debug output.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lActionId, "lActionId");
        _ds.display(sActionUrl, "sActionUrl");
        _ds.display(iGravity, "iGravity");
        _ds.display(sResId, "sResId");
        _ds.display(sResUrl, "sResUrl");
        _ds.display(iActionType, "iActionType");
        _ds.display(iWeight, "iWeight");
        _ds.display(vActivityTabEntityList, "vActivityTabEntityList");
        _ds.display(iEntranceType, "iEntranceType");
    }

    /**
     * Returns the short name without the com.duowan prefix; fullClassName below returns the
     * package-qualified form.
     */
    public String className() {
        return "Show.ActivityRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.ActivityRsp";
    }
}

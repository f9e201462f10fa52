/*
 * Holds a home-page response and converts it to and from the Jce tagged binary format. It carries
 * four lists (banners, hot pictures, recommend modules and moments), an integer code and an extra
 * string. writeTo emits each field under a fixed tag from 0 to 5, and readFrom reads the same tags
 * back, so the two methods must keep their tag numbers in step. readFrom builds four static
 * element templates on its first call, and every instance then shares them. equals compares all
 * six fields, and display prints each one by name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Extends JceStruct so that Jce streams can write and read it as a nested struct. The getters and
 * setters are plain field assignments with no checks.
 */
public final class HomePageRsp extends JceStruct implements Cloneable {
    /**
     * Null by default, and writeTo leaves a null list out of the output entirely rather than
     * writing an empty list.
     */
    public ArrayList<BannerRsp> vBannerList = null;
    public ArrayList<HotPictureRsp> vHotPictureList = null;
    public ArrayList<HomePageRecommendModuleRsp> vModuleList = null;
    /**
     * Primitive, so writeTo emits tag 3 unconditionally, even when the value is 0.
     */
    public int iCode = 0;
    /**
     * Starts as the empty string, not null, so a fresh instance still writes tag 4. readFrom
     * replaces it with whatever readString returns.
     */
    public String sExtra = "";
    public ArrayList<MomentInfo> vMomentInfoList = null;

    public ArrayList<BannerRsp> getVBannerList() {
        return this.vBannerList;
    }

    public void setVBannerList(ArrayList<BannerRsp> vBannerList) {
        this.vBannerList = vBannerList;
    }

    public ArrayList<HotPictureRsp> getVHotPictureList() {
        return this.vHotPictureList;
    }

    public void setVHotPictureList(ArrayList<HotPictureRsp> vHotPictureList) {
        this.vHotPictureList = vHotPictureList;
    }

    public ArrayList<HomePageRecommendModuleRsp> getVModuleList() {
        return this.vModuleList;
    }

    public void setVModuleList(ArrayList<HomePageRecommendModuleRsp> vModuleList) {
        this.vModuleList = vModuleList;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSExtra() {
        return this.sExtra;
    }

    public void setSExtra(String sExtra) {
        this.sExtra = sExtra;
    }

    public ArrayList<MomentInfo> getVMomentInfoList() {
        return this.vMomentInfoList;
    }

    public void setVMomentInfoList(ArrayList<MomentInfo> vMomentInfoList) {
        this.vMomentInfoList = vMomentInfoList;
    }

    public HomePageRsp() {
        setVBannerList(this.vBannerList);
        setVHotPictureList(this.vHotPictureList);
        setVModuleList(this.vModuleList);
        setICode(this.iCode);
        setSExtra(this.sExtra);
        setVMomentInfoList(this.vMomentInfoList);
    }

    /**
     * The setters store the given references as they are, so each list passed in stays shared with
     * the caller and is not copied.
     */
    public HomePageRsp(ArrayList<BannerRsp> vBannerList, ArrayList<HotPictureRsp> vHotPictureList, ArrayList<HomePageRecommendModuleRsp> vModuleList, int iCode, String sExtra, ArrayList<MomentInfo> vMomentInfoList) {
        setVBannerList(vBannerList);
        setVHotPictureList(vHotPictureList);
        setVModuleList(vModuleList);
        setICode(iCode);
        setSExtra(sExtra);
        setVMomentInfoList(vMomentInfoList);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        HomePageRsp other = (HomePageRsp) o;
        // The nested negations reduce to a plain AND of six JceUtil.equals comparisons in
        // declaration order, so the result is true only when every field matches.
        return !((!JceUtil.equals((Object) this.vBannerList, (Object) other.vBannerList)) || (
                (!JceUtil.equals((Object) this.vHotPictureList, (Object) other.vHotPictureList)) || (
                        (!JceUtil.equals((Object) this.vModuleList, (Object) other.vModuleList)) || (
                                (!JceUtil.equals(this.iCode, other.iCode)) || (
                                        (!JceUtil.equals((Object) this.sExtra, (Object) other.sExtra)) || !JceUtil.equals((Object) this.vMomentInfoList, (Object) other.vMomentInfoList))))));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (
                Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return cloned;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Each written field carries its own tag, so a skipped null field leaves a gap that
        // readers can handle; only the tag numbers must match readFrom.
        if (this.vBannerList != null) {
            stream.write(this.vBannerList, 0);
        }
        if (this.vHotPictureList != null) {
            stream.write(this.vHotPictureList, 1);
        }
        if (this.vModuleList != null) {
            stream.write(this.vModuleList, 2);
        }
        stream.write(this.iCode, 3);
        if (this.sExtra != null) {
            stream.write(this.sExtra, 4);
        }
        if (this.vMomentInfoList != null) {
            stream.write(this.vMomentInfoList, 5);
        }
    }

    /**
     * These are element templates for readFrom. Each list holds one empty element so the stream
     * knows which type to decode every list item as. They are static, so every instance shares
     * them.
     */
    static ArrayList<BannerRsp> cache_vBannerList;
    static ArrayList<HotPictureRsp> cache_vHotPictureList;
    static ArrayList<HomePageRecommendModuleRsp> cache_vModuleList;
    static ArrayList<MomentInfo> cache_vMomentInfoList;

    @Override
    public void readFrom(JceInputStream stream) {
        // The template is built only when it is still null, that is, on the first readFrom of any
        // instance; later calls reuse it.
        if (cache_vBannerList == null) {
            cache_vBannerList = new ArrayList();
            BannerRsp bannerRsp = new BannerRsp();
            cache_vBannerList.add(bannerRsp);
        }
        // The false argument marks tag 0 as optional, so a stream without this list does not fail
        // the read.
        setVBannerList((ArrayList) stream.read((Object) cache_vBannerList, 0, false));
        if (cache_vHotPictureList == null) {
            cache_vHotPictureList = new ArrayList();
            HotPictureRsp hotPictureRsp = new HotPictureRsp();
            cache_vHotPictureList.add(hotPictureRsp);
        }
        setVHotPictureList((ArrayList) stream.read((Object) cache_vHotPictureList, 1, false));
        if (cache_vModuleList == null) {
            cache_vModuleList = new ArrayList();
            HomePageRecommendModuleRsp moduleRsp = new HomePageRecommendModuleRsp();
            cache_vModuleList.add(moduleRsp);
        }
        setVModuleList((ArrayList) stream.read((Object) cache_vModuleList, 2, false));
        // The current iCode is passed as the default value, so if tag 3 is missing, the field
        // keeps the value it already had.
        setICode(stream.read(this.iCode, 3, false));
        // Unlike the primitive read above, no default is passed here, so sExtra takes whatever
        // readString yields for tag 4.
        setSExtra(stream.readString(4, false));
        if (cache_vMomentInfoList == null) {
            cache_vMomentInfoList = new ArrayList();
            MomentInfo momentInfo = new MomentInfo();
            cache_vMomentInfoList.add(momentInfo);
        }
        setVMomentInfoList((ArrayList) stream.read((Object) cache_vMomentInfoList, 5, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // The level argument sets the nesting depth that JceDisplayer uses when it appends each
        // named field to builder.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vBannerList, "vBannerList");
        displayer.display(this.vHotPictureList, "vHotPictureList");
        displayer.display(this.vModuleList, "vModuleList");
        displayer.display(this.iCode, "iCode");
        displayer.display(this.sExtra, "sExtra");
        displayer.display(this.vMomentInfoList, "vMomentInfoList");
    }

    /**
     * Returns the name with only the last package segment; fullClassName returns the full Java
     * package path.
     */
    public String className() {
        return "Show.HomePageRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.HomePageRsp";
    }
}

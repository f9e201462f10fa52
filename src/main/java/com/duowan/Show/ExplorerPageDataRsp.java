/*
 * Bundles one page of data and converts it to and from JCE binary form under tags 0 through 7. The
 * data is a list of CountryCodeRsp, three lists of LiveRoomRsp, a list of
 * ExploreRecommendModuleRsp, two ints and a string. writeTo emits the tags in ascending order and
 * skips any list or string that is null, while the two ints are always written. readFrom mirrors
 * that order and relies on five static template lists, each built once with a single sample
 * element, so the decoder knows which element type to create. Each module entry nests a further
 * struct and list inside this one.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 首页Rsp
 */
public final class ExplorerPageDataRsp extends JceStruct implements Cloneable {

    /**
     * Like the other list fields, it starts null, so writeTo leaves tag 0 out until a list is set.
     */
    public ArrayList<CountryCodeRsp> vCountrys = null;
    public ArrayList<LiveRoomRsp> vHistorys = null;
    public ArrayList<LiveRoomRsp> vHotLives = null;
    public ArrayList<LiveRoomRsp> vGlobalLives = null;
    /**
     * Plain int at tag 4, written even when it is 0.
     */
    public int iHotLiveIndex = 0;
    public ArrayList<ExploreRecommendModuleRsp> vModuleList = null;
    public int iCode = 0;
    /**
     * Starts as an empty string rather than null, so unlike the lists, tag 7 is written by
     * default.
     */
    public String sExtra = "";

    /**
     * Initializers run first, so the setters receive the defaults. The object ends with all five
     * lists null, both ints 0 and sExtra empty.
     */
    public ExplorerPageDataRsp() {
        setVCountrys(vCountrys);
        setVHistorys(vHistorys);
        setVHotLives(vHotLives);
        setVGlobalLives(vGlobalLives);
        setIHotLiveIndex(iHotLiveIndex);
        setVModuleList(vModuleList);
        setICode(iCode);
        setSExtra(sExtra);
    }

    /**
     * Keeps each list argument by reference, with no copying and no null check.
     */
    public ExplorerPageDataRsp(ArrayList<CountryCodeRsp> vCountrys, ArrayList<LiveRoomRsp> vHistorys, ArrayList<LiveRoomRsp> vHotLives, ArrayList<LiveRoomRsp> vGlobalLives, int iHotLiveIndex, ArrayList<ExploreRecommendModuleRsp> vModuleList, int iCode, String sExtra) {
        setVCountrys(vCountrys);
        setVHistorys(vHistorys);
        setVHotLives(vHotLives);
        setVGlobalLives(vGlobalLives);
        setIHotLiveIndex(iHotLiveIndex);
        setVModuleList(vModuleList);
        setICode(iCode);
        setSExtra(sExtra);
    }

    public ArrayList<CountryCodeRsp> getVCountrys() {
        return vCountrys;
    }

    public void setVCountrys(ArrayList<CountryCodeRsp> vCountrys) {
        this.vCountrys = vCountrys;
    }

    public ArrayList<LiveRoomRsp> getVHistorys() {
        return vHistorys;
    }

    public void setVHistorys(ArrayList<LiveRoomRsp> vHistorys) {
        this.vHistorys = vHistorys;
    }

    public ArrayList<LiveRoomRsp> getVHotLives() {
        return vHotLives;
    }

    public void setVHotLives(ArrayList<LiveRoomRsp> vHotLives) {
        this.vHotLives = vHotLives;
    }

    public ArrayList<LiveRoomRsp> getVGlobalLives() {
        return vGlobalLives;
    }

    public void setVGlobalLives(ArrayList<LiveRoomRsp> vGlobalLives) {
        this.vGlobalLives = vGlobalLives;
    }

    public int getIHotLiveIndex() {
        return iHotLiveIndex;
    }

    public void setIHotLiveIndex(int iHotLiveIndex) {
        this.iHotLiveIndex = iHotLiveIndex;
    }

    public ArrayList<ExploreRecommendModuleRsp> getVModuleList() {
        return vModuleList;
    }

    public void setVModuleList(ArrayList<ExploreRecommendModuleRsp> vModuleList) {
        this.vModuleList = vModuleList;
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSExtra() {
        return sExtra;
    }

    public void setSExtra(String sExtra) {
        this.sExtra = sExtra;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || (getClass() != obj.getClass())) {
            return false;
        }
        ExplorerPageDataRsp p = (ExplorerPageDataRsp) obj;
        // Compares all eight fields in tag order through JceUtil.equals. The && chain stops at the
        // first mismatch.
        return (JceUtil.equals(vCountrys, p.vCountrys)
                && JceUtil.equals(vHistorys, p.vHistorys)
                && JceUtil.equals(vHotLives, p.vHotLives)
                && JceUtil.equals(vGlobalLives, p.vGlobalLives)
                && JceUtil.equals(iHotLiveIndex, p.iHotLiveIndex)
                && JceUtil.equals(vModuleList, p.vModuleList)
                && JceUtil.equals(iCode, p.iCode)
                && JceUtil.equals(sExtra, p.sExtra));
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
        // Tags 0 to 3 hold the four leading lists. A null list is skipped, so a reader sees that
        // tag as absent.
        if (null != vCountrys) {
            _os.write(vCountrys, 0);
        }
        if (null != vHistorys) {
            _os.write(vHistorys, 1);
        }
        if (null != vHotLives) {
            _os.write(vHotLives, 2);
        }
        if (null != vGlobalLives) {
            _os.write(vGlobalLives, 3);
        }
        // Written between the list tags so the sequence stays ascending: 4 here, then 5 for
        // modules, 6 for iCode and 7 for sExtra.
        _os.write(iHotLiveIndex, 4);
        if (null != vModuleList) {
            _os.write(vModuleList, 5);
        }
        _os.write(iCode, 6);
        if (null != sExtra) {
            _os.write(sExtra, 7);
        }
    }

    /**
     * Static templates, shared by every instance and filled on the first readFrom. Three of them
     * hold the same LiveRoomRsp element type but stay separate, one per tag.
     */
    static ArrayList<CountryCodeRsp> cache_vCountrys;

    static ArrayList<LiveRoomRsp> cache_vHistorys;

    static ArrayList<LiveRoomRsp> cache_vHotLives;

    static ArrayList<LiveRoomRsp> cache_vGlobalLives;

    static ArrayList<ExploreRecommendModuleRsp> cache_vModuleList;

    @Override
    public void readFrom(JceInputStream _is) {
        // Each block builds its template only while it is null and then reads the matching tag.
        // The blocks run for tags 0, 1, 2, 3 and 5, with the int at tag 4 read between them.
        if (null == cache_vCountrys) {
            cache_vCountrys = new ArrayList<CountryCodeRsp>();
            CountryCodeRsp country = new CountryCodeRsp();
            cache_vCountrys.add(country);
        }
        setVCountrys((ArrayList<CountryCodeRsp>) _is.read((Object) cache_vCountrys, 0, false));
        if (null == cache_vHistorys) {
            cache_vHistorys = new ArrayList<LiveRoomRsp>();
            LiveRoomRsp history = new LiveRoomRsp();
            cache_vHistorys.add(history);
        }
        setVHistorys((ArrayList<LiveRoomRsp>) _is.read((Object) cache_vHistorys, 1, false));
        if (null == cache_vHotLives) {
            cache_vHotLives = new ArrayList<LiveRoomRsp>();
            LiveRoomRsp hotLive = new LiveRoomRsp();
            cache_vHotLives.add(hotLive);
        }
        setVHotLives((ArrayList<LiveRoomRsp>) _is.read((Object) cache_vHotLives, 2, false));
        if (null == cache_vGlobalLives) {
            cache_vGlobalLives = new ArrayList<LiveRoomRsp>();
            LiveRoomRsp globalLive = new LiveRoomRsp();
            cache_vGlobalLives.add(globalLive);
        }
        setVGlobalLives((ArrayList<LiveRoomRsp>) _is.read((Object) cache_vGlobalLives, 3, false));
        setIHotLiveIndex(_is.read(iHotLiveIndex, 4, false));
        // The sample ExploreRecommendModuleRsp has a null column and a null room list. It only
        // serves as the element type for tag 5.
        if (null == cache_vModuleList) {
            cache_vModuleList = new ArrayList<ExploreRecommendModuleRsp>();
            ExploreRecommendModuleRsp module = new ExploreRecommendModuleRsp();
            cache_vModuleList.add(module);
        }
        setVModuleList((ArrayList<ExploreRecommendModuleRsp>) _is.read((Object) cache_vModuleList, 5, false));
        setICode(_is.read(iCode, 6, false));
        // Read last, at tag 7, matching where writeTo puts it.
        setSExtra(_is.readString(7, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Emits the eight fields in the same order as their tags, with nested lists indented by
        // JceDisplayer from _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vCountrys, "vCountrys");
        _ds.display(vHistorys, "vHistorys");
        _ds.display(vHotLives, "vHotLives");
        _ds.display(vGlobalLives, "vGlobalLives");
        _ds.display(iHotLiveIndex, "iHotLiveIndex");
        _ds.display(vModuleList, "vModuleList");
        _ds.display(iCode, "iCode");
        _ds.display(sExtra, "sExtra");
    }

    public String className() {
        return "Show.ExplorerPageDataRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.ExplorerPageDataRsp";
    }
}

/*
 * Carries an anchor search response: an error code, a keyword, a page number, that page's list of
 * SearchForAnchorData entries and the total hit count. writeTo and readFrom share tags 0 to 4.
 * readFrom decodes the list at tag 3 using the static cache_vData as its template.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchForAnchorRsp extends JceStruct implements Cloneable {
    /**
     * Static template list holding one sample SearchForAnchorData. Generic types are erased at run
     * time, so the sample element is what tells the stream which type to build for each list item.
     */
    static ArrayList<SearchForAnchorData> cache_vData;

    /**
     * Leaves vData null, so a fresh response writes no tag 3 until a list is set.
     */
    public SearchForAnchorRsp() {
        setIErrCode(iErrCode);
        setSKeyword(sKeyword);
        setIPage(iPage);
        setVData(vData);
        setITotalHit(iTotalHit);
    }

    public SearchForAnchorRsp(int iErrCode, String sKeyword, int iPage, ArrayList<SearchForAnchorData> vData, int iTotalHit) {
        setIErrCode(iErrCode);
        setSKeyword(sKeyword);
        setIPage(iPage);
        setVData(vData);
        setITotalHit(iTotalHit);
    }

    /** 错误码 */
    public int iErrCode = 0;

    public int getIErrCode() {
        return iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    /** 搜索关键字 */
    public String sKeyword = "";

    public String getSKeyword() {
        return sKeyword;
    }

    public void setSKeyword(String sKeyword) {
        this.sKeyword = sKeyword;
    }

    /** 第几页 */
    public int iPage = 0;

    public int getIPage() {
        return iPage;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    /** 该页的主播数据 */
    public ArrayList<SearchForAnchorData> vData = null;

    public ArrayList<SearchForAnchorData> getVData() {
        return vData;
    }

    public void setVData(ArrayList<SearchForAnchorData> vData) {
        this.vData = vData;
    }

    /** 总命中数 */
    public int iTotalHit = 0;

    public int getITotalHit() {
        return iTotalHit;
    }

    public void setITotalHit(int iTotalHit) {
        this.iTotalHit = iTotalHit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        SearchForAnchorRsp t = (SearchForAnchorRsp) o;
        return (JceUtil.equals(iErrCode, t.iErrCode) &&
                JceUtil.equals((Object) sKeyword, (Object) t.sKeyword) &&
                JceUtil.equals(iPage, t.iPage) &&
                JceUtil.equals((Object) vData, (Object) t.vData) &&
                JceUtil.equals(iTotalHit, t.iTotalHit) &&
                true);
    }

    /**
     * Combines the five field hashes, in this order, through Arrays.hashCode, including the hash
     * of the vData list.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iErrCode), JceUtil.hashCode(sKeyword), JceUtil.hashCode(iPage), JceUtil.hashCode(vData),
                JceUtil.hashCode(iTotalHit)});
    }

    /**
     * Shallow copy: the clone shares the same vData list, so adding or removing entries through
     * one is seen by the other.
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

    /**
     * The error code, page and total hit count are always written, while a null keyword or list is
     * omitted. An empty but non-null list is still written under tag 3.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iErrCode, 0);
        if (null != sKeyword) {
            _os.write(sKeyword, 1);
        }
        _os.write(iPage, 2);
        if (null != vData) {
            _os.write(vData, 3);
        }
        _os.write(iTotalHit, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setIErrCode(_is.read(iErrCode, 0, false));
        setSKeyword(_is.readString(1, false));
        setIPage(_is.read(iPage, 2, false));
        // Built once and shared by all instances. The single tmp_0 element serves only to describe
        // the element type of the list.
        if (null == cache_vData) {
            cache_vData = new ArrayList<>();
            SearchForAnchorData tmp_0 = new SearchForAnchorData();
            cache_vData.add(tmp_0);
        }
        // The cast is unchecked: the stream returns Object, and the element type rests on the
        // template list.
        setVData((ArrayList<SearchForAnchorData>) (_is.read((Object) cache_vData, 3, false)));
        setITotalHit(_is.read(iTotalHit, 4, false));
    }

    /**
     * Renders the nested list through the same displayer, after the error code, keyword and page
     * and before the total hit count.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iErrCode, "iErrCode");
        _ds.display(sKeyword, "sKeyword");
        _ds.display(iPage, "iPage");
        _ds.display(vData, "vData");
        _ds.display(iTotalHit, "iTotalHit");
    }
}

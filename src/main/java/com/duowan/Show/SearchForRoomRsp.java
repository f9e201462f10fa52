/*
 * Carries a room search result and converts it to and from the JCE tagged form: an error code, the
 * keyword, a page number, a list of SearchForRoomData entries and a total hit count. writeTo and
 * readFrom use tags 0 to 4 in the same order, so the two must change together. readFrom decodes
 * the list through one static sample list that all instances share.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchForRoomRsp extends JceStruct implements Cloneable {
    public int iErrCode = 0;
    public String sKeyword = "";
    public int iPage = 0;
    public ArrayList<SearchForRoomData> vData = null;
    public int iTotalHit = 0;

    /**
     * Each setter call reassigns the field's own initializer value, so a new instance holds zero
     * counts, an empty keyword and a null list.
     */
    public SearchForRoomRsp() {
        this.setIErrCode(this.iErrCode);
        this.setSKeyword(this.sKeyword);
        this.setIPage(this.iPage);
        this.setVData(this.vData);
        this.setITotalHit(this.iTotalHit);
    }

    public SearchForRoomRsp(int iErrCode, String sKeyword, int iPage, ArrayList<SearchForRoomData> vData, int iTotalHit) {
        this.setIErrCode(iErrCode);
        this.setSKeyword(sKeyword);
        this.setIPage(iPage);
        this.setVData(vData);
        this.setITotalHit(iTotalHit);
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public String getSKeyword() {
        return this.sKeyword;
    }

    public void setSKeyword(String sKeyword) {
        this.sKeyword = sKeyword;
    }

    public int getIPage() {
        return this.iPage;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public ArrayList<SearchForRoomData> getVData() {
        return this.vData;
    }

    public void setVData(ArrayList<SearchForRoomData> vData) {
        this.vData = vData;
    }

    public int getITotalHit() {
        return this.iTotalHit;
    }

    public void setITotalHit(int iTotalHit) {
        this.iTotalHit = iTotalHit;
    }

    /**
     * Matches only the exact same class, so a subclass instance never equals an instance of this
     * class, then compares every field through JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            SearchForRoomRsp other = (SearchForRoomRsp) o;
            return JceUtil.equals(this.iErrCode, other.iErrCode) && JceUtil.equals((Object) this.sKeyword, (Object) other.sKeyword) && JceUtil.equals(this.iPage, other.iPage) && JceUtil.equals((Object) this.vData, (Object) other.vData) && JceUtil.equals(this.iTotalHit, other.iTotalHit);
        }
    }

    /**
     * Combines the five field hashes in declaration order through Arrays.hashCode, so equal
     * instances, which match on every field, get the same value.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iErrCode), JceUtil.hashCode(this.sKeyword), JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.vData), JceUtil.hashCode(this.iTotalHit)});
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // not cloneable: null is returned
        }

        return copy;
    }

    /**
     * The three ints are always written, but sKeyword and vData are skipped when null, so tags 1
     * and 3 are then absent from the output.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iErrCode, 0);
        if (null != this.sKeyword) {
            _os.write(this.sKeyword, 1);
        }

        _os.write(this.iPage, 2);
        if (null != this.vData) {
            _os.write(this.vData, 3);
        }

        _os.write(this.iTotalHit, 4);
    }

    /**
     * Shared by all instances and built on the first readFrom call, it holds one new
     * SearchForRoomData, so the list passed for tag 3 carries a sample of its element type.
     */
    static ArrayList<SearchForRoomData> cache_vData = null;

    /**
     * Reads the tags in the order writeTo wrote them, with none of them required; each int read is
     * passed the field's current value along with its tag.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setIErrCode(_is.read(this.iErrCode, 0, false));
        this.setSKeyword(_is.readString(1, false));
        this.setIPage(_is.read(this.iPage, 2, false));
        if (null == cache_vData) {
            cache_vData = new ArrayList<>();
            SearchForRoomData data = new SearchForRoomData();
            cache_vData.add(data);
        }

        this.setVData((ArrayList) _is.read((Object) cache_vData, 3, false));
        this.setITotalHit(_is.read(this.iTotalHit, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iErrCode, "iErrCode");
        _ds.display(this.sKeyword, "sKeyword");
        _ds.display(this.iPage, "iPage");
        _ds.display(this.vData, "vData");
        _ds.display(this.iTotalHit, "iTotalHit");
    }
}

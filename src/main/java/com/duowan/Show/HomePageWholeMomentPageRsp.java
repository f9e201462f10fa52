/*
 * Holds one page of content results (page index, page size, total count and a list of ContentRsp
 * items) and converts it to and from the Jce tagged format. writeTo uses tags 0 to 3 and readFrom
 * reads the same tags, with a static template list that is built on first use and shared across
 * all instances.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class HomePageWholeMomentPageRsp extends JceStruct implements Cloneable {
    /**
     * The three paging ints are primitives, so writeTo writes them unconditionally, including when
     * they are 0.
     */
    public int iPageIndex = 0;
    public int iPageSize = 0;
    public int iTotalCount = 0;
    public ArrayList<ContentRsp> vContentList = null;

    public int getIPageIndex() {
        return this.iPageIndex;
    }

    public void setIPageIndex(int iPageIndex) {
        this.iPageIndex = iPageIndex;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getITotalCount() {
        return this.iTotalCount;
    }

    public void setITotalCount(int iTotalCount) {
        this.iTotalCount = iTotalCount;
    }

    public ArrayList<ContentRsp> getVContentList() {
        return this.vContentList;
    }

    public void setVContentList(ArrayList<ContentRsp> vContentList) {
        this.vContentList = vContentList;
    }

    /**
     * All four fields already hold their declared defaults here: the three counts are 0 and the
     * content list is null.
     */
    public HomePageWholeMomentPageRsp() {
        setIPageIndex(this.iPageIndex);
        setIPageSize(this.iPageSize);
        setITotalCount(this.iTotalCount);
        setVContentList(this.vContentList);
    }

    public HomePageWholeMomentPageRsp(int iPageIndex, int iPageSize, int iTotalCount, ArrayList<ContentRsp> vContentList) {
        setIPageIndex(iPageIndex);
        setIPageSize(iPageSize);
        setITotalCount(iTotalCount);
        setVContentList(vContentList);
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
        HomePageWholeMomentPageRsp other = (HomePageWholeMomentPageRsp) o;
        // True only when the three paging numbers and the content list all match under
        // JceUtil.equals.
        return !((!JceUtil.equals(this.iPageIndex, other.iPageIndex)) || (
                (!JceUtil.equals(this.iPageSize, other.iPageSize)) || (
                        (!JceUtil.equals(this.iTotalCount, other.iTotalCount)) || !JceUtil.equals((Object) this.vContentList, (Object) other.vContentList))));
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
        // These tags must match those in readFrom. Only vContentList can be absent from the
        // output, and only when it is null.
        stream.write(this.iPageIndex, 0);
        stream.write(this.iPageSize, 1);
        stream.write(this.iTotalCount, 2);
        if (this.vContentList != null) {
            stream.write(this.vContentList, 3);
        }
    }

    /**
     * A static element template: it holds one ContentRsp so the stream can decode each list item
     * as that type. It is created lazily and shared by every instance.
     */
    static ArrayList<ContentRsp> cache_vContentList;

    @Override
    public void readFrom(JceInputStream stream) {
        // Each paging field passes its current value as the default, so if a tag is absent, that
        // field keeps its existing value; on a fresh instance that value is 0.
        setIPageIndex(stream.read(this.iPageIndex, 0, false));
        setIPageSize(stream.read(this.iPageSize, 1, false));
        setITotalCount(stream.read(this.iTotalCount, 2, false));
        if (cache_vContentList == null) {
            cache_vContentList = new ArrayList();
            ContentRsp contentRsp = new ContentRsp();
            cache_vContentList.add(contentRsp);
        }
        // The false argument makes tag 3 optional, so the read does not fail when the list is
        // absent.
        setVContentList((ArrayList) stream.read((Object) cache_vContentList, 3, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        // Prints the fields in the same order as their tags, each labelled with its field name.
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iPageIndex, "iPageIndex");
        displayer.display(this.iPageSize, "iPageSize");
        displayer.display(this.iTotalCount, "iTotalCount");
        displayer.display(this.vContentList, "vContentList");
    }

    public String className() {
        return "Show.HomePageWholeMomentPageRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.HomePageWholeMomentPageRsp";
    }
}

/*
 * Describes one goods entry held in a package: a GoodsDesc plus expiry, use status and source
 * type, encoded as JCE tags 0 to 3. writeTo omits a null goods, and readFrom decodes it using the
 * static cache_goods template. equals, display and the tag order all follow the same field
 * sequence.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PackageGoodsDesc extends JceStruct implements Cloneable
{
    public GoodsDesc goods = null;

    //过期时间
    public long expireDate = 0L;

    //使用状态
    public int useStatus = 0;

    //来源类型
    public int sourceType = 0;

    public PackageGoodsDesc()
    {
    }

    public PackageGoodsDesc(GoodsDesc goods, long expireDate, int useStatus, int sourceType)
    {
        this.goods = goods;
        this.expireDate = expireDate;
        this.useStatus = useStatus;
        this.sourceType = sourceType;
    }

    public GoodsDesc getGoods() {
        return goods;
    }

    public void setGoods(GoodsDesc goods) {
        this.goods = goods;
    }

    public long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * Compares goods through JceUtil, then the three numeric fields. The argument is cast without
     * a type check.
     */
    public boolean equals(Object o)
    {
        if (o == null) {
            return false;
        }
        PackageGoodsDesc t = (PackageGoodsDesc) o;
        return (
                JceUtil.equals(goods, t.goods)
                        && JceUtil.equals(expireDate, t.expireDate)
                        && JceUtil.equals(useStatus, t.useStatus)
                        && JceUtil.equals(sourceType, t.sourceType)
        );
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy, so the GoodsDesc in goods is the same object in both instances.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * Tag 0 is written only when goods is non-null. expireDate, useStatus and sourceType always
     * follow as tags 1 to 3.
     */
    public void writeTo(JceOutputStream _os)
    {
        if (goods != null) {
            _os.write(goods, 0);
        }
        _os.write(expireDate, 1);
        _os.write(useStatus, 2);
        _os.write(sourceType, 3);
    }

    /**
     * Static template that tells the stream to decode tag 0 as a GoodsDesc; it is shared by all
     * instances.
     */
    static GoodsDesc cache_goods = new GoodsDesc();

    /**
     * Every tag is optional. For example, a stream holding only tag 1 sets expireDate and leaves
     * useStatus and sourceType as they were.
     */
    public void readFrom(JceInputStream _is)
    {
        goods = _is.read(cache_goods, 0, false);
        expireDate = _is.read(expireDate, 1, false);
        useStatus = _is.read(useStatus, 2, false);
        sourceType = _is.read(sourceType, 3, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(goods, "goods");
        _ds.display(expireDate, "expireDate");
        _ds.display(useStatus, "useStatus");
        _ds.display(sourceType, "sourceType");
    }

    public String className() {
        return "hcg.PackageGoodsDesc";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PackageGoodsDesc";
    }
}

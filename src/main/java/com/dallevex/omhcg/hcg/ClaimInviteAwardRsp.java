/*
 * Response wrapping a single GoodsDesc, encoded as JCE tag 0. writeTo writes nothing when goods is
 * null, leaving an empty struct body. readFrom reads tag 0 as optional, using the shared static
 * cache_goods as the template for the decoded object.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ClaimInviteAwardRsp extends JceStruct implements Cloneable {

    public ClaimInviteAwardRsp() {
    }

    public ClaimInviteAwardRsp(GoodsDesc goods) {
        this.goods = goods;
    }

    public GoodsDesc goods = null;
    public GoodsDesc getGoods() {
        return goods;
    }
    public void setGoods(GoodsDesc goods) {
        this.goods = goods;
    }

    public boolean equals(Object o) {
        if (o == null) return false;

        ClaimInviteAwardRsp claiminviteawardrsp = (ClaimInviteAwardRsp)o;
        return
        JceUtil.equals(goods, claiminviteawardrsp.goods);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // When goods is null no tag is written at all, so the encoded body is empty.
        if (null != goods) {
            _os.write(goods, 0);
        }
    }
    /**
     * Shared by every instance; readFrom passes it to the stream only as the type template, and
     * goods takes the returned object.
     */
    static GoodsDesc cache_goods = new GoodsDesc();

    public void readFrom(JceInputStream _is) {
        goods = _is.read(cache_goods, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(goods, "goods");
    }

    public String className() {
        return "hcg.ClaimInviteAwardRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.ClaimInviteAwardRsp";
    }

}

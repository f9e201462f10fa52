/*
 * Describes one gift item granted to a new user (a goods id, display name, image URL, expiry time,
 * goods type, amount and a map of names keyed by string) and encodes it in JCE form under tags 0
 * to 6. The numeric fields are always written, and the string and map fields only when non-null.
 * readFrom reads all seven tags as optional and uses the static cache_goodsNameLangs prototype to
 * decode the map.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class LiveRoomNewUserGiftItem extends JceStruct
        implements Cloneable {
    public long goodsId = 0L;

    public String goodsName = "";

    public String imgUrl = "";

    public long expireTime = 0L;

    public int goodsType = 0;

    /**
     * Defaults to 1 rather than 0, so a default-constructed item that reads a stream without tag 5
     * keeps an amount of 1.
     */
    public int amount = 1;

    public Map<String, String> goodsNameLangs = null;

    public LiveRoomNewUserGiftItem() {
    }

    /**
     * Takes the amount as given, so a caller who wants the no-argument default of 1 has to pass it
     * explicitly.
     */
    public LiveRoomNewUserGiftItem(long lGoodsId, String sGoodsName,
                                   String sImgUrl, long lExpireTime, int iGoodsType,
                                   int iAmount, Map<String, String> goodsNameLangs) {
        this.goodsId = lGoodsId;
        this.goodsName = sGoodsName;
        this.imgUrl = sImgUrl;
        this.expireTime = lExpireTime;
        this.goodsType = iGoodsType;
        this.amount = iAmount;
        this.goodsNameLangs = goodsNameLangs;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long lGoodsId) {
        this.goodsId = lGoodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String sGoodsName) {
        this.goodsName = sGoodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String sImgUrl) {
        this.imgUrl = sImgUrl;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long lExpireTime) {
        this.expireTime = lExpireTime;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int iGoodsType) {
        this.goodsType = iGoodsType;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int iAmount) {
        this.amount = iAmount;
    }

    public Map<String, String> getGoodsNameLangs() {
        return goodsNameLangs;
    }

    public void setGoodsNameLangs(Map<String, String> goodsNameLangs) {
        this.goodsNameLangs = goodsNameLangs;
    }

    /**
     * Checks all seven fields in declaration order via JceUtil.equals, comparing the longs and
     * ints by value.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        LiveRoomNewUserGiftItem t = (LiveRoomNewUserGiftItem) o;
        return (JceUtil.equals(goodsId, t.goodsId))
                && (JceUtil.equals((Object) goodsName, (Object) t.goodsName))
                && (JceUtil.equals((Object) imgUrl, (Object) t.imgUrl))
                && (JceUtil.equals(expireTime, t.expireTime))
                && (JceUtil.equals(goodsType, t.goodsType))
                && (JceUtil.equals(amount, t.amount))
                && (JceUtil.equals(goodsNameLangs, t.goodsNameLangs));
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0 after a stack trace is printed.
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
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(goodsId, 0);
        if (null != goodsName) {
            _os.write(goodsName, 1);
        }
        if (null != imgUrl) {
            _os.write(imgUrl, 2);
        }
        _os.write(expireTime, 3);
        _os.write(goodsType, 4);
        _os.write(amount, 5);
        if (null != goodsNameLangs) {
            _os.write(goodsNameLangs, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the field's current value as the fallback for a missing tag,
        // so a default-constructed item keeps goodsId 0 and amount 1 when those tags are absent.
        this.goodsId = _is.read(goodsId, 0, false);
        this.goodsName = _is.readString(1, false);
        this.imgUrl = _is.readString(2, false);
        this.expireTime = _is.read(expireTime, 3, false);
        this.goodsType = _is.read(goodsType, 4, false);
        this.amount = _is.read(amount, 5, false);
        // The cast is unchecked; the key and value types come from the prototype map.
        this.goodsNameLangs = (Map<String, String>) _is.read((Object) cache_goodsNameLangs, 6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Lists the fields in tag order, so the dump matches the wire layout.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(goodsId, "goodsId");
        _ds.display(goodsName, "goodsName");
        _ds.display(imgUrl, "imgUrl");
        _ds.display(expireTime, "expireTime");
        _ds.display(goodsType, "goodsType");
        _ds.display(amount, "amount");
        _ds.display(goodsNameLangs, "goodsNameLangs");
    }

    public String className() {
        return "hcg.LiveRoomNewUserGiftItem";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomNewUserGiftItem";
    }

    static Map<String, String> cache_goodsNameLangs;

    static {
        // Shared prototype built at class load; its one entry gives the reader String key and
        // value types.
        cache_goodsNameLangs = new HashMap<String, String>();
        cache_goodsNameLangs.put("", "");
    }
}

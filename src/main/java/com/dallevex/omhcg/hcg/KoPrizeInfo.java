/*
 * Describes one prize item: an int type, a long item id, an image URL string, a unit string, an
 * int amount and a long validity time. writeTo encodes these six fields under tags 0 to 5 and
 * skips either string when it is null, and readFrom decodes the same tags in the same order.
 * KoPrizeInfoRankInfo and KoUserSpecialPrizeInfo hold lists of these structs, so a change to the
 * tags here also changes how those lists decode.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class KoPrizeInfo extends JceStruct implements Cloneable{
    static int cache_goodType;
    public int goodType = 0;
    public long goodId = 0;
    public String goodImgUrl = "";
    public String unit = "";
    public int amount = 0;
    public long validityTime = 0;

    public KoPrizeInfo(){
    }

    public KoPrizeInfo(int goodType, long goodId, String goodImgUrl, String unit, int amount, long validityTime){
        this.goodType = goodType;
        this.goodId = goodId;
        this.goodImgUrl = goodImgUrl;
        this.unit = unit;
        this.amount = amount;
        this.validityTime = validityTime;
    }

    public int getGoodType(){
        return goodType;
    }

    public void setGoodType(int goodType){
        this.goodType = goodType;
    }

    public long getGoodId(){
        return goodId;
    }

    public void setGoodId(long goodId){
        this.goodId = goodId;
    }

    public String getGoodImgUrl(){
        return goodImgUrl;
    }

    public void setGoodImgUrl(String goodImgUrl){
        this.goodImgUrl = goodImgUrl;
    }

    public String getUnit(){
        return unit;
    }

    public void setUnit(String unit){
        this.unit = unit;
    }

    public int getAmount(){
        return amount;
    }

    public void setAmount(int amount){
        this.amount = amount;
    }

    public long getValidityTime(){
        return validityTime;
    }

    public void setValidityTime(long validityTime){
        this.validityTime = validityTime;
    }

    public boolean equals(Object o) {
        if (o == null) 
            return false;
        KoPrizeInfo other = (KoPrizeInfo)o;
        // All six fields must match: the two strings go through the Object overload of
        // JceUtil.equals, and the numbers through the primitive overloads.
        return JceUtil.equals(goodType, other.goodType) && JceUtil.equals(goodId, other.goodId) && JceUtil.equals((Object) goodImgUrl, (Object) other.goodImgUrl) && JceUtil.equals((Object) unit, (Object) other.unit) && JceUtil.equals(amount, other.amount) && JceUtil.equals(validityTime, other.validityTime);
    }

    public int hashCode(){
        try{
            throw new Exception("Need define key first!");
        }catch(Exception ex){
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns null rather than a copy if the superclass refuses to clone.
     */
    public Object clone(){
        Object o=null;
        try{
            o = super.clone();
        }catch(CloneNotSupportedException ex){
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(goodType, 0);
        _os.write(goodId, 1);
        // Null strings are omitted, so tags 2 and 3 may be absent; a non-null string is written
        // even when it is empty.
        if (null != goodImgUrl) {
            _os.write(goodImgUrl, 2);
        }
        if (null != unit) {
            _os.write(unit, 3);
        }
        // These two fields can follow strings that were skipped, because every value carries its
        // own tag instead of relying on its position.
        _os.write(amount, 4);
        _os.write(validityTime, 5);
    }

    public void readFrom(JceInputStream _is) {
        // Numeric reads fall back to the current field value when their tag is missing, so a fresh
        // instance keeps 0.
        this.goodType = _is.read(goodType, 0, false);
        this.goodId = _is.read(goodId, 1, false);
        // The strings are read with readString, which takes no fallback, unlike the numeric reads
        // around it.
        this.goodImgUrl = _is.readString(2, false);
        this.unit = _is.readString(3, false);
        this.amount = _is.read(amount, 4, false);
        this.validityTime = _is.read(validityTime, 5, false);
    }

    /**
     * Appends all six fields with their names as labels to the builder at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(goodType, "goodType");
        _ds.display(goodId, "goodId");
        _ds.display(goodImgUrl, "goodImgUrl");
        _ds.display(unit, "unit");
        _ds.display(amount, "amount");
        _ds.display(validityTime, "validityTime");
    }

    public String className(){
        return "hcg.KoPrizeInfo";
    }

    public String fullClassName(){
        return "com.dallevex.omhcg.hcg.KoPrizeInfo";
    }
}

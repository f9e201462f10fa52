/*
 * Describes a single raffle prize, a goods id, image URL, amount and name, encoded with JCE under
 * tags 0 to 3. The numbers are always written; the two strings are written only when non-null and
 * read back with readString. Instances of this type also serve as the element template inside
 * LotteryBoxRaffleRsp's prize list.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LotteryBoxRafflePrize extends JceStruct implements Cloneable {
   public long goodsId = 0L;
   /**
    * Strings start empty rather than null, so a freshly built prize writes all four tags.
    */
   public String imgUrl = "";
   public int amount = 0;
   public String name = "";

   public LotteryBoxRafflePrize() {}

   public LotteryBoxRafflePrize(long goodsId, String imgUrl, int amount, String name) {
      this.goodsId = goodsId;
      this.imgUrl = imgUrl;
      this.amount = amount;
      this.name = name;
   }

   public long getGoodsId() {
      return this.goodsId;
   }

   public void setGoodsId(long goodsId) {
      this.goodsId = goodsId;
   }

   public String getImgUrl() {
      return this.imgUrl;
   }

   public void setImgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
   }

   public int getAmount() {
      return this.amount;
   }

   public void setAmount(int amount) {
      this.amount = amount;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         LotteryBoxRafflePrize t = (LotteryBoxRafflePrize)o;
         // Strings are compared through JceUtil's object form, numbers through its primitive
         // overloads.
         return JceUtil.equals(this.goodsId, t.goodsId) && JceUtil.equals((Object)this.imgUrl, (Object)t.imgUrl) && JceUtil.equals(this.amount, t.amount) && JceUtil.equals((Object)this.name, (Object)t.name);
      }
   }

   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   /**
    * Shallow copy; the string fields are shared, but Java strings cannot change, so neither object
    * can alter the other through them.
    */
   public Object clone() {
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   /**
    * Tags interleave numbers and strings, 0 and 2 for the numbers and 1 and 3 for the strings; the
    * null checks keep a null string from being written.
    */
   public void writeTo(JceOutputStream _os) {
      _os.write(this.goodsId, 0);
      if(this.imgUrl != null) {
         _os.write(this.imgUrl, 1);
      }

      _os.write(this.amount, 2);
      if(this.name != null) {
         _os.write(this.name, 3);
      }

   }

   /**
    * readString is given no current value, so the string fields are always replaced by its result,
    * while the numeric reads keep their old value when a tag is missing.
    */
   public void readFrom(JceInputStream _is) {
      this.goodsId = _is.read(this.goodsId, 0, false);
      this.imgUrl = _is.readString(1, false);
      this.amount = _is.read(this.amount, 2, false);
      this.name = _is.readString(3, false);
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.goodsId, "goodsId");
      _ds.display(this.imgUrl, "imgUrl");
      _ds.display(this.amount, "amount");
      _ds.display(this.name, "name");
   }

   public String className() {
      return "hcg.LotteryBoxRafflePrize";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.LotteryBoxRafflePrize";
   }
}

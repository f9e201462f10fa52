/*
 * Describes one prize item as a flat JCE struct with six fields under tags 0 to 5 and no nested
 * structs. LotteryDrawRsp and LotteryPrizeVO decode lists of it through their template lists. Its
 * numeric fields are always written, and its three strings are written only when non-null. equals
 * compares every field, which the list comparisons in those containing structs rely on.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LotteryPrizeGoods extends JceStruct implements Cloneable {
   /**
    * A long identifier at tag 0, separate from the String id at tag 5. The two are stored and
    * compared independently.
    */
   public long goodsId = 0L;
   public int amount = 0;
   public String imageUrl = "";
   public String name = "";
   /**
    * A long at tag 4, always written, even when it is 0.
    */
   public long timeout = 0L;
   public String id = "";

   public LotteryPrizeGoods() {
   }

   public LotteryPrizeGoods(long goodsId, int amount, String imageUrl, String name, long timeout, String id) {
      this.goodsId = goodsId;
      this.amount = amount;
      this.imageUrl = imageUrl;
      this.name = name;
      this.timeout = timeout;
      this.id = id;
   }

   public long getGoodsId() {
      return this.goodsId;
   }

   public void setGoodsId(long goodsId) {
      this.goodsId = goodsId;
   }

   public int getAmount() {
      return this.amount;
   }

   public void setAmount(int amount) {
      this.amount = amount;
   }

   public String getImageUrl() {
      return this.imageUrl;
   }

   public void setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
   }

   public String getName() {
      return this.name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public long getTimeout() {
      return this.timeout;
   }

   public void setTimeout(long timeout) {
      this.timeout = timeout;
   }

   public String getId() {
      return this.id;
   }

   public void setId(String id) {
      this.id = id;
   }

   /**
    * Compares the six fields in tag order, returning false at the first mismatch. Strings are
    * compared through the Object overload of JceUtil.equals.
    */
   public boolean equals(Object other) {
      if(other == null) {
         return false;
      } else {
         LotteryPrizeGoods goods = (LotteryPrizeGoods)other;
         return !JceUtil.equals(this.goodsId, goods.goodsId)?false:(!JceUtil.equals(this.amount, goods.amount)?false:(!JceUtil.equals((Object)this.imageUrl, (Object)goods.imageUrl)?false:(!JceUtil.equals((Object)this.name, (Object)goods.name)?false:(!JceUtil.equals(this.timeout, goods.timeout)?false:JceUtil.equals((Object)this.id, (Object)goods.id)))));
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
    * All fields are primitives or Strings, so the shallow copy from super.clone shares only String
    * references.
    */
   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return copy;
   }

   /**
    * Only the three String fields can be null, and each is checked before writing so its tag is
    * left out instead. goodsId, amount and timeout are always written.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.goodsId, 0);
      stream.write(this.amount, 1);
      if(this.imageUrl != null) {
         stream.write(this.imageUrl, 2);
      }

      if(this.name != null) {
         stream.write(this.name, 3);
      }

      stream.write(this.timeout, 4);
      if(this.id != null) {
         stream.write(this.id, 5);
      }

   }

   public void readFrom(JceInputStream stream) {
      // The numeric reads fall back to the current field values when a tag is missing. The String
      // fields come from readString with the tag marked not required.
      this.goodsId = stream.read(this.goodsId, 0, false);
      this.amount = stream.read(this.amount, 1, false);
      this.imageUrl = stream.readString(2, false);
      this.name = stream.readString(3, false);
      this.timeout = stream.read(this.timeout, 4, false);
      this.id = stream.readString(5, false);
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.goodsId, "goodsId");
      displayer.display(this.amount, "amount");
      displayer.display(this.imageUrl, "imageUrl");
      displayer.display(this.name, "name");
      displayer.display(this.timeout, "timeout");
      displayer.display(this.id, "id");
   }

   public String className() {
      return "hcg.LotteryPrizeGoods";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.LotteryPrizeGoods";
   }
}

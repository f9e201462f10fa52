/*
 * Carries a gift delivery notice of five numeric fields through the JCE tagged binary encoding.
 * writeTo emits each field under a fixed tag from 0 to 4, readFrom reads the same tags back in the
 * same order, and display renders them as labelled text. Both directions must agree on the tag
 * numbers, so a field's tag must not change once peers rely on it. Every field is a primitive, so
 * writeTo needs no null checks and a shallow clone gives a copy that shares nothing with the
 * original.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LivingGiftDeliverNotice extends JceStruct implements Cloneable {
   public long uid = 0L;
   public long goodsId = 0L;
   public int deliverAmount = 0;
   public int amount = 0;
   public int giftId = 0;

   public LivingGiftDeliverNotice() {}

   public LivingGiftDeliverNotice(long uid, long goodsId, int deliverAmount, int amount, int giftId) {
      this.uid = uid;
      this.goodsId = goodsId;
      this.deliverAmount = deliverAmount;
      this.amount = amount;
      this.giftId = giftId;
   }

   public long getUid() {
      return this.uid;
   }

   public void setUid(long uid) {
      this.uid = uid;
   }

   public long getGoodsId() {
      return this.goodsId;
   }

   public void setGoodsId(long goodsId) {
      this.goodsId = goodsId;
   }

   public int getDeliverAmount() {
      return this.deliverAmount;
   }

   public void setDeliverAmount(int deliverAmount) {
      this.deliverAmount = deliverAmount;
   }

   public int getAmount() {
      return this.amount;
   }

   public void setAmount(int amount) {
      this.amount = amount;
   }

   public int getGiftId() {
      return this.giftId;
   }

   public void setGiftId(int giftId) {
      this.giftId = giftId;
   }

   /**
    * Compares all five fields pairwise through JceUtil's primitive overloads; a null argument
    * yields false.
    */
   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         LivingGiftDeliverNotice t = (LivingGiftDeliverNotice)o;
         return JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.goodsId, t.goodsId) && JceUtil.equals(this.deliverAmount, t.deliverAmount) && JceUtil.equals(this.amount, t.amount) && JceUtil.equals(this.giftId, t.giftId);
      }
   }

   /**
    * Always returns 0 after printing a stack trace, because the thrown exception is caught at
    * once; every instance therefore lands in the same hash bucket.
    */
   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   /**
    * Returns the field-by-field copy made by Object.clone; the catch would leave o null and return
    * it.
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

   public void writeTo(JceOutputStream _os) {
      _os.write(this.uid, 0);
      _os.write(this.goodsId, 1);
      _os.write(this.deliverAmount, 2);
      _os.write(this.amount, 3);
      _os.write(this.giftId, 4);
   }

   /**
    * Each read passes the field's current value as the default, so a tag missing from the stream
    * leaves that field as it was, e.g. uid stays 0 on a freshly built object.
    */
   public void readFrom(JceInputStream _is) {
      this.uid = _is.read(this.uid, 0, false);
      this.goodsId = _is.read(this.goodsId, 1, false);
      this.deliverAmount = _is.read(this.deliverAmount, 2, false);
      this.amount = _is.read(this.amount, 3, false);
      this.giftId = _is.read(this.giftId, 4, false);
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.uid, "uid");
      _ds.display(this.goodsId, "goodsId");
      _ds.display(this.deliverAmount, "deliverAmount");
      _ds.display(this.amount, "amount");
      _ds.display(this.giftId, "giftId");
   }

   public String className() {
      return "hcg.LivingGiftDeliverNotice";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.LivingGiftDeliverNotice";
   }
}

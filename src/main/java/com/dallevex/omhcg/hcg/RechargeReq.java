/*
 * Describes a recharge request carried as JCE tags 0 to 8, in declaration order: an optional
 * UserId, business and coin ids, a user id, an amount, a business transaction id and time, a
 * remark and a title. writeTo skips tag 0 and any of the three strings when null, and always
 * writes the five numeric fields. readFrom reads the same tags, the struct through a static UserId
 * template, the strings with readString and the numbers with their current value as fallback.
 * equals walks all nine fields in tag order and returns false at the first difference.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RechargeReq extends JceStruct implements Cloneable {
   static UserId cache_tId = new UserId();
   static int cache_businessId = 0;
   static int cache_coinId = 0;
   public UserId tId;
   public int businessId;
   public int coinId;
   public long uid;
   public int amount;
   public String businessTranId;
   public long businessTranTime;
   public String remark;
   public String title;

   public RechargeReq() {
      this.tId = null;
      this.businessId = 0;
      this.coinId = 0;
      this.uid = 0L;
      this.amount = 0;
      // The no-argument constructor sets the three strings to empty rather than null, so a request
      // built that way writes tags 5, 7 and 8 even if they are never set.
      this.businessTranId = "";
      this.businessTranTime = 0L;
      this.remark = "";
      this.title = "";
   }

   /**
    * Passing null for a string here overrides the empty default, and writeTo then omits that
    * string's tag.
    */
   public RechargeReq(UserId tId, int businessId, int coinId, long uid, int amount, String businessTranId, long businessTranTime, String remark, String title) {
      this.tId = null;
      this.businessId = 0;
      this.coinId = 0;
      this.uid = 0L;
      this.amount = 0;
      this.businessTranId = "";
      this.businessTranTime = 0L;
      this.remark = "";
      this.title = "";
      this.tId = tId;
      this.businessId = businessId;
      this.coinId = coinId;
      this.uid = uid;
      this.amount = amount;
      this.businessTranId = businessTranId;
      this.businessTranTime = businessTranTime;
      this.remark = remark;
      this.title = title;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public int getBusinessId() {
      return this.businessId;
   }

   public void setBusinessId(int businessId) {
      this.businessId = businessId;
   }

   public int getCoinId() {
      return this.coinId;
   }

   public void setCoinId(int coinId) {
      this.coinId = coinId;
   }

   public long getUid() {
      return this.uid;
   }

   public void setUid(long uid) {
      this.uid = uid;
   }

   public int getAmount() {
      return this.amount;
   }

   public void setAmount(int amount) {
      this.amount = amount;
   }

   public String getBusinessTranId() {
      return this.businessTranId;
   }

   public void setBusinessTranId(String businessTranId) {
      this.businessTranId = businessTranId;
   }

   public long getBusinessTranTime() {
      return this.businessTranTime;
   }

   public void setBusinessTranTime(long businessTranTime) {
      this.businessTranTime = businessTranTime;
   }

   public String getRemark() {
      return this.remark;
   }

   public void setRemark(String remark) {
      this.remark = remark;
   }

   public String getTitle() {
      return this.title;
   }

   public void setTitle(String title) {
      this.title = title;
   }

   /**
    * Nine comparisons are chained; two requests equal in everything but amount, 100 against 200,
    * return false at the fifth check and never compare the strings.
    */
   @Override
   public boolean equals(Object obj) {
      if(obj == null) {
         return false;
      } else {
         RechargeReq other = (RechargeReq)obj;
         return !JceUtil.equals(this.tId, other.tId)?false:(!JceUtil.equals(this.businessId, other.businessId)?false:(!JceUtil.equals(this.coinId, other.coinId)?false:(!JceUtil.equals(this.uid, other.uid)?false:(!JceUtil.equals(this.amount, other.amount)?false:(!JceUtil.equals((Object)this.businessTranId, (Object)other.businessTranId)?false:(!JceUtil.equals(this.businessTranTime, other.businessTranTime)?false:(!JceUtil.equals((Object)this.remark, (Object)other.remark)?false:!JceUtil.equals((Object)this.title, (Object)other.title)?false:true)))))));
      }
   }

   @Override
   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   @Override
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
    * Tags 0 to 8 must match readFrom exactly; renumbering one breaks decoding of data written with
    * the old numbers.
    */
   @Override
   public void writeTo(JceOutputStream out) {
      if(this.tId != null) {
         out.write(this.tId, 0);
      }

      // The int and long fields have no null state, so a zero amount or time is encoded like any
      // other value.
      out.write(this.businessId, 1);
      out.write(this.coinId, 2);
      out.write(this.uid, 3);
      out.write(this.amount, 4);
      if(this.businessTranId != null) {
         // Strings and primitives go through their own write overloads. A null string writes
         // nothing, so the reader gets its default.
         out.write(this.businessTranId, 5);
      }

      out.write(this.businessTranTime, 6);
      if(this.remark != null) {
         out.write(this.remark, 7);
      }

      if(this.title != null) {
         out.write(this.title, 8);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      // Numeric reads pass in the current value as fallback: a fresh request decoding input
      // without tag 4 keeps amount 0, while a reused one keeps its old amount.
      this.tId = in.read(cache_tId, 0, false);
      this.businessId = in.read(this.businessId, 1, false);
      this.coinId = in.read(this.coinId, 2, false);
      this.uid = in.read(this.uid, 3, false);
      this.amount = in.read(this.amount, 4, false);
      // readString takes no fallback argument, unlike the numeric reads, so the earlier string
      // value is not passed in.
      this.businessTranId = in.readString(5, false);
      this.businessTranTime = in.read(this.businessTranTime, 6, false);
      this.remark = in.readString(7, false);
      this.title = in.readString(8, false);
   }

   @Override
   public void display(StringBuilder builder, int indent) {
      // Text output only, listing all nine fields by name in tag order; it has no effect on
      // encoding.
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.tId, "tId");
      displayer.display(this.businessId, "businessId");
      displayer.display(this.coinId, "coinId");
      displayer.display(this.uid, "uid");
      displayer.display(this.amount, "amount");
      displayer.display(this.businessTranId, "businessTranId");
      displayer.display(this.businessTranTime, "businessTranTime");
      displayer.display(this.remark, "remark");
      displayer.display(this.title, "title");
   }

   public String className() {
      return "hcg.RechargeReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.RechargeReq";
   }
}

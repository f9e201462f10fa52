/*
 * Request message carrying a UserId, a long timeStamp and a String sign, encoded with JCE under
 * tags 0, 1 and 2. writeTo and readFrom use the same tags in the same order, and equals compares
 * all three fields through JceUtil. cache_userId is a shared empty UserId used only as the read
 * prototype for tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetCellGoldReq extends JceStruct implements Cloneable {

   static UserId cache_userId = new UserId();
   public UserId userId = null;
   public long timeStamp = 0L;
   /**
    * Starts as the empty string rather than null, so a fresh instance does write tag 2; only a
    * sign explicitly set to null is left out.
    */
   public String sign = "";


   public GetCellGoldReq() {}

   public GetCellGoldReq(UserId userId, long timeStamp, String sign) {
      this.userId = userId;
      this.timeStamp = timeStamp;
      this.sign = sign;
   }

   public UserId getUserId() {
      return this.userId;
   }

   public void setUserId(UserId userId) {
      this.userId = userId;
   }

   public long getTimeStamp() {
      return this.timeStamp;
   }

   public void setTimeStamp(long timeStamp) {
      this.timeStamp = timeStamp;
   }

   public String getSign() {
      return this.sign;
   }

   public void setSign(String sign) {
      this.sign = sign;
   }

   @Override
   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         GetCellGoldReq that = (GetCellGoldReq)o;
         return JceUtil.equals(this.userId, that.userId) && JceUtil.equals(this.timeStamp, that.timeStamp) && JceUtil.equals((Object)this.sign, (Object)that.sign);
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
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      if(this.userId != null) {
         _os.write((JceStruct)this.userId, 0);
      }

      // timeStamp is a primitive long and is always written at tag 1, including when it is 0.
      _os.write(this.timeStamp, 1);
      if(this.sign != null) {
         _os.write(this.sign, 2);
      }

   }

   @Override
   public void readFrom(JceInputStream _is) {
      this.userId = (UserId) _is.read((JceStruct)cache_userId, 0, false);
      this.timeStamp = _is.read(this.timeStamp, 1, false);
      // The String is read with readString rather than a prototype-based read, so no cache field
      // is needed for it; like the other fields, tag 2 is optional.
      this.sign = _is.readString(2, false);
   }

   @Override
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display((JceStruct)this.userId, "userId");
      _ds.display(this.timeStamp, "timeStamp");
      _ds.display(this.sign, "sign");
   }

   public String className() {
      return "hcg.GetCellGoldReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GetCellGoldReq";
   }


}

/*
 * Carries a raffle request for a lottery box: the requesting user as a nested UserId, then a box
 * id and a room id as longs, under JCE tags 0 to 2. userId is written only when non-null and read
 * back with cache_userId as the type template, set once in the static block. The two longs default
 * to 0 and keep their current value on decode when their tags are absent.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LotteryBoxRaffleReq extends JceStruct implements Cloneable {
   /**
    * Shared decode template for userId; created in the static block at class load.
    */
   static UserId cache_userId;
   public UserId userId = null;
   public long boxId = 0L;
   public long roomId = 0L;

   public LotteryBoxRaffleReq() {}

   public LotteryBoxRaffleReq(UserId userId, long boxId, long roomId) {
      this.userId = userId;
      this.boxId = boxId;
      this.roomId = roomId;
   }

   public UserId getUserId() {
      return this.userId;
   }

   public void setUserId(UserId userId) {
      this.userId = userId;
   }

   public long getBoxId() {
      return this.boxId;
   }

   public void setBoxId(long boxId) {
      this.boxId = boxId;
   }

   public long getRoomId() {
      return this.roomId;
   }

   public void setRoomId(long roomId) {
      this.roomId = roomId;
   }

   /**
    * Equal only when userId, boxId and roomId all match; a null argument gives false.
    */
   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         LotteryBoxRaffleReq t = (LotteryBoxRaffleReq)o;
         return JceUtil.equals((Object)this.userId, (Object)t.userId) && JceUtil.equals(this.boxId, t.boxId) && JceUtil.equals(this.roomId, t.roomId);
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
    * Shallow copy: the clone shares the same UserId object as the original.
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
    * A null userId leaves tag 0 out of the encoding; boxId and roomId are written even when they
    * are 0.
    */
   public void writeTo(JceOutputStream _os) {
      if(this.userId != null) {
         _os.write((JceStruct)this.userId, 0);
      }

      _os.write(this.boxId, 1);
      _os.write(this.roomId, 2);
   }

   /**
    * Reads follow tag order 0, 1, 2, matching writeTo; changing a tag on one side only would put
    * values in the wrong fields.
    */
   public void readFrom(JceInputStream _is) {
      this.userId = _is.read(cache_userId, 0, false);
      this.boxId = _is.read(this.boxId, 1, false);
      this.roomId = _is.read(this.roomId, 2, false);
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display((JceStruct)this.userId, "userId");
      _ds.display(this.boxId, "boxId");
      _ds.display(this.roomId, "roomId");
   }

   public String className() {
      return "hcg.LotteryBoxRaffleReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.LotteryBoxRaffleReq";
   }

   static {
      cache_userId = new UserId();
   }
}

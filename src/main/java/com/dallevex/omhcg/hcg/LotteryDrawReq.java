/*
 * Carries a lottery draw request: the user as a nested UserId, a lottery id and a ticket type,
 * under JCE tags 0 to 2. tId is written only when non-null and decoded using cache_tId, built in
 * the static block, as the type template. The two ints are always written and start at 0. On
 * decode a missing int tag leaves that field at its current value.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LotteryDrawReq extends JceStruct implements Cloneable {
   /**
    * Shared template for decoding tId, created once at class load.
    */
   static UserId cache_tId;
   static int cache_ticketType;
   public UserId tId = null;
   public int lotteryId = 0;
   public int ticketType = 0;

   public LotteryDrawReq() {}

   public LotteryDrawReq(UserId tId, int lotteryId, int ticketType) {
      this.tId = tId;
      this.lotteryId = lotteryId;
      this.ticketType = ticketType;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public int getLotteryId() {
      return this.lotteryId;
   }

   public void setLotteryId(int lotteryId) {
      this.lotteryId = lotteryId;
   }

   public int getTicketType() {
      return this.ticketType;
   }

   public void setTicketType(int ticketType) {
      this.ticketType = ticketType;
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         LotteryDrawReq t = (LotteryDrawReq)o;
         return JceUtil.equals((Object)this.tId, (Object)t.tId) && JceUtil.equals(this.lotteryId, t.lotteryId) && JceUtil.equals(this.ticketType, t.ticketType);
      }
   }

   /**
    * Returns 0 for every instance after printing the caught exception's stack trace.
    */
   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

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
    * Tag 0 is omitted for a null tId, so a reader then sees only tags 1 and 2.
    */
   public void writeTo(JceOutputStream _os) {
      if(this.tId != null) {
         _os.write((JceStruct)this.tId, 0);
      }

      _os.write(this.lotteryId, 1);
      _os.write(this.ticketType, 2);
   }

   /**
    * Each read names the same tag writeTo used; changing one side alone would put values in the
    * wrong fields.
    */
   public void readFrom(JceInputStream _is) {
      this.tId = _is.read(cache_tId, 0, false);
      this.lotteryId = _is.read(this.lotteryId, 1, false);
      this.ticketType = _is.read(this.ticketType, 2, false);
   }

   /**
    * Appends each field, labelled with its name, at the given indent level.
    */
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display((JceStruct)this.tId, "tId");
      _ds.display(this.lotteryId, "lotteryId");
      _ds.display(this.ticketType, "ticketType");
   }

   public String className() {
      return "hcg.LotteryDrawReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.LotteryDrawReq";
   }

   static {
      cache_tId = new UserId();
      cache_ticketType = 0;
   }
}

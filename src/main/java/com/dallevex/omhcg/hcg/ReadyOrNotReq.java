/*
 * Carries a ready-or-not request for a room: an optional UserId, a ready flag and a long room id,
 * serialised as JCE tags 0, 1 and 2. writeTo skips the UserId when it is null but always writes
 * the flag and the room id. readFrom reads the same tags back, using a static UserId template for
 * the struct. equals compares the three fields in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReadyOrNotReq extends JceStruct implements Cloneable {
   static UserId cache_tId = new UserId();
   public UserId tId;
   public boolean ready;
   public long roomId;

   public ReadyOrNotReq() {
      this.tId = null;
      // The no-argument default for ready is true, while the other fields start at null or 0.
      this.ready = true;
      this.roomId = 0L;
   }

   public ReadyOrNotReq(UserId tId, boolean ready, long roomId) {
      this.tId = null;
      this.ready = true;
      this.roomId = 0L;
      this.tId = tId;
      this.ready = ready;
      this.roomId = roomId;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public boolean getReady() {
      return this.ready;
   }

   public void setReady(boolean ready) {
      this.ready = ready;
   }

   public long getRoomId() {
      return this.roomId;
   }

   public void setRoomId(long roomId) {
      this.roomId = roomId;
   }

   /**
    * Stops at the first differing field: with equal tId but ready true against false, the result
    * is false and roomId is never compared.
    */
   @Override
   public boolean equals(Object obj) {
      if(obj == null) {
         return false;
      } else {
         ReadyOrNotReq other = (ReadyOrNotReq)obj;
         return !JceUtil.equals(this.tId, other.tId)?false:(!JceUtil.equals(this.ready, other.ready)?false:!JceUtil.equals(this.roomId, other.roomId)?false:true);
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

   @Override
   public void writeTo(JceOutputStream out) {
      if(this.tId != null) {
         out.write(this.tId, 0);
      }

      out.write(this.ready, 1);
      out.write(this.roomId, 2);
   }

   /**
    * roomId falls back to its current value when tag 2 is absent, so a reused instance keeps its
    * earlier room id instead of resetting to 0.
    */
   @Override
   public void readFrom(JceInputStream in) {
      this.tId = in.read(cache_tId, 0, false);
      this.ready = in.read(this.ready, 1, false);
      this.roomId = in.read(this.roomId, 2, false);
   }

   @Override
   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.tId, "tId");
      displayer.display(this.ready, "ready");
      displayer.display(this.roomId, "roomId");
   }

   public String className() {
      return "hcg.ReadyOrNotReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.ReadyOrNotReq";
   }
}

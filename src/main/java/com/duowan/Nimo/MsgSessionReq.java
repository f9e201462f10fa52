/*
 * Request carrying a UserId struct, a long id and a string sync key, encoded as JCE tags 0, 1 and
 * 2. The nested UserId is written through its own serialization. On reading, it is decoded with
 * the static template cache_tUserId, which readFrom creates on first use and shares across
 * instances. A null UserId or key is left out of the output, while the id is always written.
 */
package com.duowan.Nimo;

import com.duowan.Show.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MsgSessionReq extends JceStruct implements Cloneable {
   /**
    * Static template shared by every instance, used only as the type argument when readFrom
    * decodes tag 0.
    */
   static UserId cache_tUserId;
   public UserId tUserId = null;
   public long lId = 0L;
   /**
    * Starts as an empty string, so a fresh request still encodes tag 2.
    */
   public String sSyncKey = "";

   public MsgSessionReq() {
      this.setTUserId(this.tUserId);
      this.setLId(this.lId);
      this.setSSyncKey(this.sSyncKey);
   }

   public MsgSessionReq(UserId userId, long id, String syncKey) {
      this.setTUserId(userId);
      this.setLId(id);
      this.setSSyncKey(syncKey);
   }

   public UserId getTUserId() {
      return this.tUserId;
   }

   public void setTUserId(UserId tUserId) {
      this.tUserId = tUserId;
   }

   public long getLId() {
      return this.lId;
   }

   public void setLId(long lId) {
      this.lId = lId;
   }

   public String getSSyncKey() {
      return this.sSyncKey;
   }

   public void setSSyncKey(String sSyncKey) {
      this.sSyncKey = sSyncKey;
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         MsgSessionReq other = (MsgSessionReq)o;
         // Compares the nested UserId, then the id, then the key, stopping at the first
         // difference.
         return !JceUtil.equals(this.tUserId, other.tUserId)?false:(!JceUtil.equals(this.lId, other.lId)?false:JceUtil.equals((Object)this.sSyncKey, (Object)other.sSyncKey));
      } else {
         return false;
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
      Object result = null;

      try {
         Object copy = super.clone();
         return copy;
      } catch (CloneNotSupportedException e) {
         return result;
      }
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if(this.tUserId != null) {
         stream.write(this.tUserId, 0);
      }

      // The id is a primitive, so tag 1 is present even when it is zero.
      stream.write(this.lId, 1);
      if(this.sSyncKey != null) {
         stream.write(this.sSyncKey, 2);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      // sample struct that tells the reader the type to decode
      if(cache_tUserId == null) {
         cache_tUserId = new UserId();
      }

      this.setTUserId(stream.read(cache_tUserId, 0, false));
      this.setLId(stream.read(this.lId, 1, false));
      this.setSSyncKey(stream.readString(2, false));
   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      // The cast selects the JceStruct overload of display for the nested UserId.
      displayer.display((JceStruct)this.tUserId, "tUserId");
      displayer.display(this.lId, "lId");
      displayer.display(this.sSyncKey, "sSyncKey");
   }

   public String className() {
      return "Nimo.MsgSessionReq";
   }

   public String fullClassName() {
      return "com.duowan.Nimo.MsgSessionReq";
   }
}

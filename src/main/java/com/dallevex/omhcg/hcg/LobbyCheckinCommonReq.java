/*
 * Carries a lobby check-in request, a user id struct and two ints, serialised with JCE under tags
 * 0 to 2. checkinType and checkinId start at 1, not 0, and readFrom keeps those values when their
 * tags are missing from the stream. tId is written only when non-null and read back using the
 * shared cache_tId as its type template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LobbyCheckinCommonReq extends JceStruct implements Cloneable {
   /**
    * Shared template for reading tId; it is created at class load and is not changed here.
    */
   static UserId cache_tId = new UserId();
   public UserId tId = null;
   /**
    * Defaults to 1, which is also the value a decoded request keeps if tag 1 is absent.
    */
   public int checkinType = 1;
   public int checkinId = 1;

   public LobbyCheckinCommonReq() {}

   public LobbyCheckinCommonReq(UserId tId, int checkinType, int checkinId) {
      this.tId = tId;
      this.checkinType = checkinType;
      this.checkinId = checkinId;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public int getCheckinType() {
      return this.checkinType;
   }

   public void setCheckinType(int checkinType) {
      this.checkinType = checkinType;
   }

   public int getCheckinId() {
      return this.checkinId;
   }

   public void setCheckinId(int checkinId) {
      this.checkinId = checkinId;
   }

   /**
    * tId is compared through JceUtil's object form and the two ints through its primitive form; a
    * null argument gives false.
    */
   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         LobbyCheckinCommonReq t = (LobbyCheckinCommonReq)o;
         return JceUtil.equals((Object)this.tId, (Object)t.tId) && JceUtil.equals(this.checkinType, t.checkinType) && JceUtil.equals(this.checkinId, t.checkinId);
      }
   }

   /**
    * Returns 0 for every instance; the exception is caught at once and only printed.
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
    * tId is skipped when null, while the two ints are always written, even when they still hold
    * the default 1.
    */
   public void writeTo(JceOutputStream _os) {
      if(this.tId != null) {
         _os.write((JceStruct)this.tId, 0);
      }

      _os.write(this.checkinType, 1);
      _os.write(this.checkinId, 2);
   }

   public void readFrom(JceInputStream _is) {
      this.tId = _is.read(cache_tId, 0, false);
      this.checkinType = _is.read(this.checkinType, 1, false);
      this.checkinId = _is.read(this.checkinId, 2, false);
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display((JceStruct)this.tId, "tId");
      _ds.display(this.checkinType, "checkinType");
      _ds.display(this.checkinId, "checkinId");
   }

   public String className() {
      return "hcg.LobbyCheckinCommonReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.LobbyCheckinCommonReq";
   }
}

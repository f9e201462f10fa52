/*
 * Wraps a single UserId under JCE tag 0, as a request struct. writeTo omits the tag when tId is
 * null, and readFrom reads tag 0 as optional using the shared cache_tId as a type template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGameGradeConfigReq extends JceStruct implements Cloneable {
   /**
    * Shared type template for tag 0, used only by readFrom.
    */
   static UserId cache_tId = new UserId();
   public UserId tId = null;

   public GetGameGradeConfigReq() {
   }

   public GetGameGradeConfigReq(UserId tId) {
      this.tId = tId;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public boolean equals(Object o) {
      if (o == null) {
         return false;
      } else {
         GetGameGradeConfigReq t = (GetGameGradeConfigReq)o;
         return JceUtil.equals((Object)this.tId, (Object)t.tId);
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
      // With tId null nothing at all is written, so the encoded struct is empty.
      if (this.tId != null) {
         _os.write((JceStruct)this.tId, 0);
      }

   }

   public void readFrom(JceInputStream _is) {
      // Required is false, so an empty stream does not fail the read.
      this.tId = _is.read(cache_tId, 0, false);
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display((JceStruct)this.tId, "tId");
   }

   public String className() {
      return "hcg.GetGameGradeConfigReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GetGameGradeConfigReq";
   }
}

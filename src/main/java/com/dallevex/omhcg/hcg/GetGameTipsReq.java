/*
 * Wraps a single UserId under JCE tag 0, as a request struct. writeTo skips the tag when tId is
 * null, and readFrom reads tag 0 as optional, using the shared cache_tId as the type template.
 * display prints the id at the given indent depth.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGameTipsReq extends JceStruct implements Cloneable {
   /**
    * Shared template that tells readFrom to decode tag 0 as a UserId.
    */
   static UserId cache_tId = new UserId();
   public UserId tId = null;

   public GetGameTipsReq() {
   }

   public GetGameTipsReq(UserId tId) {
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
         GetGameTipsReq t = (GetGameTipsReq)o;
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
      // With tId null nothing is written, so the struct encodes as empty.
      if (this.tId != null) {
         _os.write((JceStruct)this.tId, 0);
      }

   }

   public void readFrom(JceInputStream _is) {
      // Required is false, so a stream without tag 0 does not fail the read.
      this.tId = _is.read(cache_tId, 0, false);
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display((JceStruct)this.tId, "tId");
   }

   public String className() {
      return "hcg.GetGameTipsReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GetGameTipsReq";
   }
}

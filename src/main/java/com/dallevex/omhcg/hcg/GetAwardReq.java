/*
 * Encodes a single UserId under JCE tag 0 and decodes it from the same tag, with cache_tId serving
 * only as the empty prototype the reader takes the type from. Its fields, tags and methods match
 * GetAppUpgradeReq one for one, so the two encode to the same bytes for equal UserIds.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetAwardReq extends JceStruct implements Cloneable {

   static UserId cache_tId = new UserId();
   public UserId tId = null;


   public GetAwardReq() {}

   public GetAwardReq(UserId tId) {
      this.tId = tId;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   @Override
   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         GetAwardReq that = (GetAwardReq)o;
         return JceUtil.equals(this.tId, that.tId);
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
      // Omitting a null tId means an encoded request carries no tag 0 at all.
      if(this.tId != null) {
         _os.write((JceStruct)this.tId, 0);
      }

   }

   @Override
   public void readFrom(JceInputStream _is) {
      // false makes tag 0 optional on read; keep this tag in step with writeTo.
      this.tId = (UserId) _is.read((JceStruct)cache_tId, 0, false);
   }

   @Override
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      // Prints the UserId under the label tId into the caller's builder at the given indent level.
      _ds.display((JceStruct)this.tId, "tId");
   }

   public String className() {
      return "hcg.GetAwardReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GetAwardReq";
   }


}

/*
 * Request message holding a single UserId, written with JCE under tag 0 by writeTo and read back
 * from the same tag by readFrom. The static cache_tId is an empty UserId used only as the type
 * prototype for that read, so it is shared across instances and never encoded itself.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetAppUpgradeReq extends JceStruct implements Cloneable {

   static UserId cache_tId = new UserId();
   public UserId tId = null;


   public GetAppUpgradeReq() {}

   public GetAppUpgradeReq(UserId tId) {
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
         GetAppUpgradeReq that = (GetAppUpgradeReq)o;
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
      // When tId is null nothing is written, so the encoded message is empty and a reader sees tag
      // 0 as missing.
      if(this.tId != null) {
         _os.write((JceStruct)this.tId, 0);
      }

   }

   @Override
   public void readFrom(JceInputStream _is) {
      // The read is optional (false), so input lacking tag 0 is accepted; this tag must stay equal
      // to the one in writeTo for a round trip to restore tId.
      this.tId = (UserId) _is.read((JceStruct)cache_tId, 0, false);
   }

   @Override
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display((JceStruct) this.tId, "tId");
   }

   public String className() {
      return "hcg.GetAppUpgradeReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GetAppUpgradeReq";
   }


}

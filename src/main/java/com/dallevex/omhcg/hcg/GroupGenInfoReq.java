/*
 * Wraps a single UserId in a JCE request struct under tag 0. writeTo omits the tag entirely when
 * tId is null. readFrom decodes tag 0 as optional, passing the static UserId prototype so the
 * stream knows which struct type to build. equals and display cover that one field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GroupGenInfoReq extends JceStruct implements Cloneable {
   public UserId tId = null;
   /**
    * Prototype UserId created once in the static block and shared by every instance, serving
    * readFrom as the template for the expected type.
    */
   static UserId cache_tId;

   public GroupGenInfoReq() {
   }

   public GroupGenInfoReq(UserId tId) {
      this.tId = tId;
   }

   public String className() {
      return "hcg.GroupGenInfoReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GroupGenInfoReq";
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public boolean equals(Object other) {
      if(null == other) {
         return false;
      } else {
         GroupGenInfoReq that = (GroupGenInfoReq)other;
         return !JceUtil.equals(this.tId, that.tId)?false:true;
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

   public void writeTo(JceOutputStream os) {
      if(null != this.tId) {
         os.write(this.tId, 0);
      }

   }

   public void readFrom(JceInputStream is) {
      this.tId = is.read(cache_tId, 0, false);
   }

   public void display(StringBuilder sb, int tabLev) {
      JceDisplayer displayer = new JceDisplayer(sb, tabLev);
      displayer.display(this.tId, "tId");
   }

   /**
    * The copy made by Object.clone points at the same UserId as this instance.
    */
   public Object clone() {
      try {
         return (GroupGenInfoReq)super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   static {
      cache_tId = new UserId();
   }
}

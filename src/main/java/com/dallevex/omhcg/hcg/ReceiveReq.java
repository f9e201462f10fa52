/*
 * Request pairing an optional UserId with an int level, encoded as JCE tags 0 and 1. writeTo
 * writes the UserId only when it is non-null and always writes the level. readFrom decodes tag 0
 * through the static UserId template and keeps the current level when tag 1 is missing.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReceiveReq extends JceStruct implements Cloneable {
   /**
    * Used only as the type template passed to the decoder for tag 0; one instance is shared by all
    * objects of this class.
    */
   static UserId cache_tId = new UserId();
   public UserId tId;
   public int level;

   public ReceiveReq() {
      this.tId = null;
      this.level = 0;
   }

   public ReceiveReq(UserId tId, int level) {
      this.tId = null;
      this.level = 0;
      this.tId = tId;
      this.level = level;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public int getLevel() {
      return this.level;
   }

   public void setLevel(int level) {
      this.level = level;
   }

   @Override
   public boolean equals(Object obj) {
      if(obj == null) {
         return false;
      } else {
         ReceiveReq other = (ReceiveReq)obj;
         return !JceUtil.equals(this.tId, other.tId)?false:!JceUtil.equals(this.level, other.level)?false:true;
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

   /**
    * Leaving tId null omits tag 0 entirely, so the encoded data then carries only tag 1.
    */
   @Override
   public void writeTo(JceOutputStream out) {
      if(this.tId != null) {
         out.write(this.tId, 0);
      }

      out.write(this.level, 1);
   }

   @Override
   public void readFrom(JceInputStream in) {
      this.tId = in.read(cache_tId, 0, false);
      this.level = in.read(this.level, 1, false);
   }

   @Override
   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.tId, "tId");
      displayer.display(this.level, "level");
   }

   public String className() {
      return "hcg.ReceiveReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.ReceiveReq";
   }
}

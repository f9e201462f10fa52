/*
 * Carries one int, totalOnlineCount, as a JCE struct under tag 0, with write, read, compare,
 * display and clone methods. No static prototype is needed because the only field is a primitive.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GroupGenInfoRsp extends JceStruct implements Cloneable {
   public int totalOnlineCount = 0;

   public GroupGenInfoRsp() {
   }

   public GroupGenInfoRsp(int totalOnlineCount) {
      this.totalOnlineCount = totalOnlineCount;
   }

   public String className() {
      return "hcg.GroupGenInfoRsp";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GroupGenInfoRsp";
   }

   public int getTotalOnlineCount() {
      return this.totalOnlineCount;
   }

   public void setTotalOnlineCount(int totalOnlineCount) {
      this.totalOnlineCount = totalOnlineCount;
   }

   /**
    * The result depends solely on the single count field.
    */
   public boolean equals(Object other) {
      if(null == other) {
         return false;
      } else {
         GroupGenInfoRsp that = (GroupGenInfoRsp)other;
         return !JceUtil.equals(this.totalOnlineCount, that.totalOnlineCount)?false:true;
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

   /**
    * Written unconditionally, even when zero, because a primitive field cannot be null.
    */
   public void writeTo(JceOutputStream os) {
      os.write(this.totalOnlineCount, 0);
   }

   /**
    * The current value serves as the default, so a missing tag 0 leaves the count untouched. That
    * means 0 on a new instance, or the previous value if this object is reused for another read.
    */
   public void readFrom(JceInputStream is) {
      this.totalOnlineCount = is.read(this.totalOnlineCount, 0, false);
   }

   public void display(StringBuilder sb, int tabLev) {
      JceDisplayer displayer = new JceDisplayer(sb, tabLev);
      displayer.display(this.totalOnlineCount, "totalOnlineCount");
   }

   public Object clone() {
      try {
         return (GroupGenInfoRsp)super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }
}

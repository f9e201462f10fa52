/*
 * Holds a status code and a message, written to and read from a JCE tagged stream as tag 0 and tag
 * 1, with equals comparing both fields and display printing both by name.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserInfoStatusRsp extends JceStruct implements Cloneable {
   /**
    * Keeps the initializer defaults: status 0 and an empty message.
    */
   public UserInfoStatusRsp() {
      setIStatus(this.iStatus);
      setSMsg(this.sMsg);
   }

   public UserInfoStatusRsp(int iStatus, String sMsg) {
      setIStatus(iStatus);
      setSMsg(sMsg);
   }

   public int getIStatus() {
      return this.iStatus;
   }

   public void setIStatus(int iStatus) {
      this.iStatus = iStatus;
   }

   public String getSMsg() {
      return this.sMsg;
   }

   public void setSMsg(String sMsg) {
      this.sMsg = sMsg;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o == null) {
         return false;
      } else if(this.getClass() != o.getClass()) {
         return false;
      } else {
         UserInfoStatusRsp other = (UserInfoStatusRsp)o;
         return !JceUtil.equals(this.iStatus, other.iStatus)?false:JceUtil.equals(this.sMsg, other.sMsg);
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
    * Returns null only if super.clone throws CloneNotSupportedException.
    */
   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
         return copy;
      } catch (CloneNotSupportedException e) {
         return copy;
      }
   }

   public void writeTo(JceOutputStream stream) {
      stream.write(this.iStatus, 0);
      // A null message leaves tag 1 out, while an empty string is still written.
      if(this.sMsg != null) {
         stream.write(this.sMsg, 1);
      }

   }

   public void readFrom(JceInputStream stream) {
      // Both tags are read as optional; for a missing status the current iStatus value is passed
      // in as the fallback.
      this.setIStatus(stream.read(this.iStatus, 0, false));
      this.setSMsg(stream.readString(1, false));
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.iStatus, "iStatus");
      displayer.display(this.sMsg, "sMsg");
   }

   public String className() {
      return "Show.UserInfoStatusRsp";
   }

   public String fullClassName() {
      return "com.duowan.Show.UserInfoStatusRsp";
   }

   public int iStatus = 0;
   public String sMsg = "";
}

/*
 * Carries a request made of a UserId structure at tag 0 and a numeric id at tag 1, encoded and
 * decoded through the JCE tagged stream in that order, with equals and display covering both
 * fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserInfoReq extends JceStruct implements Cloneable {
   public UserInfoReq() {
      setTId(this.tId);
      setLUdbUserId(this.lUdbUserId);
   }

   public UserInfoReq(UserId tId, long lUdbUserId) {
      setTId(tId);
      setLUdbUserId(lUdbUserId);
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public long getLUdbUserId() {
      return this.lUdbUserId;
   }

   public void setLUdbUserId(long lUdbUserId) {
      this.lUdbUserId = lUdbUserId;
   }

   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o == null) {
         return false;
      } else if(this.getClass() != o.getClass()) {
         return false;
      } else {
         UserInfoReq other = (UserInfoReq)o;
         // Returns true only when both the tId structures, compared through JceUtil, and the
         // numeric ids match.
         return !JceUtil.equals(this.tId, other.tId)?false:JceUtil.equals(this.lUdbUserId, other.lUdbUserId);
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
      Object copy = null;

      try {
         copy = super.clone();
         return copy;
      } catch (CloneNotSupportedException e) {
         return copy;
      }
   }

   public void writeTo(JceOutputStream stream) {
      // A null tId, which is the default, leaves tag 0 out of the output, while the number at tag
      // 1 is written in every case.
      if(this.tId != null) {
         stream.write(this.tId, 0);
      }

      stream.write(this.lUdbUserId, 1);
   }

   public void readFrom(JceInputStream stream) {
      // A static UserId template is created once and shared by every instance; read uses it to
      // decode tag 0, and its result, not the template, is stored in tId.
      if(cache_tId == null) {
         cache_tId = new UserId();
      }

      this.setTId(stream.read(cache_tId, 0, false));
      this.setLUdbUserId(stream.read(this.lUdbUserId, 1, false));
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.tId, "tId");
      displayer.display(this.lUdbUserId, "lUdbUserId");
   }

   public String className() {
      return "Show.UserInfoReq";
   }

   public String fullClassName() {
      return "com.duowan.Show.UserInfoReq";
   }

   /**
    * Null until set, so a default request writes only tag 1.
    */
   public UserId tId = null;
   public long lUdbUserId = 0L;
   static UserId cache_tId;
}

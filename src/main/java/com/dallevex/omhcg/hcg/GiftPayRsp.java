/*
 * Carries the result of a gift payment as a JCE struct: an int result code under tag 0 and a
 * message string under tag 1. writeTo and readFrom handle both fields in that order, and display
 * prints both.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GiftPayRsp extends JceStruct implements Cloneable {
   //结果码
   public int iCode = 0;
   //返回信息
   public String sMessage = "";

   public GiftPayRsp() {
   }

   public GiftPayRsp(int iCode, String sMessage) {
      this.iCode = iCode;
      this.sMessage = sMessage;
   }

   public int getICode() {
      return iCode;
   }

   public void setICode(int iCode) {
      this.iCode = iCode;
   }

   public String getSMessage() {
      return sMessage;
   }

   public void setSMessage(String sMessage) {
      this.sMessage = sMessage;
   }

   /**
    * Compares iCode and sMessage through JceUtil.equals. A null argument gives false, and any
    * other argument is cast to GiftPayRsp without a type check.
    */
   public boolean equals(Object o) {
      if (o == null) return false;
      GiftPayRsp that = (GiftPayRsp) o;
      return (JceUtil.equals(this.iCode, that.iCode) &&
              JceUtil.equals(this.sMessage, that.sMessage));
   }

   /**
    * Always prints a stack trace and returns 0, so every instance hashes alike.
    */
   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
      }
      return 0;
   }

   /**
    * Returns the copy from super.clone, or null if that call throws CloneNotSupportedException.
    */
   public Object clone() {
      Object o = null;
      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
      }
      return o;
   }

   public void writeTo(JceOutputStream _os) {
      _os.write(this.iCode, 0);
      // A null sMessage leaves tag 1 out, so the reader gets only the code.
      if (null != this.sMessage) {
         _os.write(this.sMessage, 1);
      }
   }

   public void readFrom(JceInputStream _is) {
      // iCode keeps its current value if tag 0 is absent, while sMessage is replaced by whatever
      // readString returns for tag 1.
      this.iCode = _is.read(this.iCode, 0, false);
      this.sMessage = _is.readString(1, false);
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.iCode, "iCode");
      _ds.display(this.sMessage, "sMessage");
   }

   public String className() {
      return "hcg.GiftPayRsp";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GiftPayRsp";
   }
}

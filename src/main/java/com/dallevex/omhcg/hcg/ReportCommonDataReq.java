/*
 * Carries a report request made of a UserId struct, an int data type and a free-text extra string,
 * encoded in the JCE tagged format. writeTo emits tags 0 to 2 and skips any null reference field,
 * and readFrom decodes the same tags, using the static cache_tId as the template for the nested
 * struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportCommonDataReq extends JceStruct implements Cloneable {
   /**
    * Shared by all instances; its only use in this class is as the template argument for decoding
    * tag 0.
    */
   static UserId cache_tId = new UserId();
   public UserId tId = null;
   public int dataType = 0;
   public String extData = "";
   static int cache_dataType = 0;

   public ReportCommonDataReq() {
   }

   public ReportCommonDataReq(UserId tId, int dataType, String extData) {
      this.tId = tId;
      this.dataType = dataType;
      this.extData = extData;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public int getDataType() {
      return this.dataType;
   }

   public void setDataType(int dataType) {
      this.dataType = dataType;
   }

   public String getExtData() {
      return this.extData;
   }

   public void setExtData(String extData) {
      this.extData = extData;
   }

   public boolean equals(Object o) {
      if (o == null) {
         return false;
      } else {
         ReportCommonDataReq t = (ReportCommonDataReq)o;
         return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.dataType, t.dataType) && JceUtil.equals((Object)this.extData, (Object)t.extData);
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
      // A null tId or extData is left out of the output instead of being written, so the output
      // then has no tag for it; dataType is written on every call.
      if (this.tId != null) {
         _os.write((JceStruct)this.tId, 0);
      }

      _os.write(this.dataType, 1);
      if (this.extData != null) {
         _os.write(this.extData, 2);
      }

   }

   public void readFrom(JceInputStream _is) {
      // A missing tag 0 gives null here, and a missing tag 2 gives the value _is.readString
      // returns for an absent optional string. Neither keeps the field's prior value.
      this.tId = _is.read(cache_tId, 0, false);
      // Unlike the two reference fields, an absent tag 1 keeps the current dataType, because that
      // value is passed in as the fallback.
      this.dataType = _is.read(this.dataType, 1, false);
      this.extData = _is.readString(2, false);
   }

   public void display(StringBuilder _os, int _level) {
      // Prints tId as a nested struct, then the two scalar fields, at the caller's indent level.
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display((JceStruct)this.tId, "tId");
      _ds.display(this.dataType, "dataType");
      _ds.display(this.extData, "extData");
   }

   public String className() {
      return "hcg.ReportCommonDataReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.ReportCommonDataReq";
   }
}

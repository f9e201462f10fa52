/*
 * Describes a content report, made of a nested UserId, a long uid, an int content type and three
 * strings, and converts it to and from the JCE tagged format. writeTo emits tags 0 to 5 in field
 * order, leaving out the nested struct and any string that is null, and readFrom decodes the same
 * tags. display gives a labelled text dump in the same order, and equals compares all six fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportContentReq extends JceStruct implements Cloneable {
   /**
    * Static and shared by every instance; readFrom passes it only as the template for decoding tag
    * 0.
    */
   static UserId cache_tId = new UserId();
   public UserId tId = null;
   public long uid = 0L;
   public int contentType = 0;
   public String content = "";
   public String beforeContext = "";
   public String reportData = "";
   static int cache_contentType = 0;

   public ReportContentReq() {
   }

   /**
    * Takes the six fields in tag order; null strings are accepted and are then left out by
    * writeTo.
    */
   public ReportContentReq(UserId tId, long uid, int contentType, String content, String beforeContext, String reportData) {
      this.tId = tId;
      this.uid = uid;
      this.contentType = contentType;
      this.content = content;
      this.beforeContext = beforeContext;
      this.reportData = reportData;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public long getUid() {
      return this.uid;
   }

   public void setUid(long uid) {
      this.uid = uid;
   }

   public int getContentType() {
      return this.contentType;
   }

   public void setContentType(int contentType) {
      this.contentType = contentType;
   }

   public String getContent() {
      return this.content;
   }

   public void setContent(String content) {
      this.content = content;
   }

   public String getBeforeContext() {
      return this.beforeContext;
   }

   public void setBeforeContext(String beforeContext) {
      this.beforeContext = beforeContext;
   }

   public String getReportData() {
      return this.reportData;
   }

   public void setReportData(String reportData) {
      this.reportData = reportData;
   }

   public boolean equals(Object o) {
      if (o == null) {
         return false;
      } else {
         ReportContentReq t = (ReportContentReq)o;
         // The Object casts select the object overload of JceUtil.equals for the strings, and
         // equality needs all six fields, tId included, to match.
         return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.contentType, t.contentType) && JceUtil.equals((Object)this.content, (Object)t.content) && JceUtil.equals((Object)this.beforeContext, (Object)t.beforeContext) && JceUtil.equals((Object)this.reportData, (Object)t.reportData);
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
      // Only tId and the three strings are guarded; uid and contentType are written on every call,
      // so they reach the decoder even when they are zero.
      if (this.tId != null) {
         _os.write((JceStruct)this.tId, 0);
      }

      _os.write(this.uid, 1);
      _os.write(this.contentType, 2);
      if (this.content != null) {
         _os.write(this.content, 3);
      }

      if (this.beforeContext != null) {
         _os.write(this.beforeContext, 4);
      }

      if (this.reportData != null) {
         _os.write(this.reportData, 5);
      }

   }

   /**
    * On decode, each absent string tag is replaced by whatever _is.readString returns for a missing
    * optional string, not by "". An absent tId becomes null.
    */
   public void readFrom(JceInputStream _is) {
      this.tId = _is.read(cache_tId, 0, false);
      // uid and contentType take their current values as the fallback, so an absent tag 1 or 2
      // leaves them as they were, for example 0 on a new instance.
      this.uid = _is.read(this.uid, 1, false);
      this.contentType = _is.read(this.contentType, 2, false);
      this.content = _is.readString(3, false);
      this.beforeContext = _is.readString(4, false);
      this.reportData = _is.readString(5, false);
   }

   public void display(StringBuilder _os, int _level) {
      // tId is rendered through the JceStruct overload of display, before the scalar and string
      // fields.
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display((JceStruct)this.tId, "tId");
      _ds.display(this.uid, "uid");
      _ds.display(this.contentType, "contentType");
      _ds.display(this.content, "content");
      _ds.display(this.beforeContext, "beforeContext");
      _ds.display(this.reportData, "reportData");
   }

   public String className() {
      return "hcg.ReportContentReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.ReportContentReq";
   }
}

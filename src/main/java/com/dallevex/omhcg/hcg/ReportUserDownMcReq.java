/*
 * Holds a room id, a user id, a country string and a second room id, and encodes them in the JCE
 * tagged format under tags 0 to 3. writeTo and readFrom must agree on those tags; only the string
 * can be left out of the output, and only when it is null. display lists the four fields in tag
 * order, and equals requires all four to match.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportUserDownMcReq extends JceStruct implements Cloneable {
   public long lRoomId = 0L;
   public long lUid = 0L;
   public String sCountry = "";
   public long lCrossRoomId = 0L;

   public ReportUserDownMcReq() {
   }

   /**
    * Stores the four arguments unchanged; a null sCountry is kept here and later skipped by
    * writeTo.
    */
   public ReportUserDownMcReq(long lRoomId, long lUid, String sCountry, long lCrossRoomId) {
      this.lRoomId = lRoomId;
      this.lUid = lUid;
      this.sCountry = sCountry;
      this.lCrossRoomId = lCrossRoomId;
   }

   public long getLRoomId() {
      return this.lRoomId;
   }

   public void setLRoomId(long lRoomId) {
      this.lRoomId = lRoomId;
   }

   public long getLUid() {
      return this.lUid;
   }

   public void setLUid(long lUid) {
      this.lUid = lUid;
   }

   public String getSCountry() {
      return this.sCountry;
   }

   public void setSCountry(String sCountry) {
      this.sCountry = sCountry;
   }

   public long getLCrossRoomId() {
      return this.lCrossRoomId;
   }

   public void setLCrossRoomId(long lCrossRoomId) {
      this.lCrossRoomId = lCrossRoomId;
   }

   public boolean equals(Object o) {
      if (o == null) {
         return false;
      } else {
         ReportUserDownMcReq t = (ReportUserDownMcReq)o;
         // Both room ids take part in the comparison, so two requests with the same lRoomId and
         // lUid but a different lCrossRoomId are unequal.
         return JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals((Object)this.sCountry, (Object)t.sCountry) && JceUtil.equals(this.lCrossRoomId, t.lCrossRoomId);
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
      // The writes follow the tag numbers 0 to 3, and lCrossRoomId is still written under tag 3
      // when sCountry before it is skipped.
      _os.write(this.lRoomId, 0);
      _os.write(this.lUid, 1);
      if (this.sCountry != null) {
         _os.write(this.sCountry, 2);
      }

      _os.write(this.lCrossRoomId, 3);
   }

   /**
    * A missing tag 2 sets sCountry to the value _is.readString returns for an absent optional
    * string. The long fields keep their previous values.
    */
   public void readFrom(JceInputStream _is) {
      this.lRoomId = _is.read(this.lRoomId, 0, false);
      this.lUid = _is.read(this.lUid, 1, false);
      this.sCountry = _is.readString(2, false);
      this.lCrossRoomId = _is.read(this.lCrossRoomId, 3, false);
   }

   public void display(StringBuilder _os, int _level) {
      // Labels each value with its field name, at the caller's indent level.
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.lRoomId, "lRoomId");
      _ds.display(this.lUid, "lUid");
      _ds.display(this.sCountry, "sCountry");
      _ds.display(this.lCrossRoomId, "lCrossRoomId");
   }

   public String className() {
      return "hcg.ReportUserDownMcReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.ReportUserDownMcReq";
   }
}

/*
 * Packs a room id, a user id, an int type and a message string into a request that is encoded in
 * the JCE tagged format under tags 0 to 3. writeTo emits the three numbers on every call and emits
 * the message only when it is not null, and readFrom decodes the same tags back into the fields.
 * equals compares all four fields, and display lists them in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReportUserEventReq extends JceStruct implements Cloneable {
   public long lRoomId = 0L;
   public long lUid = 0L;
   public int iType = 0;
   public String sMessage = "";

   public ReportUserEventReq() {
   }

   /**
    * Arguments are stored as given; iType gets no range check here.
    */
   public ReportUserEventReq(long lRoomId, long lUid, int iType, String sMessage) {
      this.lRoomId = lRoomId;
      this.lUid = lUid;
      this.iType = iType;
      this.sMessage = sMessage;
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

   public int getIType() {
      return this.iType;
   }

   public void setIType(int iType) {
      this.iType = iType;
   }

   public String getSMessage() {
      return this.sMessage;
   }

   public void setSMessage(String sMessage) {
      this.sMessage = sMessage;
   }

   public boolean equals(Object o) {
      if (o == null) {
         return false;
      } else {
         ReportUserEventReq t = (ReportUserEventReq)o;
         // Equal only when room, user, type and message all match; the message is compared through
         // the Object overload.
         return JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.iType, t.iType) && JceUtil.equals((Object)this.sMessage, (Object)t.sMessage);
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
      _os.write(this.lRoomId, 0);
      _os.write(this.lUid, 1);
      _os.write(this.iType, 2);
      // Skipping a null sMessage means the output has no tag 3 at all, which a decoder cannot tell
      // apart from a message that was never set.
      if (this.sMessage != null) {
         _os.write(this.sMessage, 3);
      }

   }

   /**
    * Absent numeric tags keep the current value, while an absent tag 3 sets sMessage to the value
    * _is.readString returns for an absent optional string.
    */
   public void readFrom(JceInputStream _is) {
      this.lRoomId = _is.read(this.lRoomId, 0, false);
      this.lUid = _is.read(this.lUid, 1, false);
      this.iType = _is.read(this.iType, 2, false);
      this.sMessage = _is.readString(3, false);
   }

   public void display(StringBuilder _os, int _level) {
      // Writes labelled entries for the four fields, in tag order, at the given indent.
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.lRoomId, "lRoomId");
      _ds.display(this.lUid, "lUid");
      _ds.display(this.iType, "iType");
      _ds.display(this.sMessage, "sMessage");
   }

   public String className() {
      return "hcg.ReportUserEventReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.ReportUserEventReq";
   }
}

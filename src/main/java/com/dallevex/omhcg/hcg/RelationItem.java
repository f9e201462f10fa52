/*
 * Holds one relation record, a long uid plus seven int fields, and converts it to and from the JCE
 * tagged binary format. writeTo emits every field under a fixed tag from 0 to 7, and readFrom
 * reads the same tags back, so both methods and any peer that decodes the bytes must keep the same
 * tag for each field. display renders the fields as labelled text, and equals compares all eight
 * fields. No field holds a reference, so every write is unconditional.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RelationItem extends JceStruct implements Cloneable {
   /**
    * Every field starts at zero, which is also what readFrom leaves in place on a fresh instance
    * when the matching tag is absent from the input.
    */
   public long lUid = 0L;
   public int iRelation = 0;
   public int iSubscribeToTime = 0;
   public int iSubscribeFromTime = 0;
   public int iBlackTime = 0;
   public int iModifyTime = 0;
   public int iLcid = 0;
   public int iOnair = 0;

   public RelationItem() {
   }

   /**
    * Sets all eight fields in tag order; the arguments are stored as given, with no range checks.
    */
   public RelationItem(long lUid, int iRelation, int iSubscribeToTime, int iSubscribeFromTime, int iBlackTime, int iModifyTime, int iLcid, int iOnair) {
      this.lUid = lUid;
      this.iRelation = iRelation;
      this.iSubscribeToTime = iSubscribeToTime;
      this.iSubscribeFromTime = iSubscribeFromTime;
      this.iBlackTime = iBlackTime;
      this.iModifyTime = iModifyTime;
      this.iLcid = iLcid;
      this.iOnair = iOnair;
   }

   public long getLUid() {
      return this.lUid;
   }

   public void setLUid(long lUid) {
      this.lUid = lUid;
   }

   public int getIRelation() {
      return this.iRelation;
   }

   public void setIRelation(int iRelation) {
      this.iRelation = iRelation;
   }

   public int getISubscribeToTime() {
      return this.iSubscribeToTime;
   }

   public void setISubscribeToTime(int iSubscribeToTime) {
      this.iSubscribeToTime = iSubscribeToTime;
   }

   public int getISubscribeFromTime() {
      return this.iSubscribeFromTime;
   }

   public void setISubscribeFromTime(int iSubscribeFromTime) {
      this.iSubscribeFromTime = iSubscribeFromTime;
   }

   public int getIBlackTime() {
      return this.iBlackTime;
   }

   public void setIBlackTime(int iBlackTime) {
      this.iBlackTime = iBlackTime;
   }

   public int getIModifyTime() {
      return this.iModifyTime;
   }

   public void setIModifyTime(int iModifyTime) {
      this.iModifyTime = iModifyTime;
   }

   public int getILcid() {
      return this.iLcid;
   }

   public void setILcid(int iLcid) {
      this.iLcid = iLcid;
   }

   public int getIOnair() {
      return this.iOnair;
   }

   public void setIOnair(int iOnair) {
      this.iOnair = iOnair;
   }

   public boolean equals(Object o) {
      if (o == null) {
         return false;
      } else {
         RelationItem t = (RelationItem)o;
         // Two items are equal only when all eight fields match, uid included, so items that
         // differ only in iModifyTime are unequal.
         return JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.iRelation, t.iRelation) && JceUtil.equals(this.iSubscribeToTime, t.iSubscribeToTime) && JceUtil.equals(this.iSubscribeFromTime, t.iSubscribeFromTime) && JceUtil.equals(this.iBlackTime, t.iBlackTime) && JceUtil.equals(this.iModifyTime, t.iModifyTime) && JceUtil.equals(this.iLcid, t.iLcid) && JceUtil.equals(this.iOnair, t.iOnair);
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

   /**
    * Tags 0 to 7 follow the field declaration order; changing a tag number here without changing
    * readFrom and the decoding peer would put values into the wrong fields. lUid goes through the
    * long overload of write and the rest through the int overload.
    */
   public void writeTo(JceOutputStream _os) {
      _os.write(this.lUid, 0);
      _os.write(this.iRelation, 1);
      _os.write(this.iSubscribeToTime, 2);
      _os.write(this.iSubscribeFromTime, 3);
      _os.write(this.iBlackTime, 4);
      _os.write(this.iModifyTime, 5);
      _os.write(this.iLcid, 6);
      _os.write(this.iOnair, 7);
   }

   public void readFrom(JceInputStream _is) {
      // Each read passes the field's current value as the fallback and false as the required flag,
      // so an absent tag leaves that field unchanged; for example, input holding only tags 0 and 1
      // updates lUid and iRelation and leaves iOnair at its prior value, 0 on a new instance.
      this.lUid = _is.read(this.lUid, 0, false);
      this.iRelation = _is.read(this.iRelation, 1, false);
      this.iSubscribeToTime = _is.read(this.iSubscribeToTime, 2, false);
      this.iSubscribeFromTime = _is.read(this.iSubscribeFromTime, 3, false);
      this.iBlackTime = _is.read(this.iBlackTime, 4, false);
      this.iModifyTime = _is.read(this.iModifyTime, 5, false);
      this.iLcid = _is.read(this.iLcid, 6, false);
      this.iOnair = _is.read(this.iOnair, 7, false);
   }

   public void display(StringBuilder _os, int _level) {
      // The displayer is bound to the caller's builder and indent level and appends one labelled
      // entry per field, in tag order.
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.lUid, "lUid");
      _ds.display(this.iRelation, "iRelation");
      _ds.display(this.iSubscribeToTime, "iSubscribeToTime");
      _ds.display(this.iSubscribeFromTime, "iSubscribeFromTime");
      _ds.display(this.iBlackTime, "iBlackTime");
      _ds.display(this.iModifyTime, "iModifyTime");
      _ds.display(this.iLcid, "iLcid");
      _ds.display(this.iOnair, "iOnair");
   }

   /**
    * Short name with the hcg prefix, while fullClassName returns the full Java package path.
    */
   public String className() {
      return "hcg.RelationItem";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.RelationItem";
   }
}

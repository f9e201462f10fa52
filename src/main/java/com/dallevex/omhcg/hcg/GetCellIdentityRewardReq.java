/*
 * Request message carrying a UserId and two ints, cellId and level, encoded with JCE under tags 0,
 * 1 and 2. The UserId is written only when non-null, while both ints are always written. readFrom
 * falls back to the current field values, 0 on a fresh instance, when an int tag is missing.
 * cache_userId is the shared empty UserId passed to the reader as the decoding prototype.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetCellIdentityRewardReq extends JceStruct implements Cloneable {

   static UserId cache_userId = new UserId();
   public UserId userId = null;
   public int cellId = 0;
   public int level = 0;


   public GetCellIdentityRewardReq() {}

   public GetCellIdentityRewardReq(UserId userId, int cellId, int level) {
      this.userId = userId;
      this.cellId = cellId;
      this.level = level;
   }

   public UserId getUserId() {
      return this.userId;
   }

   public void setUserId(UserId userId) {
      this.userId = userId;
   }

   public int getCellId() {
      return this.cellId;
   }

   public void setCellId(int cellId) {
      this.cellId = cellId;
   }

   public int getLevel() {
      return this.level;
   }

   public void setLevel(int level) {
      this.level = level;
   }

   @Override
   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         GetCellIdentityRewardReq that = (GetCellIdentityRewardReq)o;
         return JceUtil.equals(this.userId, that.userId) && JceUtil.equals(this.cellId, that.cellId) && JceUtil.equals(this.level, that.level);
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
      Object o = null;

      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return o;
   }

   @Override
   public void writeTo(JceOutputStream _os) {
      if(this.userId != null) {
         _os.write((JceStruct)this.userId, 0);
      }

      // cellId and level take tags 1 and 2 and are written even when their value is 0.
      _os.write(this.cellId, 1);
      _os.write(this.level, 2);
   }

   @Override
   public void readFrom(JceInputStream _is) {
      // Reads must use the same tags as writeTo; each is optional, so a message lacking any of
      // them still decodes.
      this.userId = (UserId) _is.read((JceStruct)cache_userId, 0, false);
      this.cellId = _is.read(this.cellId, 1, false);
      this.level = _is.read(this.level, 2, false);
   }

   @Override
   public void display(StringBuilder _os, int _level) {
      // _level is the indent depth for the text output and has nothing to do with the level field
      // printed below.
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display((JceStruct)this.userId, "userId");
      _ds.display(this.cellId, "cellId");
      _ds.display(this.level, "level");
   }

   /**
    * Returns the package-prefixed short name, while fullClassName returns the Java class name;
    * both are fixed strings that must be updated by hand if the class is renamed or moved.
    */
   public String className() {
      return "hcg.GetCellIdentityRewardReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GetCellIdentityRewardReq";
   }


}

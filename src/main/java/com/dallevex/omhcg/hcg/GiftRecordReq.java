/*
 * Asks for one page of gift records for a room as a JCE struct, with roomId, pageIndex and
 * pageSize under tags 0, 1 and 2. writeTo always writes all three, and readFrom reads them back as
 * optional in the same order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * pageIndex starts at 1 and pageSize at 10, so a new instance sends those values when they are
 * left unset.
 */
public final class GiftRecordReq extends JceStruct implements Cloneable {
   //房间id
   public long roomId = 0;
   //分页索引
   public int pageIndex = 1;
   //分页大小
   public int pageSize = 10;

   public GiftRecordReq() {
   }

   /**
    * Stores the values with no check, so zero or negative page values pass through unchanged.
    */
   public GiftRecordReq(long roomId, int pageIndex, int pageSize) {
      this.roomId = roomId;
      this.pageIndex = pageIndex;
      this.pageSize = pageSize;
   }

   public long getRoomId() {
      return roomId;
   }

   public void setRoomId(long roomId) {
      this.roomId = roomId;
   }

   public int getPageIndex() {
      return pageIndex;
   }

   public void setPageIndex(int pageIndex) {
      this.pageIndex = pageIndex;
   }

   public int getPageSize() {
      return pageSize;
   }

   public void setPageSize(int pageSize) {
      this.pageSize = pageSize;
   }

   /**
    * Compares the three fields through JceUtil.equals. A null argument gives false, and any other
    * argument is cast without a type check.
    */
   public boolean equals(Object o) {
      if (o == null) return false;
      GiftRecordReq that = (GiftRecordReq) o;
      return (JceUtil.equals(this.roomId, that.roomId) &&
              JceUtil.equals(this.pageIndex, that.pageIndex) &&
              JceUtil.equals(this.pageSize, that.pageSize));
   }

   /**
    * Prints a stack trace on every call and returns 0 for every instance.
    */
   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
      }
      return 0;
   }

   public Object clone() {
      Object o = null;
      try {
         o = super.clone();
      } catch (CloneNotSupportedException e) {
      }
      return o;
   }

   public void writeTo(JceOutputStream _os) {
      _os.write(this.roomId, 0);
      _os.write(this.pageIndex, 1);
      _os.write(this.pageSize, 2);
   }

   /**
    * Each read falls back to the field's current value. On a new instance, a stream holding only
    * tag 0 with roomId 42 yields roomId 42, pageIndex 1 and pageSize 10.
    */
   public void readFrom(JceInputStream _is) {
      this.roomId = _is.read(this.roomId, 0, false);
      this.pageIndex = _is.read(this.pageIndex, 1, false);
      this.pageSize = _is.read(this.pageSize, 2, false);
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.roomId, "roomId");
      _ds.display(this.pageIndex, "pageIndex");
      _ds.display(this.pageSize, "pageSize");
   }

   public String className() {
      return "hcg.GiftRecordReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GiftRecordReq";
   }
}

/*
 * Request message carrying a UserId and three ints (pageNum, pageSize, sex), encoded with JCE
 * under tags 0, 1, 2 and 4. writeTo and readFrom walk the fields in the same order with the same
 * tags, and display prints them in that order too. Only tId can be left out of the encoding; the
 * three ints are always written, and each starts at 0 on a fresh instance.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetBottlesReq extends JceStruct implements Cloneable {

   static UserId cache_tId = new UserId();
   static int cache_sex = 0;
   public UserId tId = null;
   public int pageNum = 0;
   public int pageSize = 0;
   public int sex = 0;


   public GetBottlesReq() {}

   public GetBottlesReq(UserId tId, int pageNum, int pageSize, int sex) {
      this.tId = tId;
      this.pageNum = pageNum;
      this.pageSize = pageSize;
      this.sex = sex;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public int getPageNum() {
      return this.pageNum;
   }

   public void setPageNum(int pageNum) {
      this.pageNum = pageNum;
   }

   public int getPageSize() {
      return this.pageSize;
   }

   public void setPageSize(int pageSize) {
      this.pageSize = pageSize;
   }

   public int getSex() {
      return this.sex;
   }

   public void setSex(int sex) {
      this.sex = sex;
   }

   @Override
   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         GetBottlesReq that = (GetBottlesReq)o;
         return JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.pageNum, that.pageNum) && JceUtil.equals(this.pageSize, that.pageSize) && JceUtil.equals(this.sex, that.sex);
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
      if(this.tId != null) {
         _os.write((JceStruct)this.tId, 0);
      }

      // The int fields are written unconditionally, so a value of 0 still emits its tag.
      _os.write(this.pageNum, 1);
      _os.write(this.pageSize, 2);
      // sex uses tag 4, not 3; readFrom reads the same tag, and any peer decoding this message
      // must also expect 4, so renumbering it breaks compatibility.
      _os.write(this.sex, 4);
   }

   @Override
   public void readFrom(JceInputStream _is) {
      this.tId = (UserId) _is.read((JceStruct)cache_tId, 0, false);
      // Each int read passes the field's current value as the fallback for a missing tag, so on a
      // fresh instance an absent tag leaves the field at 0.
      this.pageNum = _is.read(this.pageNum, 1, false);
      this.pageSize = _is.read(this.pageSize, 2, false);
      this.sex = _is.read(this.sex, 4, false);
   }

   @Override
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display((JceStruct)this.tId, "tId");
      _ds.display(this.pageNum, "pageNum");
      _ds.display(this.pageSize, "pageSize");
      _ds.display(this.sex, "sex");
   }

   public String className() {
      return "hcg.GetBottlesReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GetBottlesReq";
   }


}

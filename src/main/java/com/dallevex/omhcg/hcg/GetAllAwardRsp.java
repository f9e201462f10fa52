/*
 * Carries a list of AwardDetail records as a JCE message. writeTo encodes the list under tag 0,
 * readFrom decodes it from the same tag, and display prints it as text. The static cache list gets
 * one empty AwardDetail when the class loads and is handed to the reader as a prototype, so
 * decoding knows which element type to build.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class GetAllAwardRsp extends JceStruct implements Cloneable {

   /**
    * Shared by every instance and only read by readFrom; its one element is what tells the reader
    * the element type for tag 0.
    */
   static ArrayList<AwardDetail> cache_awardDetailList = new ArrayList();
   public ArrayList<AwardDetail> awardDetailList = null;


   public GetAllAwardRsp() {}

   public GetAllAwardRsp(ArrayList<AwardDetail> awardDetailList) {
      this.awardDetailList = awardDetailList;
   }

   public ArrayList<AwardDetail> getAwardDetailList() {
      return this.awardDetailList;
   }

   public void setAwardDetailList(ArrayList<AwardDetail> awardDetailList) {
      this.awardDetailList = awardDetailList;
   }

   @Override
   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         GetAllAwardRsp that = (GetAllAwardRsp)o;
         return JceUtil.equals((Object)this.awardDetailList, (Object)that.awardDetailList);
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
      // A null list is left off entirely rather than written as an empty list, so the encoded
      // message then has no tag 0.
      if(this.awardDetailList != null) {
         _os.write((Collection)this.awardDetailList, 0);
      }

   }

   @Override
   public void readFrom(JceInputStream _is) {
      // The tag must stay equal to the one in writeTo; false marks the field optional, so input
      // that lacks tag 0 does not throw.
      this.awardDetailList = (ArrayList)_is.read((Object)cache_awardDetailList, 0, false);
   }

   @Override
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display((Collection) this.awardDetailList, "awardDetailList");
   }

   /**
    * className gives the package-prefixed short name and fullClassName the Java class name; both
    * are fixed strings that must be edited by hand if the class is renamed or moved.
    */
   public String className() {
      return "hcg.GetAllAwardRsp";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GetAllAwardRsp";
   }

   static {
      cache_awardDetailList.add(new AwardDetail());
   }
}

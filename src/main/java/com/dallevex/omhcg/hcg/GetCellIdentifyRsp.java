/*
 * Response message holding a list of CellIdentify records at JCE tag 0, written by writeTo, read
 * back by readFrom and printed by display. The static list is seeded with one empty CellIdentify
 * at class load and handed to the reader as a prototype, so decoding knows which element type to
 * create.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class GetCellIdentifyRsp extends JceStruct implements Cloneable {

   /**
    * Shared by all instances; after the static block adds its element, nothing here changes it,
    * and that element is what supplies the element type on read.
    */
   static ArrayList<CellIdentify> cache_cellIdentifyList = new ArrayList();
   public ArrayList<CellIdentify> cellIdentifyList = null;


   public GetCellIdentifyRsp() {}

   public GetCellIdentifyRsp(ArrayList<CellIdentify> cellIdentifyList) {
      this.cellIdentifyList = cellIdentifyList;
   }

   public ArrayList<CellIdentify> getCellIdentifyList() {
      return this.cellIdentifyList;
   }

   public void setCellIdentifyList(ArrayList<CellIdentify> cellIdentifyList) {
      this.cellIdentifyList = cellIdentifyList;
   }

   @Override
   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         GetCellIdentifyRsp that = (GetCellIdentifyRsp)o;
         return JceUtil.equals((Object)this.cellIdentifyList, (Object)that.cellIdentifyList);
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
      // A null list writes nothing, so the message has no tag 0; an empty non-null list is still
      // written, with a size of zero.
      if(this.cellIdentifyList != null) {
         _os.write((Collection)this.cellIdentifyList, 0);
      }

   }

   @Override
   public void readFrom(JceInputStream _is) {
      // Reads tag 0 optionally, matching the tag writeTo uses, so input without the list does not
      // throw.
      this.cellIdentifyList = (ArrayList)_is.read((Object)cache_cellIdentifyList, 0, false);
   }

   @Override
   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display((Collection) this.cellIdentifyList, "cellIdentifyList");
   }

   public String className() {
      return "hcg.GetCellIdentifyRsp";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GetCellIdentifyRsp";
   }

   static {
      // Static initialization finishes before the class is used, so the prototype element is in
      // place before any readFrom call.
      cache_cellIdentifyList.add(new CellIdentify());
   }
}

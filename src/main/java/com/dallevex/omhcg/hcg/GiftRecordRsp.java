/*
 * Returns a list of gift room records as a JCE struct, with the list under tag 0. writeTo writes
 * the list only when it is non-null, and readFrom hands the stream a static prototype list so it
 * can rebuild the list.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GiftRecordRsp extends JceStruct implements Cloneable {
   /**
    * Template list holding one default GiftRoomRecordData. readFrom passes it to the stream so the
    * element type of the decoded list is known, and it is static state shared by all instances.
    */
   static ArrayList<GiftRoomRecordData> cache_list = new ArrayList<GiftRoomRecordData>();

   static {
      GiftRoomRecordData tmp = new GiftRoomRecordData();
      cache_list.add(tmp);
   }

   //礼物记录列表
   public ArrayList<GiftRoomRecordData> list = null;

   /**
    * list starts as null, so a new instance writes no tag at all.
    */
   public GiftRecordRsp() {
   }

   public GiftRecordRsp(ArrayList<GiftRoomRecordData> list) {
      this.list = list;
   }

   public ArrayList<GiftRoomRecordData> getList() {
      return list;
   }

   public void setList(ArrayList<GiftRoomRecordData> list) {
      this.list = list;
   }

   public boolean equals(Object o) {
      if (o == null) return false;
      GiftRecordRsp that = (GiftRecordRsp) o;
      return (JceUtil.equals(this.list, that.list));
   }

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
      // A null list leaves tag 0 out, while an empty list is still written.
      if (null != this.list) {
         _os.write(this.list, 0);
      }
   }

   public void readFrom(JceInputStream _is) {
      // Tag 0 is optional, and the returned Object is cast to ArrayList<GiftRoomRecordData> with
      // no type check.
      this.list = (ArrayList<GiftRoomRecordData>)  _is.read((Object) cache_list, 0, false);
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.list, "list");
   }

   public String className() {
      return "hcg.GiftRecordRsp";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GiftRecordRsp";
   }
}

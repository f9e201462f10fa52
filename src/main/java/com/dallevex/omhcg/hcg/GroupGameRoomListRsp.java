/*
 * Carries a response holding one list of GroupBattleData, encoded as a JCE struct under tag 0.
 * writeTo skips the list when it is null. readFrom decodes tag 0 as optional, using the static
 * single-element prototype to learn the element type. equals compares only the list.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GroupGameRoomListRsp extends JceStruct implements Cloneable {
   public ArrayList<GroupBattleData> list = null;
   /**
    * Prototype list shared by all instances and filled in the static block. Its one default
    * GroupBattleData tells the stream which element type to decode.
    */
   static ArrayList<GroupBattleData> cache_list;

   public GroupGameRoomListRsp() {
   }

   public GroupGameRoomListRsp(ArrayList<GroupBattleData> list) {
      this.list = list;
   }

   public String className() {
      return "hcg.GroupGameRoomListRsp";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.GroupGameRoomListRsp";
   }

   public ArrayList<GroupBattleData> getList() {
      return this.list;
   }

   public void setList(ArrayList<GroupBattleData> list) {
      this.list = list;
   }

   public boolean equals(Object other) {
      if(null == other) {
         return false;
      } else {
         GroupGameRoomListRsp that = (GroupGameRoomListRsp)other;
         return !JceUtil.equals(this.list, that.list)?false:true;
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

   public void writeTo(JceOutputStream os) {
      if(null != this.list) {
         os.write(this.list, 0);
      }

   }

   public void readFrom(JceInputStream is) {
      this.list = (ArrayList)is.read((Object)cache_list, 0, false);
   }

   public void display(StringBuilder sb, int tabLev) {
      JceDisplayer displayer = new JceDisplayer(sb, tabLev);
      displayer.display(this.list, "list");
   }

   /**
    * The copy made by Object.clone shares the same list object with this instance.
    */
   public Object clone() {
      try {
         return (GroupGameRoomListRsp)super.clone();
      } catch (CloneNotSupportedException e) {
         return null;
      }
   }

   static {
      cache_list = new ArrayList<GroupBattleData>();
      GroupBattleData data = new GroupBattleData();
      cache_list.add(data);
   }
}

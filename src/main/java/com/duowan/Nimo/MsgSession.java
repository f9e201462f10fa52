/*
 * Describes one conversation: its id, title, picture, session type, new-message count and the list
 * of MsgItem messages it holds. writeTo encodes these under tags 0 to 5 and nests each MsgItem
 * through its own serialization. readFrom decodes them back, using the shared static list
 * cache_vMsgItem as the template for the element type. The list and the two strings are the only
 * fields that can be absent from the output, and only when they are null.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MsgSession extends JceStruct implements Cloneable {
   /**
    * Shared across instances and filled lazily in readFrom with one default MsgItem.
    */
   static ArrayList<MsgItem> cache_vMsgItem;
   /**
    * Starts null, so a new session encodes no tag 0 until a list is set.
    */
   public ArrayList<MsgItem> vMsgItem = null;
   /**
    * Stored separately from vMsgItem; nothing in this class keeps it in step with the list's
    * contents.
    */
   public int iNewMsgCount = 0;
   public long lId = 0L;
   public String sTitle = "";
   public String sPic = "";
   public int iSessionType = 0;

   public MsgSession() {
      this.setVMsgItem(this.vMsgItem);
      this.setINewMsgCount(this.iNewMsgCount);
      this.setLId(this.lId);
      this.setSTitle(this.sTitle);
      this.setSPic(this.sPic);
      this.setISessionType(this.iSessionType);
   }

   /**
    * The list is kept by reference, so items the caller adds later appear in this session and in
    * its encoding.
    */
   public MsgSession(ArrayList<MsgItem> msgItems, int newMsgCount, long id, String title, String pic, int sessionType) {
      this.setVMsgItem(msgItems);
      this.setINewMsgCount(newMsgCount);
      this.setLId(id);
      this.setSTitle(title);
      this.setSPic(pic);
      this.setISessionType(sessionType);
   }

   public ArrayList<MsgItem> getVMsgItem() {
      return this.vMsgItem;
   }

   public void setVMsgItem(ArrayList<MsgItem> vMsgItem) {
      this.vMsgItem = vMsgItem;
   }

   public int getINewMsgCount() {
      return this.iNewMsgCount;
   }

   public void setINewMsgCount(int iNewMsgCount) {
      this.iNewMsgCount = iNewMsgCount;
   }

   public long getLId() {
      return this.lId;
   }

   public void setLId(long lId) {
      this.lId = lId;
   }

   public String getSTitle() {
      return this.sTitle;
   }

   public void setSTitle(String sTitle) {
      this.sTitle = sTitle;
   }

   public String getSPic() {
      return this.sPic;
   }

   public void setSPic(String sPic) {
      this.sPic = sPic;
   }

   public int getISessionType() {
      return this.iSessionType;
   }

   public void setISessionType(int iSessionType) {
      this.iSessionType = iSessionType;
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         MsgSession other = (MsgSession)o;
         // All six fields take part, list first, and the list comparison is handed to JceUtil.
         return !JceUtil.equals((Object)this.vMsgItem, (Object)other.vMsgItem)?false:(!JceUtil.equals(this.iNewMsgCount, other.iNewMsgCount)?false:(!JceUtil.equals(this.lId, other.lId)?false:(!JceUtil.equals((Object)this.sTitle, (Object)other.sTitle)?false:(!JceUtil.equals((Object)this.sPic, (Object)other.sPic)?false:JceUtil.equals(this.iSessionType, other.iSessionType)))));
      } else {
         return false;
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
      Object result = null;

      try {
         // Shallow copy: the clone shares the same message list object with the original.
         Object copy = super.clone();
         return copy;
      } catch (CloneNotSupportedException e) {
         return result;
      }
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if(this.vMsgItem != null) {
         // The cast to Collection selects the list overload of write, which writes each element as
         // a nested struct.
         stream.write((java.util.Collection)this.vMsgItem, 0);
      }

      stream.write(this.iNewMsgCount, 1);
      stream.write(this.lId, 2);
      if(this.sTitle != null) {
         stream.write(this.sTitle, 3);
      }

      if(this.sPic != null) {
         stream.write(this.sPic, 4);
      }

      stream.write(this.iSessionType, 5);
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // sample list that tells the reader the element type
      if(cache_vMsgItem == null) {
         cache_vMsgItem = new ArrayList();
         // A default MsgItem in the template identifies the element type for tag 0.
         MsgItem item = new MsgItem();
         cache_vMsgItem.add(item);
      }

      this.setVMsgItem((ArrayList)stream.read((Object)cache_vMsgItem, 0, false));
      this.setINewMsgCount(stream.read(this.iNewMsgCount, 1, false));
      this.setLId(stream.read(this.lId, 2, false));
      this.setSTitle(stream.readString(3, false));
      this.setSPic(stream.readString(4, false));
      this.setISessionType(stream.read(this.iSessionType, 5, false));
   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.vMsgItem, "vMsgItem");
      displayer.display(this.iNewMsgCount, "iNewMsgCount");
      displayer.display(this.lId, "lId");
      displayer.display(this.sTitle, "sTitle");
      displayer.display(this.sPic, "sPic");
      displayer.display(this.iSessionType, "iSessionType");
   }

   public String className() {
      return "Nimo.MsgSession";
   }

   public String fullClassName() {
      return "com.duowan.Nimo.MsgSession";
   }
}

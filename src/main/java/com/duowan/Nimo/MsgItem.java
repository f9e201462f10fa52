/*
 * Represents one message: ids of the message, sender, receiver and source message, a timestamp, an
 * int data type and a raw byte payload, serialized under tags 0 to 6. compareTo, equals and
 * hashCode all look only at lMsgId. As a result, two items with the same id but different content
 * count as equal and sort together. vData is the only field that can be null, and writeTo drops it
 * when it is; readFrom decodes it using the shared sample array cache_vData.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public final class MsgItem extends JceStruct implements Cloneable, Comparable<MsgItem> {
   /**
    * Static one-byte template shared across instances, built on the first readFrom call.
    */
   static byte[] cache_vData;
   public long lMsgId = 0L;
   public long lSndrUid = 0L;
   public long lRcvrUid = 0L;
   public int iDataType = 0;
   /**
    * Held by reference: the getter and setter pass the same array in and out, so changes made
    * outside show through.
    */
   public byte[] vData = null;
   public long lTime = 0L;
   public long lSrcMsgId = 0L;

   public MsgItem() {
      this.setLMsgId(this.lMsgId);
      this.setLSndrUid(this.lSndrUid);
      this.setLRcvrUid(this.lRcvrUid);
      this.setIDataType(this.iDataType);
      this.setVData(this.vData);
      this.setLTime(this.lTime);
      this.setLSrcMsgId(this.lSrcMsgId);
   }

   public MsgItem(long msgId, long senderUid, long receiverUid, int dataType, byte[] data, long time, long srcMsgId) {
      this.setLMsgId(msgId);
      this.setLSndrUid(senderUid);
      this.setLRcvrUid(receiverUid);
      this.setIDataType(dataType);
      this.setVData(data);
      this.setLTime(time);
      this.setLSrcMsgId(srcMsgId);
   }

   public long getLMsgId() {
      return this.lMsgId;
   }

   public void setLMsgId(long lMsgId) {
      this.lMsgId = lMsgId;
   }

   public long getLSndrUid() {
      return this.lSndrUid;
   }

   public void setLSndrUid(long lSndrUid) {
      this.lSndrUid = lSndrUid;
   }

   public long getLRcvrUid() {
      return this.lRcvrUid;
   }

   public void setLRcvrUid(long lRcvrUid) {
      this.lRcvrUid = lRcvrUid;
   }

   public int getIDataType() {
      return this.iDataType;
   }

   public void setIDataType(int iDataType) {
      this.iDataType = iDataType;
   }

   public byte[] getVData() {
      return this.vData;
   }

   public void setVData(byte[] vData) {
      this.vData = vData;
   }

   public long getLTime() {
      return this.lTime;
   }

   public void setLTime(long lTime) {
      this.lTime = lTime;
   }

   public long getLSrcMsgId() {
      return this.lSrcMsgId;
   }

   public void setLSrcMsgId(long lSrcMsgId) {
      this.lSrcMsgId = lSrcMsgId;
   }

   @Override
   public int compareTo(MsgItem item) {
      // The keys array holds only the message id, so the loop returns that comparison directly;
      // for ids 5 and 9 the result is negative. Adding entries to the array would act as tiebreaks
      // in order.
      int[] results = new int[]{JceUtil.compareTo(this.lMsgId, item.lMsgId)};

      for(int i = 0; i < results.length; ++i) {
         if(results[i] != 0) {
            return results[i];
         }
      }

      return 0;
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         MsgItem other = (MsgItem)o;
         // Only lMsgId is compared; the trailing 1 != 0 is simply true, returned once the ids
         // match.
         return !JceUtil.equals(this.lMsgId, other.lMsgId)?false:1 != 0;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Built from the same single key as equals, so items that are equal also hash alike.
      int[] keys = new int[]{JceUtil.hashCode(this.lMsgId)};
      return Arrays.hashCode(keys);
   }

   @Override
   public Object clone() {
      Object result = null;

      try {
         Object copy = super.clone();
         return copy;
      } catch (CloneNotSupportedException e) {
         return result;
      }
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // Every long and int is written unconditionally, so tag 4 is the only one that can be
      // missing.
      stream.write(this.lMsgId, 0);
      stream.write(this.lSndrUid, 1);
      stream.write(this.lRcvrUid, 2);
      stream.write(this.iDataType, 3);
      if(this.vData != null) {
         stream.write(this.vData, 4);
      }

      stream.write(this.lTime, 5);
      stream.write(this.lSrcMsgId, 6);
   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.setLMsgId(stream.read(this.lMsgId, 0, false));
      this.setLSndrUid(stream.read(this.lSndrUid, 1, false));
      this.setLRcvrUid(stream.read(this.lRcvrUid, 2, false));
      this.setIDataType(stream.read(this.iDataType, 3, false));
      // sample array that tells the reader the element type
      if(cache_vData == null) {
         cache_vData = new byte[1];
         cache_vData[0] = 0;
      }

      // Decodes tag 4 as a byte array, using the template for its type, with the tag read as
      // optional.
      this.setVData(stream.read(cache_vData, 4, false));
      this.setLTime(stream.read(this.lTime, 5, false));
      this.setLSrcMsgId(stream.read(this.lSrcMsgId, 6, false));
   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.lMsgId, "lMsgId");
      displayer.display(this.lSndrUid, "lSndrUid");
      displayer.display(this.lRcvrUid, "lRcvrUid");
      displayer.display(this.iDataType, "iDataType");
      displayer.display(this.vData, "vData");
      displayer.display(this.lTime, "lTime");
      displayer.display(this.lSrcMsgId, "lSrcMsgId");
   }

   public String className() {
      return "Nimo.MsgItem";
   }

   public String fullClassName() {
      return "com.duowan.Nimo.MsgItem";
   }
}

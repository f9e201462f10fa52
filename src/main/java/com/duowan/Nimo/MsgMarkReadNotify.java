/*
 * Carries two longs, an id and the latest message id, as tags 0 and 1 of the JCE format. No static
 * template is needed because neither field is a nested type. Both fields are primitive, so writeTo
 * always emits both tags and readFrom reads them back as optional in the same order.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MsgMarkReadNotify extends JceStruct implements Cloneable {
   public long lId = 0L;
   public long lLatestMsgId = 0L;

   public MsgMarkReadNotify() {
      this.setLId(this.lId);
      this.setLLatestMsgId(this.lLatestMsgId);
   }

   public MsgMarkReadNotify(long id, long latestMsgId) {
      this.setLId(id);
      this.setLLatestMsgId(latestMsgId);
   }

   public long getLId() {
      return this.lId;
   }

   public void setLId(long lId) {
      this.lId = lId;
   }

   public long getLLatestMsgId() {
      return this.lLatestMsgId;
   }

   public void setLLatestMsgId(long lLatestMsgId) {
      this.lLatestMsgId = lLatestMsgId;
   }

   @Override
   public boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && this.getClass() == o.getClass()) {
         MsgMarkReadNotify other = (MsgMarkReadNotify)o;
         // True only when both lId and lLatestMsgId match.
         return !JceUtil.equals(this.lId, other.lId)?false:(!JceUtil.equals(this.lLatestMsgId, other.lLatestMsgId)?false:true);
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
         // Shallow copy; with only primitive fields the copy is fully independent of the original.
         Object copy = super.clone();
         return copy;
      } catch (CloneNotSupportedException e) {
         return result;
      }
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // Tag numbers here must match readFrom; both values are written whatever they are, zero
      // included.
      stream.write(this.lId, 0);
      stream.write(this.lLatestMsgId, 1);
   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.setLId(stream.read(this.lId, 0, false));
      this.setLLatestMsgId(stream.read(this.lLatestMsgId, 1, false));
   }

   @Override
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.lId, "lId");
      displayer.display(this.lLatestMsgId, "lLatestMsgId");
   }

   public String className() {
      return "Nimo.MsgMarkReadNotify";
   }

   public String fullClassName() {
      return "com.duowan.Nimo.MsgMarkReadNotify";
   }
}

/*
 * Requests a task reward with an optional UserId, a long task id and an int period, written as JCE
 * tags 0, 1 and 2. writeTo omits tag 0 when the UserId is null and always writes the two numbers.
 * readFrom mirrors those tags, decoding the UserId through a shared static template and keeping
 * current values for absent numeric tags. equals checks tId, taskId and period in that order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ReceiveTaskRewardReq extends JceStruct implements Cloneable {
   static UserId cache_tId = new UserId();
   public UserId tId;
   public long taskId;
   public int period;

   public ReceiveTaskRewardReq() {
      this.tId = null;
      this.taskId = 0L;
      this.period = 0;
   }

   public ReceiveTaskRewardReq(UserId tId, long taskId, int period) {
      this.tId = null;
      this.taskId = 0L;
      this.period = 0;
      this.tId = tId;
      this.taskId = taskId;
      this.period = period;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public long getTaskId() {
      return this.taskId;
   }

   public void setTaskId(long taskId) {
      this.taskId = taskId;
   }

   public int getPeriod() {
      return this.period;
   }

   public void setPeriod(int period) {
      this.period = period;
   }

   @Override
   public boolean equals(Object obj) {
      if(obj == null) {
         return false;
      } else {
         ReceiveTaskRewardReq other = (ReceiveTaskRewardReq)obj;
         return !JceUtil.equals(this.tId, other.tId)?false:(!JceUtil.equals(this.taskId, other.taskId)?false:!JceUtil.equals(this.period, other.period)?false:true);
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
      Object copy = null;

      try {
         copy = super.clone();
      } catch (CloneNotSupportedException e) {
         ;
      }

      return copy;
   }

   /**
    * Tag numbers here must stay in step with readFrom; data that carries taskId under another tag
    * would leave taskId at its fallback value.
    */
   @Override
   public void writeTo(JceOutputStream out) {
      if(this.tId != null) {
         out.write(this.tId, 0);
      }

      out.write(this.taskId, 1);
      out.write(this.period, 2);
   }

   /**
    * For a fresh instance, input holding only tag 1 with taskId 42 decodes to taskId 42 and period
    * 0, because period keeps its constructor default.
    */
   @Override
   public void readFrom(JceInputStream in) {
      this.tId = in.read(cache_tId, 0, false);
      this.taskId = in.read(this.taskId, 1, false);
      this.period = in.read(this.period, 2, false);
   }

   @Override
   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.tId, "tId");
      displayer.display(this.taskId, "taskId");
      displayer.display(this.period, "period");
   }

   public String className() {
      return "hcg.ReceiveTaskRewardReq";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.ReceiveTaskRewardReq";
   }
}

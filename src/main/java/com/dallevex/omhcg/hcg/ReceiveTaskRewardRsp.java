/*
 * Response carrying a list of TaskReward entries as a single JCE field under tag 0. writeTo writes
 * the list only when it is non-null. readFrom decodes tag 0 using a static one-element template
 * list, so the stream knows to build TaskReward elements.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ReceiveTaskRewardRsp extends JceStruct implements Cloneable {
   /**
    * Shared template list, filled with one TaskReward by the static block; it describes the
    * element type and holds no response data.
    */
   static ArrayList<TaskReward> cache_taskRewards = new ArrayList();
   public ArrayList<TaskReward> taskRewards;

   public ReceiveTaskRewardRsp() {
      this.taskRewards = null;
   }

   public ReceiveTaskRewardRsp(ArrayList<TaskReward> taskRewards) {
      this.taskRewards = null;
      this.taskRewards = taskRewards;
   }

   public ArrayList<TaskReward> getTaskRewards() {
      return this.taskRewards;
   }

   public void setTaskRewards(ArrayList<TaskReward> taskRewards) {
      this.taskRewards = taskRewards;
   }

   @Override
   public boolean equals(Object obj) {
      if(obj == null) {
         return false;
      } else {
         ReceiveTaskRewardRsp other = (ReceiveTaskRewardRsp)obj;
         return !JceUtil.equals((Object)this.taskRewards, (Object)other.taskRewards)?false:true;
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

   @Override
   public void writeTo(JceOutputStream out) {
      if(this.taskRewards != null) {
         out.write(this.taskRewards, 0);
      }

   }

   @Override
   public void readFrom(JceInputStream in) {
      // The raw ArrayList cast is unchecked; the element type comes from the template, not from
      // the generic parameter.
      this.taskRewards = (ArrayList)in.read((Object)cache_taskRewards, 0, false);
   }

   @Override
   public void display(StringBuilder builder, int indent) {
      JceDisplayer displayer = new JceDisplayer(builder, indent);
      displayer.display(this.taskRewards, "taskRewards");
   }

   public String className() {
      return "hcg.ReceiveTaskRewardRsp";
   }

   public String fullClassName() {
      return "com.dallevex.omhcg.hcg.ReceiveTaskRewardRsp";
   }

   static {
      // A single element is enough for the decoder to learn the element type, and static
      // initialisation runs before any instance can call readFrom.
      TaskReward reward = new TaskReward();
      cache_taskRewards.add(reward);
   }
}

/*
 * Carries one reward record for a task as a JCE struct: eight public fields, each with a getter
 * and setter, sent and received by tag number. writeTo emits the fields in tag order 0 to 7, and
 * readFrom reads the same tags back, so the two methods must keep identical tag numbers and types
 * for a peer to decode the data. display renders the same fields by name for debug output.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class TaskReward extends JceStruct implements Cloneable {
    /**
     * Tags 0 to 7 in writeTo and readFrom follow the declaration order of these fields.
     */
    public long id = 0;
    public long taskId = 0;
    public int rewardType = 0;
    public int rewardSubType = 0;
    public String rewardId = "";
    public int amount = 0;
    public String extData = "";
    public GoodsInfo goodsInfo = null;

    public TaskReward() {
    }

    /**
     * Assigns every field directly, and the String and GoodsInfo arguments are stored as passed.
     * Passing null for one of them makes writeTo skip that tag.
     */
    public TaskReward(long id, long taskId, int rewardType, int rewardSubType, String rewardId, int amount, String extData, GoodsInfo goodsInfo) {
        this.id = id;
        this.taskId = taskId;
        this.rewardType = rewardType;
        this.rewardSubType = rewardSubType;
        this.rewardId = rewardId;
        this.amount = amount;
        this.extData = extData;
        this.goodsInfo = goodsInfo;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTaskId() {
        return this.taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public int getRewardType() {
        return this.rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public int getRewardSubType() {
        return this.rewardSubType;
    }

    public void setRewardSubType(int rewardSubType) {
        this.rewardSubType = rewardSubType;
    }

    public String getRewardId() {
        return this.rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId;
    }

    public int getAmount() {
        return this.amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getExtData() {
        return this.extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public GoodsInfo getGoodsInfo() {
        return this.goodsInfo;
    }

    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TaskReward t = (TaskReward) o;
        // Two rewards are equal only when all eight fields match, goodsInfo included.
        return JceUtil.equals(this.id, t.id) && JceUtil.equals(this.taskId, t.taskId) && JceUtil.equals(this.rewardType, t.rewardType) && JceUtil.equals(this.rewardSubType, t.rewardSubType) && JceUtil.equals((Object) this.rewardId, (Object) t.rewardId) && JceUtil.equals(this.amount, t.amount) && JceUtil.equals((Object) this.extData, (Object) t.extData) && JceUtil.equals(this.goodsInfo, t.goodsInfo);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(this.id, 0);
        os.write(this.taskId, 1);
        os.write(this.rewardType, 2);
        os.write(this.rewardSubType, 3);
        // Reference fields are written only when non-null, so a null rewardId, extData or
        // goodsInfo leaves its tag out. For example, with rewardId null the stream holds tags 0,
        // 1, 2, 3, 5, 6 and 7.
        if (this.rewardId != null) {
            os.write(this.rewardId, 4);
        }
        os.write(this.amount, 5);
        if (this.extData != null) {
            os.write(this.extData, 6);
        }
        if (this.goodsInfo != null) {
            os.write(this.goodsInfo, 7);
        }
    }

    /**
     * Static, so every instance shares this one GoodsInfo, which is passed to the stream as the
     * read template for tag 7.
     */
    static GoodsInfo cache_goodsInfo = new GoodsInfo();

    @Override
    public void readFrom(JceInputStream is) {
        // Every tag is read as optional. The current value goes in as the fallback for each
        // numeric field, so a missing tag leaves that field as it was, 0 on a new object.
        this.id = is.read(this.id, 0, false);
        this.taskId = is.read(this.taskId, 1, false);
        this.rewardType = is.read(this.rewardType, 2, false);
        this.rewardSubType = is.read(this.rewardSubType, 3, false);
        this.rewardId = is.readString(4, false);
        this.amount = is.read(this.amount, 5, false);
        this.extData = is.readString(6, false);
        this.goodsInfo = is.read(cache_goodsInfo, 7, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Writes each field under its name at the given indent level, in the same order as the
        // tags.
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.id, "id");
        jd.display(this.taskId, "taskId");
        jd.display(this.rewardType, "rewardType");
        jd.display(this.rewardSubType, "rewardSubType");
        jd.display(this.rewardId, "rewardId");
        jd.display(this.amount, "amount");
        jd.display(this.extData, "extData");
        jd.display(this.goodsInfo, "goodsInfo");
    }

    /**
     * Short name with the hcg prefix, as opposed to the package-qualified name below.
     */
    public String className() {
        return "hcg.TaskReward";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TaskReward";
    }
}

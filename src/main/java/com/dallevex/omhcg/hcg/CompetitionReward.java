/*
 * Groups a type string with a list of RewardConfig entries as a JCE struct, at tags 0 and 1.
 * writeTo emits each field only when it is non-null. readFrom decodes both fields, using a static
 * one-element list to tell the decoder the list element type. Tag numbers must match across the
 * two methods.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CompetitionReward extends JceStruct implements Cloneable {
    /**
     * Built once in the static block with a single default RewardConfig, which readFrom uses as
     * the element-type template.
     */
    static ArrayList<RewardConfig> cache_data;
    public ArrayList<RewardConfig> data;
    public String type = "";

    static {
        CompetitionReward.cache_data = new ArrayList<RewardConfig>();
        final RewardConfig rewardConfig = new RewardConfig();
        CompetitionReward.cache_data.add(rewardConfig);
    }

    public CompetitionReward() {
        this.data = null;
    }

    /**
     * Argument order matches tag order: type is tag 0 and data is tag 1.
     */
    public CompetitionReward(final String type, final ArrayList<RewardConfig> data) {
        this.data = null;
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return this.type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public ArrayList<RewardConfig> getData() {
        return this.data;
    }

    public void setData(final ArrayList<RewardConfig> data) {
        this.data = data;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }
        final CompetitionReward competitionReward = (CompetitionReward)obj;
        // A null argument gives false. type is compared first, then data, stopping at the first
        // mismatch.
        return JceUtil.equals((Object)this.type, (Object)competitionReward.type) && JceUtil.equals((Object)this.data, (Object)competitionReward.data);
    }

    @Override
    public int hashCode() {
        try {
            // Always prints a stack trace and returns 0.
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // A fresh no-arg instance writes only the empty type string, because data starts null.
        if (this.type != null) {
            jceOutputStream.write(this.type, 0);
        }
        if (this.data != null) {
            jceOutputStream.write(this.data, 1);
        }
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // These are optional reads, so a stream lacking either tag decodes without throwing.
        this.type = jceInputStream.readString(0, false);
        this.data = (ArrayList<RewardConfig>)jceInputStream.read((Object)CompetitionReward.cache_data, 1, false);
    }

    @Override
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.data, "data");
    }

    public String className() {
        return "hcg.CompetitionReward";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CompetitionReward";
    }
}

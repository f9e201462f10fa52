/*
 * Describes one reward tier bounded by minRank and maxRank, with a gold amount, a float share of
 * total gold, a list of RewardItem entries and a minimum gold reward, and serializes it in JCE
 * tagged form under tags 0 to 5. writeTo and readFrom walk the fields in the same tag order, and
 * display prints them with labels. Decoding the list depends on the static cacheItems template,
 * which the static block fills once when the class loads.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RewardConfig extends JceStruct implements Cloneable {

    /**
     * Shared template for tag 4: a list holding one sample RewardItem, and that element is what
     * tells the decoder the type of each list entry, so it should keep its one sample.
     */
    static ArrayList<RewardItem> cacheItems = new ArrayList<RewardItem>();
    public int minRank = 0;
    public int maxRank = 0;
    public int gold = 0;
    public float totalGoldPercent = 0.0F;
    public ArrayList<RewardItem> items = null;
    public int minGoldReward = 0;

    static {
        // Runs once at class load, before any readFrom can pass cacheItems to the stream.
        RewardItem rewardItem = new RewardItem();
        cacheItems.add(rewardItem);
    }

    public RewardConfig() {
    }

    /**
     * The items list is stored by reference, so later changes to the caller's list show up in this
     * config and in what writeTo emits.
     */
    public RewardConfig(int minRank, int maxRank, int gold, float totalGoldPercent, ArrayList<RewardItem> items, int minGoldReward) {
        this.minRank = minRank;
        this.maxRank = maxRank;
        this.gold = gold;
        this.totalGoldPercent = totalGoldPercent;
        this.items = items;
        this.minGoldReward = minGoldReward;
    }

    public int getMinRank() {
        return minRank;
    }

    public void setMinRank(int minRank) {
        this.minRank = minRank;
    }

    public int getMaxRank() {
        return maxRank;
    }

    public void setMaxRank(int maxRank) {
        this.maxRank = maxRank;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public float getTotalGoldPercent() {
        return totalGoldPercent;
    }

    public void setTotalGoldPercent(float totalGoldPercent) {
        this.totalGoldPercent = totalGoldPercent;
    }

    public ArrayList<RewardItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<RewardItem> items) {
        this.items = items;
    }

    public int getMinGoldReward() {
        return minGoldReward;
    }

    public void setMinGoldReward(int minGoldReward) {
        this.minGoldReward = minGoldReward;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        RewardConfig other = (RewardConfig) obj;
        return JceUtil.equals(this.minRank, other.minRank) && JceUtil.equals(this.maxRank, other.maxRank) && JceUtil.equals(this.gold, other.gold) && JceUtil.equals(this.totalGoldPercent, other.totalGoldPercent) && JceUtil.equals((Object) this.items, (Object) other.items) && JceUtil.equals(this.minGoldReward, other.minGoldReward);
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
    public void writeTo(JceOutputStream _os) {
        _os.write(this.minRank, 0);
        _os.write(this.maxRank, 1);
        _os.write(this.gold, 2);
        // totalGoldPercent is a Java float, so a value such as 0.1F travels with single precision
        // only.
        _os.write(this.totalGoldPercent, 3);
        // A null list omits tag 4, while an empty list is still written under tag 4 with zero
        // entries, so a receiver can tell the two apart.
        if (this.items != null) {
            _os.write(this.items, 4);
        }
        _os.write(this.minGoldReward, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.minRank = _is.read(this.minRank, 0, false);
        this.maxRank = _is.read(this.maxRank, 1, false);
        this.gold = _is.read(this.gold, 2, false);
        this.totalGoldPercent = _is.read(this.totalGoldPercent, 3, false);
        // The raw cast is needed because this stream read returns Object; the element type comes
        // from the cacheItems template and is not checked here.
        this.items = (ArrayList) _is.read((Object) cacheItems, 4, false);
        this.minGoldReward = _is.read(this.minGoldReward, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints all six fields by name, including each RewardItem of the list, at the caller's
        // indent level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.minRank, "minRank");
        _ds.display(this.maxRank, "maxRank");
        _ds.display(this.gold, "gold");
        _ds.display(this.totalGoldPercent, "totalGoldPercent");
        _ds.display(this.items, "items");
        _ds.display(this.minGoldReward, "minGoldReward");
    }

    public String className() {
        return "hcg.RewardConfig";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RewardConfig";
    }
}

/*
 * Describes one prize entry as a JCE struct with five fields under tags 0 to 4. Its prizeGoods
 * list holds LotteryPrizeGoods structs and is decoded with the help of the static cache_prizeGoods
 * template. LotteryInfoRsp holds a list of these entries, so this struct forms the middle level of
 * that two-level nesting. writeTo skips null references, and readFrom reads each tag as optional.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LotteryPrizeVO extends JceStruct implements Cloneable {
    /**
     * Template list with one default LotteryPrizeGoods, added in the static block. readFrom hands
     * it to the stream for tag 4 so the decoder builds LotteryPrizeGoods elements. This list is
     * separate from the one LotteryDrawRsp keeps for the same element type.
     */
    static ArrayList<LotteryPrizeGoods> cache_prizeGoods = new ArrayList<LotteryPrizeGoods>();
    public int id = 0;
    public String name = "";
    public int resourceId = 0;
    public String imageUrl = "";
    /**
     * Starts as null. writeTo leaves tag 4 out until a list is set.
     */
    public ArrayList<LotteryPrizeGoods> prizeGoods = null;

    static {
        LotteryPrizeGoods goods = new LotteryPrizeGoods();
        cache_prizeGoods.add(goods);
    }

    public LotteryPrizeVO() {
    }

    public LotteryPrizeVO(int id, String name, int resourceId, String imageUrl, ArrayList<LotteryPrizeGoods> prizeGoods) {
        this.id = id;
        this.name = name;
        this.resourceId = resourceId;
        this.imageUrl = imageUrl;
        this.prizeGoods = prizeGoods;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResourceId() {
        return this.resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ArrayList<LotteryPrizeGoods> getPrizeGoods() {
        return this.prizeGoods;
    }

    public void setPrizeGoods(ArrayList<LotteryPrizeGoods> prizeGoods) {
        this.prizeGoods = prizeGoods;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            LotteryPrizeVO vo = (LotteryPrizeVO)other;
            // Compares the fields in tag order and returns false at the first difference. The
            // prizeGoods lists are compared through LotteryPrizeGoods.equals on their elements.
            return !JceUtil.equals(this.id, vo.id)?false:(!JceUtil.equals((Object)this.name, (Object)vo.name)?false:(!JceUtil.equals(this.resourceId, vo.resourceId)?false:(!JceUtil.equals((Object)this.imageUrl, (Object)vo.imageUrl)?false:JceUtil.equals((Object)this.prizeGoods, (Object)vo.prizeGoods))));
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

    /**
     * A clone shares the original's prizeGoods list and strings, so changes to list contents show
     * through both objects.
     */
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
    public void writeTo(JceOutputStream stream) {
        // Tags here run 0 to 4 with no gaps. The reference fields name, imageUrl and prizeGoods
        // are written only when non-null.
        stream.write(this.id, 0);
        if(this.name != null) {
            stream.write(this.name, 1);
        }

        stream.write(this.resourceId, 2);
        if(this.imageUrl != null) {
            stream.write(this.imageUrl, 3);
        }

        if(this.prizeGoods != null) {
            stream.write(this.prizeGoods, 4);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Each numeric read uses the current value as its fallback, so an absent tag 0 or 2 leaves
        // id or resourceId unchanged.
        this.id = stream.read(this.id, 0, false);
        this.name = stream.readString(1, false);
        this.resourceId = stream.read(this.resourceId, 2, false);
        this.imageUrl = stream.readString(3, false);
        // The decoded list is cast to a raw ArrayList. Its element type comes only from the
        // template passed in.
        this.prizeGoods = (ArrayList)stream.read((Object)cache_prizeGoods, 4, false);
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.id, "id");
        displayer.display(this.name, "name");
        displayer.display(this.resourceId, "resourceId");
        displayer.display(this.imageUrl, "imageUrl");
        displayer.display(this.prizeGoods, "prizeGoods");
    }

    public String className() {
        return "hcg.LotteryPrizeVO";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LotteryPrizeVO";
    }
}

/*
 * Response pairing a GroupBattleData with a SendGroupTextMsgRsp base result, carried as Jce tags 0
 * and 1. Either part may be null and is then left out by writeTo. readFrom decodes both tags with
 * isRequire false, using static instances to tell the stream which struct to build at each tag.
 * display prints the two parts with their labels.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SendGroupBattleMsgRsp extends JceStruct implements Cloneable {

    public GroupBattleData groupBattleData = null;

    /**
     * Typed as the text-message response and nested under tag 1; it is encoded as a whole struct
     * inside this one.
     */
    public SendGroupTextMsgRsp baseRsp = null;

    public SendGroupBattleMsgRsp() {
    }

    public SendGroupBattleMsgRsp(GroupBattleData groupBattleData, SendGroupTextMsgRsp baseRsp) {
        this.groupBattleData = groupBattleData;
        this.baseRsp = baseRsp;
    }

    public GroupBattleData getGroupBattleData() {
        return groupBattleData;
    }

    public void setGroupBattleData(GroupBattleData groupBattleData) {
        this.groupBattleData = groupBattleData;
    }

    public SendGroupTextMsgRsp getBaseRsp() {
        return baseRsp;
    }

    public void setBaseRsp(SendGroupTextMsgRsp baseRsp) {
        this.baseRsp = baseRsp;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SendGroupBattleMsgRsp other = (SendGroupBattleMsgRsp) o;
        // The argument is cast to this type, and equality delegates to the nested structs' own
        // equals through JceUtil, so both parts must match.
        return JceUtil.equals(groupBattleData, other.groupBattleData) &&
                JceUtil.equals(baseRsp, other.baseRsp);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow: it holds the same groupBattleData and baseRsp objects, so
            // changes to either nested struct are seen through both.
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Null parts are skipped, so a response with neither part set encodes as an empty struct.
        if (null != groupBattleData) {
            os.write(groupBattleData, 0);
        }
        if (null != baseRsp) {
            os.write(baseRsp, 1);
        }
    }
    /**
     * Static instances that serve only as type examples for readFrom's two struct reads; all
     * instances share them.
     */
    static GroupBattleData cache_groupBattleData = new GroupBattleData();
    static SendGroupTextMsgRsp cache_baseRsp = new SendGroupTextMsgRsp();

    @Override
    public void readFrom(JceInputStream is) {
        // With isRequire false a missing tag is not an error, and the stream decides what is
        // returned from the prototype it is given.
        groupBattleData = is.read(cache_groupBattleData, 0, false);
        baseRsp = is.read(cache_baseRsp, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(groupBattleData, "groupBattleData");
        jd.display(baseRsp, "baseRsp");
    }

    public String className() {
        return "hcg.SendGroupBattleMsgRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SendGroupBattleMsgRsp";
    }
}

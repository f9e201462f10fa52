/*
 * Wraps a single GroupBattleData at tag 0 of a JCE struct. The field is written only when non-null
 * and read back through a static template, and equals and hashCode depend on it alone.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * The group battle joined.
 */
public final class JoinGroupBattleRsp extends JceStruct implements Cloneable {

    public GroupBattleData groupBattleData = null;

    public JoinGroupBattleRsp() {
    }

    /**
     * Returns the stored reference, which is null until the field is set or read.
     */
    public GroupBattleData getGroupBattleData() {
        return groupBattleData;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        JoinGroupBattleRsp t = (JoinGroupBattleRsp) o;
        return JceUtil.equals(this.groupBattleData, t.groupBattleData);
    }

    @Override
    public int hashCode() {
        // With only one field, Arrays.hashCode gives 31 plus that field's hash, for example 31 + 7
        // = 38.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.groupBattleData)});
    }

    @Override
    public Object clone() {
        try {
            // The clone shares the same GroupBattleData object, because Object.clone copies
            // references only.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // When the field is null, tag 0 is omitted and the encoded struct has no tags.
        if (null != this.groupBattleData) {
            _os.write(this.groupBattleData, 0);
        }
    }

    /**
     * Static template that tells the stream which struct type to decode at tag 0; one instance
     * serves every read.
     */
    static GroupBattleData cache_groupBattleData;

    static {
        cache_groupBattleData = new GroupBattleData();
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.groupBattleData = _is.read(cache_groupBattleData, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.groupBattleData, "groupBattleData");
    }

    public String className() {
        return "hcg.JoinGroupBattleRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.JoinGroupBattleRsp";
    }
}

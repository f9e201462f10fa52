/*
 * Describes one game level as a flat JCE struct of ten fields under tags 0 through 9: level, type,
 * min, max, antes, times, matchAiTime, extData, matchUserSize and matchMaxTime. writeTo, readFrom
 * and display all walk the fields in that same tag order. Every int is always written, while
 * extData, the only string, is written only when it is non-null. All reads are optional, so an int
 * missing from the input keeps its current value. equals requires all ten fields to match.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class IndieGameLevel extends JceStruct implements Cloneable {
    public int antes = 0;
    /**
     * extData is the only reference field; it starts empty rather than null, so a default instance
     * still emits tag 7.
     */
    public String extData = "";
    public int level = 0;
    public int matchAiTime = 0;
    public int matchMaxTime = 0;
    public int matchUserSize = 0;
    public int max = 0;
    public int min = 0;
    public int times = 0;
    public int type = 0;

    public IndieGameLevel() {
    }

    /**
     * Takes its arguments in tag order rather than declaration order, so extData comes eighth and
     * matchUserSize ninth. For example, new IndieGameLevel(1, 2, 10, 100, 5, 3, 15, "", 4, 30)
     * sets min to 10, max to 100, matchUserSize to 4 and matchMaxTime to 30.
     */
    public IndieGameLevel(int level, int type, int min, int max, int antes, int times, int matchAiTime, String extData, int matchUserSize, int matchMaxTime) {
        this.level = level;
        this.type = type;
        this.min = min;
        this.max = max;
        this.antes = antes;
        this.times = times;
        this.matchAiTime = matchAiTime;
        this.extData = extData;
        this.matchUserSize = matchUserSize;
        this.matchMaxTime = matchMaxTime;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMin() {
        return this.min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return this.max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getAntes() {
        return this.antes;
    }

    public void setAntes(int antes) {
        this.antes = antes;
    }

    public int getTimes() {
        return this.times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getMatchAiTime() {
        return this.matchAiTime;
    }

    public void setMatchAiTime(int matchAiTime) {
        this.matchAiTime = matchAiTime;
    }

    public String getExtData() {
        return this.extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public int getMatchUserSize() {
        return this.matchUserSize;
    }

    public void setMatchUserSize(int matchUserSize) {
        this.matchUserSize = matchUserSize;
    }

    public int getMatchMaxTime() {
        return this.matchMaxTime;
    }

    public void setMatchMaxTime(int matchMaxTime) {
        this.matchMaxTime = matchMaxTime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        IndieGameLevel indieGameLevel = (IndieGameLevel) o;
        // Any single differing field makes two levels unequal, including extData, which is
        // compared through JceUtil's object overload.
        return JceUtil.equals(this.level, indieGameLevel.level) && JceUtil.equals(this.type, indieGameLevel.type) && JceUtil.equals(this.min, indieGameLevel.min) && JceUtil.equals(this.max, indieGameLevel.max) && JceUtil.equals(this.antes, indieGameLevel.antes) && JceUtil.equals(this.times, indieGameLevel.times) && JceUtil.equals(this.matchAiTime, indieGameLevel.matchAiTime) && JceUtil.equals((Object) this.extData, (Object) indieGameLevel.extData) && JceUtil.equals(this.matchUserSize, indieGameLevel.matchUserSize) && JceUtil.equals(this.matchMaxTime, indieGameLevel.matchMaxTime);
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 to 6 carry the first seven ints. Each tag here must match the tag read for the
        // same field in readFrom, or decoded values land in the wrong fields.
        jceOutputStream.write(this.level, 0);
        jceOutputStream.write(this.type, 1);
        jceOutputStream.write(this.min, 2);
        jceOutputStream.write(this.max, 3);
        jceOutputStream.write(this.antes, 4);
        jceOutputStream.write(this.times, 5);
        jceOutputStream.write(this.matchAiTime, 6);
        // A null extData leaves tag 7 absent, and tags 8 and 9 are still written after it.
        if (this.extData != null) {
            jceOutputStream.write(this.extData, 7);
        }
        jceOutputStream.write(this.matchUserSize, 8);
        jceOutputStream.write(this.matchMaxTime, 9);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the field's current value as the default for a missing tag, so
        // decoding into a fresh instance yields 0 for any absent int.
        this.level = jceInputStream.read(this.level, 0, false);
        this.type = jceInputStream.read(this.type, 1, false);
        this.min = jceInputStream.read(this.min, 2, false);
        this.max = jceInputStream.read(this.max, 3, false);
        this.antes = jceInputStream.read(this.antes, 4, false);
        this.times = jceInputStream.read(this.times, 5, false);
        this.matchAiTime = jceInputStream.read(this.matchAiTime, 6, false);
        // extData goes through readString, which takes no default, so its previous value is not
        // passed in.
        this.extData = jceInputStream.readString(7, false);
        this.matchUserSize = jceInputStream.read(this.matchUserSize, 8, false);
        this.matchMaxTime = jceInputStream.read(this.matchMaxTime, 9, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.level, "level");
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.min, "min");
        jceDisplayer.display(this.max, "max");
        jceDisplayer.display(this.antes, "antes");
        jceDisplayer.display(this.times, "times");
        jceDisplayer.display(this.matchAiTime, "matchAiTime");
        jceDisplayer.display(this.extData, "extData");
        jceDisplayer.display(this.matchUserSize, "matchUserSize");
        jceDisplayer.display(this.matchMaxTime, "matchMaxTime");
    }

    public String className() {
        return "hcg.IndieGameLevel";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.IndieGameLevel";
    }
}

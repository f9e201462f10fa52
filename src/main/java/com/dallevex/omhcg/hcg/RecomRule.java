/*
 * Holds a recommendation rule as a JCE struct with seven fields. writeTo and readFrom map those
 * fields to tags 0 to 6 and must keep that mapping in step. Two fields are strings, which are
 * omitted on write when null, and the other five are ints, which are always written. display
 * renders the fields for text output, and the accessors wrap the public fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RecomRule extends JceStruct implements Cloneable {
    static int cache_dataSource;
    /**
     * Starts as "" so that a default rule writes tag 0; a null value causes the tag to be skipped.
     */
    public String regOrigins = "";
    public int display = 0;
    public int minAppVerCode = 0;
    public int dataSource = 0;
    public int displayDelaySeconds = 0;
    public String rankIndexColor = "";
    /**
     * The tag is what peers match on, not the field position: this field uses tag 6 while
     * minAppVerCode uses tag 2, so reordering the declarations would not change the wire format.
     */
    public int maxAppVerCode = 0;

    public RecomRule() {
    }

    /**
     * Assigns every argument unchanged; any range check between minAppVerCode and maxAppVerCode is
     * left to callers.
     */
    public RecomRule(String regOrigins, int display, int minAppVerCode, int dataSource, int displayDelaySeconds, String rankIndexColor, int maxAppVerCode) {
        this.regOrigins = regOrigins;
        this.display = display;
        this.minAppVerCode = minAppVerCode;
        this.dataSource = dataSource;
        this.displayDelaySeconds = displayDelaySeconds;
        this.rankIndexColor = rankIndexColor;
        this.maxAppVerCode = maxAppVerCode;
    }

    /**
     * Returns false for null, then requires all seven fields to match in declaration order through
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        RecomRule rule = (RecomRule) o;
        return (JceUtil.equals((Object) this.regOrigins, (Object) rule.regOrigins)) && (JceUtil.equals(this.display, rule.display)) && (JceUtil.equals(this.minAppVerCode, rule.minAppVerCode)) && (JceUtil.equals(this.dataSource, rule.dataSource)) && (JceUtil.equals(this.displayDelaySeconds, rule.displayDelaySeconds)) && (JceUtil.equals((Object) this.rankIndexColor, (Object) rule.rankIndexColor)) && (JceUtil.equals(this.maxAppVerCode, rule.maxAppVerCode));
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

    /**
     * Object.clone makes a shallow copy, which is enough here because the fields are ints and
     * Strings; null comes back only if cloning is refused.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The int fields are written even when 0; regOrigins and rankIndexColor are written only when
     * non-null.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if (null != this.regOrigins) {
            stream.write(this.regOrigins, 0);
        }
        stream.write(this.display, 1);
        stream.write(this.minAppVerCode, 2);
        stream.write(this.dataSource, 3);
        stream.write(this.displayDelaySeconds, 4);
        if (null != this.rankIndexColor) {
            stream.write(this.rankIndexColor, 5);
        }
        stream.write(this.maxAppVerCode, 6);
    }

    /**
     * Every tag is optional on read; each int read gets the current field value as its fallback,
     * so fields missing from the stream stay as they were before readFrom.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        // readString gets no fallback, so unlike the int fields a missing tag 0 does not keep the
        // current regOrigins value.
        this.regOrigins = stream.readString(0, false);
        this.display = stream.read(this.display, 1, false);
        this.minAppVerCode = stream.read(this.minAppVerCode, 2, false);
        this.dataSource = stream.read(this.dataSource, 3, false);
        this.displayDelaySeconds = stream.read(this.displayDelaySeconds, 4, false);
        this.rankIndexColor = stream.readString(5, false);
        this.maxAppVerCode = stream.read(this.maxAppVerCode, 6, false);
    }

    /**
     * Writes the fields with their names into builder at the given indent level, in the same order
     * as the tags.
     */
    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.regOrigins, "regOrigins");
        displayer.display(this.display, "display");
        displayer.display(this.minAppVerCode, "minAppVerCode");
        displayer.display(this.dataSource, "dataSource");
        displayer.display(this.displayDelaySeconds, "displayDelaySeconds");
        displayer.display(this.rankIndexColor, "rankIndexColor");
        displayer.display(this.maxAppVerCode, "maxAppVerCode");
    }

    public String getRegOrigins() {
        return this.regOrigins;
    }

    public void setRegOrigins(String regOrigins) {
        this.regOrigins = regOrigins;
    }

    public int getDisplay() {
        return this.display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public int getMinAppVerCode() {
        return this.minAppVerCode;
    }

    public void setMinAppVerCode(int minAppVerCode) {
        this.minAppVerCode = minAppVerCode;
    }

    public int getDataSource() {
        return this.dataSource;
    }

    public void setDataSource(int dataSource) {
        this.dataSource = dataSource;
    }

    public int getDisplayDelaySeconds() {
        return this.displayDelaySeconds;
    }

    public void setDisplayDelaySeconds(int displayDelaySeconds) {
        this.displayDelaySeconds = displayDelaySeconds;
    }

    public String getRankIndexColor() {
        return this.rankIndexColor;
    }

    public void setRankIndexColor(String rankIndexColor) {
        this.rankIndexColor = rankIndexColor;
    }

    public int getMaxAppVerCode() {
        return this.maxAppVerCode;
    }

    public void setMaxAppVerCode(int maxAppVerCode) {
        this.maxAppVerCode = maxAppVerCode;
    }

    /**
     * A hard-coded name that must be changed by hand if the class moves.
     */
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RecomRule";
    }

    /**
     * The full name without the "com.dallevex.omhcg." prefix.
     */
    public String className() {
        return "hcg.RecomRule";
    }
}

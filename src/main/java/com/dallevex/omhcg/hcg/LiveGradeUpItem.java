/*
 * Describes one live grade item with a name, an icon string and an int liveLevel under tags 0, 1
 * and 2. The two strings start empty and are written only when non-null, while liveLevel is always
 * written. readFrom reads the strings with readString and reads the level with its current value
 * as the default.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LiveGradeUpItem extends JceStruct implements Cloneable {
    public String name = "";
    public String icon = "";
    public int liveLevel = 0;

    public LiveGradeUpItem() {
    }

    public LiveGradeUpItem(String name, String icon, int liveLevel) {
        this.name = name;
        this.icon = icon;
        this.liveLevel = liveLevel;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getLiveLevel() {
        return this.liveLevel;
    }

    public void setLiveLevel(int liveLevel) {
        this.liveLevel = liveLevel;
    }

    /**
     * Two items are equal when name, icon and liveLevel all match through JceUtil.equals; a null
     * argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            LiveGradeUpItem t = (LiveGradeUpItem) o;
            return JceUtil.equals((Object) this.name, (Object) t.name) && JceUtil.equals((Object) this.icon, (Object) t.icon) && JceUtil.equals(this.liveLevel, t.liveLevel);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Skipping null strings keeps write from receiving null; a setter can still assign null,
        // which then drops the tag.
        if (this.name != null) {
            _os.write(this.name, 0);
        }

        if (this.icon != null) {
            _os.write(this.icon, 1);
        }

        // liveLevel is encoded even when it is 0, so tag 2 is present in every encoded item.
        _os.write(this.liveLevel, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.name = _is.readString(0, false);
        this.icon = _is.readString(1, false);
        // The current liveLevel is the fallback if tag 2 is missing, so a fresh item reads 0.
        this.liveLevel = _is.read(this.liveLevel, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.name, "name");
        _ds.display(this.icon, "icon");
        _ds.display(this.liveLevel, "liveLevel");
    }

    public String className() {
        return "hcg.LiveGradeUpItem";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveGradeUpItem";
    }
}

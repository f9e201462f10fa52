/*
 * Bundles three nested JCE structs and an int into one JCE struct and converts it to and from the
 * tagged binary stream. writeTo writes bottle, user and energy under tags 0, 1 and 3 only when
 * they are not null, and always writes distance under tag 2. readFrom decodes the nested tags
 * using static template instances to name each struct type, and reads distance with its current
 * value as the default. display prints the four fields in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 打开漂流瓶响应
 */
public final class OpenBottleRsp extends JceStruct implements Cloneable {

    /**
     * The three struct fields start as null and stay out of the stream while null; distance is a
     * primitive and is always written.
     */
    public Bottle bottle = null;
    public UserInfo user = null;
    public int distance = 0;
    public UserEnergy energy = null;

    public OpenBottleRsp() {
    }

    /**
     * Stores the three struct references as passed, without copying them.
     */
    public OpenBottleRsp(Bottle bottle, UserInfo user, int distance, UserEnergy energy) {
        this.bottle = bottle;
        this.user = user;
        this.distance = distance;
        this.energy = energy;
    }

    public Bottle getBottle() {
        return bottle;
    }

    public void setBottle(Bottle bottle) {
        this.bottle = bottle;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public UserEnergy getEnergy() {
        return energy;
    }

    public void setEnergy(UserEnergy energy) {
        this.energy = energy;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        OpenBottleRsp t = (OpenBottleRsp) o;
        // Compares all four fields through JceUtil.equals; the three nested comparisons rely on
        // each struct's own equals.
        return (JceUtil.equals(bottle, t.bottle))
                && (JceUtil.equals(user, t.user))
                && (JceUtil.equals(distance, t.distance))
                && (JceUtil.equals(energy, t.energy));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Example: with only distance set to 5 and the structs null, the stream carries tag 2 alone.
     * Tags 0, 1 and 3 are absent, and no tag number shifts.
     */
    public void writeTo(JceOutputStream _os) {
        if (bottle != null) {
            _os.write(bottle, 0);
        }

        if (user != null) {
            _os.write(user, 1);
        }

        _os.write(distance, 2);
        if (energy != null) {
            _os.write(energy, 3);
        }
    }

    /**
     * Static templates that tell the stream which struct type to decode at tags 0, 1 and 3;
     * readFrom assigns what the stream returns, not these instances.
     */
    static Bottle cache_bottle = new Bottle();
    static UserInfo cache_user = new UserInfo();
    static UserEnergy cache_energy = new UserEnergy();

    public void readFrom(JceInputStream _is) {
        this.bottle = _is.read(cache_bottle, 0, false);
        this.user = _is.read(cache_user, 1, false);
        // Only distance gets a default from its own field; a missing tag 2 keeps the current
        // value.
        this.distance = _is.read(distance, 2, false);
        this.energy = _is.read(cache_energy, 3, false);
    }

    /**
     * Renders each field with its label at the given level, nested structs through JceDisplayer's
     * struct handling.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(bottle, "bottle");

        _ds.display(user, "user");

        _ds.display(distance, "distance");

        _ds.display(energy, "energy");
    }

    /**
     * Hard-coded names that stay the same if the class is renamed or moved.
     */
    public String className() {
        return "hcg.OpenBottleRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.OpenBottleRsp";
    }

}

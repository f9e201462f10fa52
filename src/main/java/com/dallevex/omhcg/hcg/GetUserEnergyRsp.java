/*
 * Wraps one UserEnergy struct as a JCE message on tag 0. writeTo writes the struct only when it is
 * non-null. readFrom decodes tag 0 with the static cache_energy instance as the type template. The
 * field starts null, so a default object encodes as an empty struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserEnergyRsp extends JceStruct implements Cloneable {

    public UserEnergy energy;

    public GetUserEnergyRsp() {
        energy = null;

    }

    public GetUserEnergyRsp(UserEnergy energy) {
        this.energy = energy;

    }

    public UserEnergy getEnergy() {
        return energy;
    }

    public void setEnergy(UserEnergy energy0) {
        this.energy = energy0;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        GetUserEnergyRsp t = (GetUserEnergyRsp) o;
        return (JceUtil.equals(energy, t.energy));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != energy) {
            _os.write(energy, 0);
        }
    }

    /**
     * Static and shared by all instances; used here only as the template argument to read.
     */
    static UserEnergy cache_energy = new UserEnergy();

    public void readFrom(JceInputStream _is) {
        // Tag 0 is not required, so a stream without it does not raise an error.
        energy = _is.read(cache_energy, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Prints the nested struct under the label energy at the given indent level.
        _ds.display(energy, "energy");
    }

    public String className() {
        return "hcg.GetUserEnergyRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetUserEnergyRsp";
    }
}

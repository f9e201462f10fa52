/*
 * Holds two int fields and a list of Integer values under tags 0, 1 and 2. writeTo emits both ints
 * and adds the list only when it is non-null, readFrom reads the list against a static template
 * list, and equals and display cover all three fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CellIdentify extends JceStruct implements Cloneable {

    // template list used when reading receiveLevels; its element tells the reader the element type
    static ArrayList<Integer> cacheReceiveLevels = new ArrayList<Integer>();

    static {
        // Runs once at class load, so the template list already holds its single element before
        // any readFrom uses it; the list is shared by all instances, so adding to it changes the
        // template for every reader.
        Integer defaultLevel = 0;
        cacheReceiveLevels.add(defaultLevel);
    }

    public int cellId = 0;

    public int killedNum = 0;

    /**
     * Null by default, unlike the numeric fields, so a fresh instance writes only tags 0 and 1.
     */
    public ArrayList<Integer> receiveLevels = null;


    public CellIdentify() {
    }

    public CellIdentify(int cellId, int killedNum, ArrayList<Integer> receiveLevels) {
        this.cellId = cellId;
        this.killedNum = killedNum;
        this.receiveLevels = receiveLevels;
    }

    public int getCellId() {
        return cellId;
    }

    public void setCellId(int cellId) {
        this.cellId = cellId;
    }

    public int getKilledNum() {
        return killedNum;
    }

    public void setKilledNum(int killedNum) {
        this.killedNum = killedNum;
    }

    public ArrayList<Integer> getReceiveLevels() {
        return receiveLevels;
    }

    public void setReceiveLevels(ArrayList<Integer> receiveLevels) {
        this.receiveLevels = receiveLevels;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CellIdentify t = (CellIdentify) o;
        return (JceUtil.equals(cellId, t.cellId))
                && (JceUtil.equals(killedNum, t.killedNum))
                && (JceUtil.equals((Object) receiveLevels, (Object) t.receiveLevels));
    }

    // no key fields are defined, so this only logs and returns 0
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow, so the receiveLevels list is shared and adding to one list
            // shows in the other.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(cellId, 0);
        _os.write(killedNum, 1);
        if (null != this.receiveLevels) {
            _os.write(receiveLevels, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        cellId = _is.read(cellId, 0, false);

        killedNum = _is.read(killedNum, 1, false);

        // The int reads above pass their current value as fallback and keep it when a tag is
        // absent; the list read passes the shared template instead.
        receiveLevels = (ArrayList<Integer>) _is.read((Object) cacheReceiveLevels, 2, false);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(cellId, "cellId");

        _ds.display(killedNum, "killedNum");

        _ds.display(receiveLevels, "receiveLevels");

    }


    public String className() {
        return "hcg.CellIdentify";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CellIdentify";
    }
}

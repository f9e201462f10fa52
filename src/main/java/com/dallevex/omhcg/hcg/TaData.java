/*
 * Carries one record of sixteen fields (ids, type codes, a start and end level, goods ids and
 * amounts, and a validity time) and moves it over the JCE binary protocol. writeTo emits each
 * field under a fixed tag from 0 to 15, and readFrom reads the same tags back in the same order,
 * so the two methods must change together. Numeric fields are always written, but the two strings
 * are left out when null. equals compares every field, hashCode returns a constant, and display
 * renders the fields as text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Instances are plain mutable beans: every field is public and also has a getter and setter pair,
 * and no setter checks its argument.
 */
public final class TaData extends JceStruct implements Cloneable {
    static int cache_allHaveGoodType;
    static int cache_goodType;
    /**
     * Numeric fields start at 0 and the strings at the empty string, so a default-constructed
     * instance writes every tag, including 2 and 11.
     */
    public int configId = 0;
    public int no = 0;
    public String name = "";
    public int taType = 0;
    public int configType = 0;
    public int isAllHaveAward = 0;
    public long allHaveGoodId = 0;
    public int allHaveGoodType = 0;
    public int allHaveAmount = 0;
    public int startLevel = 0;
    public int endLevel = 0;
    public String goodName = "";
    public long goodId = 0;
    public int goodType = 0;
    public int amount = 0;
    public long validityTime = 0;

    public TaData() {

    }

    /**
     * Assigns each argument directly with no validation. A null name or goodName is accepted and
     * makes writeTo omit tag 2 or 11.
     */
    public TaData(int configId, int no, String name, int taType, int configType, int isAllHaveAward, long allHaveGoodId, int allHaveGoodType, int allHaveAmount, int startLevel, int endLevel, String goodName, long goodId, int goodType, int amount, long validityTime) {
        this.configId = configId;
        this.no = no;
        this.name = name;
        this.taType = taType;
        this.configType = configType;
        this.isAllHaveAward = isAllHaveAward;
        this.allHaveGoodId = allHaveGoodId;
        this.allHaveGoodType = allHaveGoodType;
        this.allHaveAmount = allHaveAmount;
        this.startLevel = startLevel;
        this.endLevel = endLevel;
        this.goodName = goodName;
        this.goodId = goodId;
        this.goodType = goodType;
        this.amount = amount;
        this.validityTime = validityTime;
    }

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTaType() {
        return taType;
    }

    public void setTaType(int taType) {
        this.taType = taType;
    }

    public int getConfigType() {
        return configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public int getIsAllHaveAward() {
        return isAllHaveAward;
    }

    public void setIsAllHaveAward(int isAllHaveAward) {
        this.isAllHaveAward = isAllHaveAward;
    }

    public long getAllHaveGoodId() {
        return allHaveGoodId;
    }

    public void setAllHaveGoodId(long allHaveGoodId) {
        this.allHaveGoodId = allHaveGoodId;
    }

    public int getAllHaveGoodType() {
        return allHaveGoodType;
    }

    public void setAllHaveGoodType(int allHaveGoodType) {
        this.allHaveGoodType = allHaveGoodType;
    }

    public int getAllHaveAmount() {
        return allHaveAmount;
    }

    public void setAllHaveAmount(int allHaveAmount) {
        this.allHaveAmount = allHaveAmount;
    }

    public int getStartLevel() {
        return startLevel;
    }

    public void setStartLevel(int startLevel) {
        this.startLevel = startLevel;
    }

    public int getEndLevel() {
        return endLevel;
    }

    public void setEndLevel(int endLevel) {
        this.endLevel = endLevel;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public long getGoodId() {
        return goodId;
    }

    public void setGoodId(long goodId) {
        this.goodId = goodId;
    }

    public int getGoodType() {
        return goodType;
    }

    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public long getValidityTime() {
        return validityTime;
    }

    public void setValidityTime(long validityTime) {
        this.validityTime = validityTime;
    }

    /**
     * Returns false for null. Otherwise it compares the sixteen fields one by one with
     * JceUtil.equals and stops at the first mismatch.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        // The cast expects a TaData argument; an object of another type raises ClassCastException
        // here rather than yielding false.
        TaData t = (TaData) o;
        return JceUtil.equals(this.configId, t.configId) && JceUtil.equals(this.no, t.no) && JceUtil.equals(this.name, t.name) && JceUtil.equals(this.taType, t.taType) && JceUtil.equals(this.configType, t.configType) && JceUtil.equals(this.isAllHaveAward, t.isAllHaveAward) && JceUtil.equals(this.allHaveGoodId, t.allHaveGoodId) && JceUtil.equals(this.allHaveGoodType, t.allHaveGoodType) && JceUtil.equals(this.allHaveAmount, t.allHaveAmount) && JceUtil.equals(this.startLevel, t.startLevel) && JceUtil.equals(this.endLevel, t.endLevel) && JceUtil.equals(this.goodName, t.goodName) && JceUtil.equals(this.goodId, t.goodId) && JceUtil.equals(this.goodType, t.goodType) && JceUtil.equals(this.amount, t.amount) && JceUtil.equals(this.validityTime, t.validityTime);
    }

    /**
     * Every instance yields 0, and each call prints the stack trace of a freshly thrown exception.
     * Hashed collections therefore put all instances in one bucket, while equal objects still
     * share a hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Relies on Object.clone, which copies fields shallowly. Here that amounts to a full copy,
     * because every field is a primitive or an immutable String. The empty catch would leave null
     * as the result, but cloning is not refused while the class implements Cloneable.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream os) {
        // The tag numbers are the wire contract. readFrom and any peer decoding this struct must
        // use the same number for each field, so renumbering or reusing a tag breaks
        // compatibility.
        os.write(this.configId, 0);
        os.write(this.no, 1);
        // A null string is skipped rather than written, which leaves its tag absent from the
        // stream.
        if (this.name != null) {
            os.write(this.name, 2);
        }
        os.write(this.taType, 3);
        os.write(this.configType, 4);
        os.write(this.isAllHaveAward, 5);
        os.write(this.allHaveGoodId, 6);
        os.write(this.allHaveGoodType, 7);
        os.write(this.allHaveAmount, 8);
        os.write(this.startLevel, 9);
        os.write(this.endLevel, 10);
        if (this.goodName != null) {
            os.write(this.goodName, 11);
        }
        os.write(this.goodId, 12);
        os.write(this.goodType, 13);
        os.write(this.amount, 14);
        os.write(this.validityTime, 15);
    }

    public void readFrom(JceInputStream is) {
        // Each numeric read passes the field's current value as the fallback and false as the
        // required flag. A missing tag therefore leaves that field at its existing value instead
        // of raising an error.
        this.configId = is.read(this.configId, 0, false);
        this.no = is.read(this.no, 1, false);
        // readString takes no fallback, so unlike the numeric fields, name is always replaced by
        // whatever readString returns for tag 2.
        this.name = is.readString(2, false);
        this.taType = is.read(this.taType, 3, false);
        this.configType = is.read(this.configType, 4, false);
        this.isAllHaveAward = is.read(this.isAllHaveAward, 5, false);
        this.allHaveGoodId = is.read(this.allHaveGoodId, 6, false);
        this.allHaveGoodType = is.read(this.allHaveGoodType, 7, false);
        this.allHaveAmount = is.read(this.allHaveAmount, 8, false);
        this.startLevel = is.read(this.startLevel, 9, false);
        this.endLevel = is.read(this.endLevel, 10, false);
        this.goodName = is.readString(11, false);
        this.goodId = is.read(this.goodId, 12, false);
        this.goodType = is.read(this.goodType, 13, false);
        this.amount = is.read(this.amount, 14, false);
        this.validityTime = is.read(this.validityTime, 15, false);
    }

    /**
     * Appends each field and its label to sb through JceDisplayer, at the indentation depth given
     * by level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.configId, "configId");
        _os.display(this.no, "no");
        _os.display(this.name, "name");
        _os.display(this.taType, "taType");
        _os.display(this.configType, "configType");
        _os.display(this.isAllHaveAward, "isAllHaveAward");
        _os.display(this.allHaveGoodId, "allHaveGoodId");
        _os.display(this.allHaveGoodType, "allHaveGoodType");
        _os.display(this.allHaveAmount, "allHaveAmount");
        _os.display(this.startLevel, "startLevel");
        _os.display(this.endLevel, "endLevel");
        _os.display(this.goodName, "goodName");
        _os.display(this.goodId, "goodId");
        _os.display(this.goodType, "goodType");
        _os.display(this.amount, "amount");
        _os.display(this.validityTime, "validityTime");
    }

    /**
     * fullClassName below repeats the package path as a literal, so both strings need updating if
     * the class is renamed or moved.
     */
    public String className() {
        return "hcg.TaData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.TaData";
    }
}

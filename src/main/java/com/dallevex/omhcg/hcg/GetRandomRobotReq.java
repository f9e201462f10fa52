/*
 * Holds three int fields of a request (randomCount, sex, robot) and moves them to and from the JCE
 * binary format. writeTo emits them under tags 0, 1 and 2, and readFrom reads the same tags back
 * in the same order, so the two methods must change together when a field is added or renumbered.
 * display renders the fields as text for debugging, and className and fullClassName give the short
 * and package-qualified names of the struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRandomRobotReq extends JceStruct implements Cloneable {
    public int randomCount = 0;
    public int sex = 0;
    public int robot = 0;

    public GetRandomRobotReq() {
    }

    public GetRandomRobotReq(int randomCount, int sex, int robot) {
        this.randomCount = randomCount;
        this.sex = sex;
        this.robot = robot;
    }

    public int getRandomCount() {
        return randomCount;
    }

    public void setRandomCount(int randomCount) {
        this.randomCount = randomCount;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getRobot() {
        return robot;
    }

    public void setRobot(int robot) {
        this.robot = robot;
    }

    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }

        GetRandomRobotReq another = (GetRandomRobotReq) obj;
        return JceUtil.equals(randomCount, another.randomCount)
                && JceUtil.equals(sex, another.sex)
                && JceUtil.equals(robot, another.robot);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The tag number, not the field's place in the class, identifies each value in the output; for
     * example new GetRandomRobotReq(5, 1, 0) writes tag 0 = 5, tag 1 = 1 and tag 2 = 0.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(randomCount, 0);
        _os.write(sex, 1);
        _os.write(robot, 2);
    }

    static int cache_robot;

    /**
     * Each read passes the current field value as the fallback and false as the required flag, so
     * a tag missing from the input leaves that field unchanged; a fresh object reading input that
     * has only tag 0 keeps sex and robot at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.randomCount = _is.read(this.randomCount, 0, false);
        this.sex = _is.read(this.sex, 1, false);
        this.robot = _is.read(this.robot, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.randomCount, "randomCount");
        _ds.display(this.sex, "sex");
        _ds.display(this.robot, "robot");
    }

    /**
     * Short name with the hcg prefix, as opposed to the package-qualified name returned by
     * fullClassName.
     */
    public java.lang.String className() {
        return "hcg.GetRandomRobotReq";
    }

    public java.lang.String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetRandomRobotReq";
    }
}

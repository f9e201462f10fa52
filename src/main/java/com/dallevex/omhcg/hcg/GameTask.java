/*
 * Protocol struct with no fields. writeTo and readFrom move no data, display adds nothing, and any
 * two instances are equal with hash 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * A game task.
 */
public final class GameTask extends JceStruct implements Cloneable {

    public GameTask() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Returns null instead of an exception when cloning is refused.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    /**
     * Short protocol name; fullClassName below gives the Java class name.
     */
    public String className() {
        return "hcg.GameTask";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameTask";
    }
}

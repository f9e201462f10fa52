/*
 * Jce struct with no fields, so writeTo and readFrom move no data and display appends nothing.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * An invitation to a cross-room PK.
 */
public final class NoticeCrossPkInvita extends JceStruct implements Cloneable {

    public NoticeCrossPkInvita() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // With no state, equality reduces to the class check; all instances match.
        return true;
    }

    @Override
    public int hashCode() {
        // 0 for every instance keeps hashCode consistent with equals.
        return 0;
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy; CloneNotSupportedException turns into a null result.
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

    public String className() {
        // Short name without the com.duowan prefix.
        return "Show.NoticeCrossPkInvita";
    }

    public String fullClassName() {
        return "com.duowan.Show.NoticeCrossPkInvita";
    }
}

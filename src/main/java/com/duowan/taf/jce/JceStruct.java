/*
 * Abstract base that JceOutputStream.write(JceStruct, tag) calls back into through writeTo. The
 * package-private constants are the wire-type codes that head() places in the low four bits.
 */
package com.duowan.taf.jce;

/**
 * Base of every protocol struct. A struct writes its fields under their tags with writeTo, reads
 * them back with readFrom and prints them with display; toString gives the display text.
 */
public abstract class JceStruct implements java.io.Serializable {

    // Wire types: the low four bits of a field's head byte
    static final int BYTE = 0;
    static final int SHORT = 1;
    static final int INT = 2;
    static final int LONG = 3;
    static final int FLOAT = 4;
    static final int DOUBLE = 5;
    static final int STRING1 = 6;
    static final int STRING4 = 7;
    static final int MAP = 8;
    static final int LIST = 9;
    static final int STRUCT_BEGIN = 10;
    static final int STRUCT_END = 11;
    static final int ZERO_TAG = 12;
    static final int SIMPLE_LIST = 13;

    /**
     * Runs between the begin and end heads that JceOutputStream writes, so whatever it writes
     * lands inside the struct.
     */
    public abstract void writeTo(JceOutputStream _os);

    public abstract void readFrom(JceInputStream _is);

    /**
     * Prints the fields, one a line, indented by level. Structs that print nothing keep this.
     */
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Starts at level 0; with the default display the result is the empty string.
        display(sb, 0);
        return sb.toString();
    }
}

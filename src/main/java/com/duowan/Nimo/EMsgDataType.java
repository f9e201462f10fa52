/*
 * Defines a single singleton constant with value 0 and lets callers resolve it by that value or by
 * its name string.
 */
package com.duowan.Nimo;

public final class EMsgDataType
{
    public static final int COMM_CODE = 0;
    /**
     * One slot for the one constant; adding a constant also requires enlarging this array, or the
     * new constructor call throws during class initialization.
     */
    private static EMsgDataType[] instances = new EMsgDataType[1];

    public static final EMsgDataType COMM = new EMsgDataType(0, 0, "EMSGDATATYPE_COMM");

    private String name = new String();
    private int value;

    private EMsgDataType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    /**
     * Any value other than 0 finds no match.
     */
    public static EMsgDataType fromValue(int value) {
        for (int i = 0; i < instances.length; ++i) {
            if (instances[i].getValue() == value) {
                return instances[i];
            }
        }
        assert (false);
        return null;
    }

    public static EMsgDataType fromName(String name) {
        for (int i = 0; i < instances.length; ++i) {
            if (instances[i].toString().equals(name)) {
                return instances[i];
            }
        }
        assert (false);
        return null;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.name;
    }
}

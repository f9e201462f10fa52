/*
 * Defines two singleton constants whose values start at 1 while their array slots start at 0, with
 * lookups by value or by name.
 */
package com.duowan.Nimo;

public final class EIdType
{
    public static final int USER_ID_CODE = 1;
    public static final int GUID_CODE = 2;
    private static EIdType[] instances = new EIdType[2];

    public static final EIdType USER_ID = new EIdType(0, 1, "kUserId");

    public static final EIdType GUID = new EIdType(1, 2, "kGuid");

    /**
     * Always overwritten by the constructor's name argument.
     */
    private String name = new String();
    private int value;

    private EIdType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    /**
     * fromValue(2) checks slot 0 (value 1), then returns GUID from slot 1; fromValue(0) matches
     * nothing and returns null when assertions are disabled.
     */
    public static EIdType fromValue(int value) {
        for (int i = 0; i < instances.length; ++i) {
            if (instances[i].getValue() == value) {
                return instances[i];
            }
        }
        assert (false);
        return null;
    }

    public static EIdType fromName(String name) {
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

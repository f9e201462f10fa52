/*
 * Maps five client-type codes to singleton constants and back. Each value is a multiple of 100
 * while the index runs 0 to 4, so a constant's array position and its code differ.
 */
package com.duowan.Nimo;

public final class EClientType
{
    public static final int IOS_CODE = 100;
    public static final int ANDROID_CODE = 200;
    public static final int WIN_PHONE_CODE = 300;
    public static final int PC_CODE = 400;
    public static final int WEB_CODE = 500;
    /**
     * Slots 0 to 4 hold the constants in declaration order, filled by the constructor as class
     * initialization runs.
     */
    private static EClientType[] instances = new EClientType[5];

    public static final EClientType IOS = new EClientType(0, 100, "ClientTypeIos");

    public static final EClientType ANDROID = new EClientType(1, 200, "ClientTypeAndroid");

    public static final EClientType WIN_PHONE = new EClientType(2, 300, "ClientTypeWinPhone");


    public static final EClientType PC = new EClientType(3, 400, "ClientTypePc");

    public static final EClientType WEB = new EClientType(4, 500, "ClientTypeWeb");

    private String name = new String();
    private int value;

    private EClientType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    public static EClientType fromValue(int value) {
        // Compares against value, not index: fromValue(300) walks past slots 0 and 1 and returns
        // WIN_PHONE from slot 2, while a value such as 250 matches nothing and yields null when
        // assertions are off.
        for (int i = 0; i < instances.length; ++i) {
            if (instances[i].getValue() == value) {
                return instances[i];
            }
        }
        assert (false);
        return null;
    }

    public static EClientType fromName(String name) {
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

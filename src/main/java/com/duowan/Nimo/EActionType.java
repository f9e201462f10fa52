/*
 * Defines two named singleton constants, each pairing an int value with a name string, and looks
 * them up by either one through a static array that each constructor fills at its index.
 */
package com.duowan.Nimo;

public final class EActionType
{
    public static final int NO_ACT_CODE = 0;
    public static final int JUMP_CODE = 1;
    /**
     * Declared before the constants so the array exists when their constructors store into it
     * during class initialization; its length must equal the number of constants.
     */
    private static EActionType[] instances = new EActionType[2];

    public static final EActionType NO_ACT = new EActionType(0, 0, "ENoAct");

    public static final EActionType JUMP = new EActionType(1, 1, "EJump");

    private String name = new String();
    private int value;

    private EActionType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    public static EActionType fromValue(int value) {
        for (int i = 0; i < instances.length; ++i) {
            if (instances[i].getValue() == value) {
                return instances[i];
            }
        }
        assert (false);
        return null;
    }

    public static EActionType fromName(String name) {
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

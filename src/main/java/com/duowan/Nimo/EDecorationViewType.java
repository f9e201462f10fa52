/*
 * Defines three singleton constants whose index equals their value (0, 1, 2) and resolves them
 * from an int code or a name string through a static array.
 */
package com.duowan.Nimo;

public final class EDecorationViewType
{
    public static final int CUSTOMIZED_CODE = 0;
    public static final int TEXT_CODE = 1;
    public static final int ICON_CODE = 2;
    /**
     * Sized to exactly three; every slot must be filled, because the lookups call methods on each
     * element and a null slot would throw.
     */
    private static EDecorationViewType[] instances = new EDecorationViewType[3];

    public static final EDecorationViewType CUSTOMIZED = new EDecorationViewType(0, 0, "kDecorationViewTypeCustomized");

    public static final EDecorationViewType TEXT = new EDecorationViewType(1, 1, "kDecorationViewTypeText");

    public static final EDecorationViewType ICON = new EDecorationViewType(2, 2, "kDecorationViewTypeIcon");

    private String name = new String();
    private int value;

    private EDecorationViewType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    public static EDecorationViewType fromValue(int value) {
        for (int i = 0; i < instances.length; ++i) {
            if (instances[i].getValue() == value) {
                return instances[i];
            }
        }
        assert (false);
        return null;
    }

    /**
     * Compares with toString, which returns the name given in the constructor, so
     * fromName("kDecorationViewTypeIcon") returns ICON.
     */
    public static EDecorationViewType fromName(String name) {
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

/*
 * Defines a fixed set of two captcha delivery kinds. Each pairs an int wire value with a name, and
 * each can be looked up again by either one.
 */
package com.duowan.wup;

public final class CaptchaDeliverType
{

    /**
     * 0-短信 1-语音通话
     */
    public static final int SMS_VALUE = 0;
    public static final int CALL_VALUE = 1;
    /**
     * Must stay declared above SMS and CALL. Static initializers run in source order, and each
     * constructor stores itself at VALUES[index].
     */
    private static CaptchaDeliverType[] VALUES = new CaptchaDeliverType[2];

    /**
     * 短信
     */
    public static final CaptchaDeliverType SMS = new CaptchaDeliverType(0, SMS_VALUE, "SMS");

    /**
     * 语音通话
     */
    public static final CaptchaDeliverType CALL = new CaptchaDeliverType(1, CALL_VALUE, "CALL");

    private int value;
    private String name = new String();

    private CaptchaDeliverType(int index, int value, String name)
    {
        this.name = name;
        this.value = value;
        VALUES[index] = this;
    }

    /**
     * 通过值获得枚举
     */
    public static CaptchaDeliverType fromValue(int value)
    {
        // A linear scan: fromValue(1) returns CALL. An unknown value returns null, or throws
        // AssertionError when assertions are enabled.
        for (int i = 0; i < VALUES.length; i++)
        {
            if (VALUES[i].getValue() == value)
            {
                return VALUES[i];
            }
        }
        assert(false);
        return null;
    }

    public static CaptchaDeliverType fromName(String s)
    {
        for (int i = 0; i < VALUES.length; i++)
        {
            // A case-sensitive match on the name, so "SMS" matches and "sms" does not; a null s
            // matches nothing and yields null.
            if (VALUES[i].toString().equals(s))
            {
                return VALUES[i];
            }
        }
        assert(false);
        return null;
    }

    public int getValue()
    {
        return value;
    }

    public String toString()
    {
        return name;
    }

}

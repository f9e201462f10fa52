/*
 * Defines the SMS-sending business types as an enum-like class of eight int constants plus one
 * instance per constant, each holding the int value and its name. Each private constructor call
 * stores the new instance in a static array at its index. The two convert methods scan that array
 * to map an int value or a name back to the instance. The array is sized for exactly eight
 * instances, so adding a type also means growing it.
 */
package com.dallevex.omhcg.ui.login.wup;

/**
* 短信发送的应用类型
*/
public final class RegServSmsSendBizType
{

    /**
    * 注册
    */
    public static final int _REGISTER = 0;

    /**
    * 修改密码
    */
    public static final int _CHANGE_PASSWORD = 1;

    /**
    * 找回密码
    */
    public static final int _FIND_PASSWORD = 2;

    /**
    * 登录后绑定手机
    */
    public static final int _BIND_LOGIN_MOBILE = 3;

    /**
    * 登录后解绑手机
    */
    public static final int _UNBIND_LOGIN_MOBILE = 4;

    /**
    * 换绑手机
    */
    public static final int _CHANGE_BIND_LOGIN_MOBILE = 5;

    public static final int _RMBAN_BIND_LOGIN_MOBILE = 6;

    /**
    * 未登录绑定手机
    */
    public static final int _BIND_UNLOGIN_MOBILE = 7;

    // must be initialized before the instances below register themselves
    private static RegServSmsSendBizType[] __values = new RegServSmsSendBizType[8];

    /**
     * Index and value coincide for every instance, and each name matches its field name, so for
     * example REGISTER.toString() returns "REGISTER".
     */
    public static final RegServSmsSendBizType REGISTER = new RegServSmsSendBizType(0,_REGISTER,"REGISTER");
    public static final RegServSmsSendBizType CHANGE_PASSWORD = new RegServSmsSendBizType(1,_CHANGE_PASSWORD,"CHANGE_PASSWORD");
    public static final RegServSmsSendBizType FIND_PASSWORD = new RegServSmsSendBizType(2,_FIND_PASSWORD,"FIND_PASSWORD");
    public static final RegServSmsSendBizType BIND_LOGIN_MOBILE = new RegServSmsSendBizType(3,_BIND_LOGIN_MOBILE,"BIND_LOGIN_MOBILE");
    public static final RegServSmsSendBizType UNBIND_LOGIN_MOBILE = new RegServSmsSendBizType(4,_UNBIND_LOGIN_MOBILE,"UNBIND_LOGIN_MOBILE");
    public static final RegServSmsSendBizType CHANGE_BIND_LOGIN_MOBILE = new RegServSmsSendBizType(5, _CHANGE_BIND_LOGIN_MOBILE, "CHANGE_BIND_LOGIN_MOBILE");
    public static final RegServSmsSendBizType RMBAN_BIND_LOGIN_MOBILE = new RegServSmsSendBizType(6,_RMBAN_BIND_LOGIN_MOBILE, "RMBAN_BIND_LOGIN_MOBILE");
    public static final RegServSmsSendBizType BIND_UNLOGIN_MOBILE = new RegServSmsSendBizType(7,_BIND_UNLOGIN_MOBILE, "BIND_UNLOGIN_MOBILE");

    /**
     * Linear scan over all eight entries: convert(5) returns CHANGE_BIND_LOGIN_MOBILE, while a
     * value outside 0 to 7, such as 8, returns null.
     */
    public static RegServSmsSendBizType convert(int value) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].value() == value)
                return __values[i];
        }
        return null;
    }

    /**
     * Matches the exact, case-sensitive name, so convert("REGISTER") finds REGISTER, but
     * "register" or null returns null.
     */
    public static RegServSmsSendBizType convert(String name) {
        for (int i = 0; i < __values.length; i++) {
            if (__values[i].toString().equals(name))
                return __values[i];
        }
        return null;
    }

    public int value() {
        return __value;
    }

    public String toString() {
        return __T;
    }

    /**
     * Registers this instance in __values at index, so an index of 8 or more would throw
     * ArrayIndexOutOfBoundsException during class initialization.
     */
    private RegServSmsSendBizType(int index, int value, String desc)
    {
        __T = desc;
        __value = value;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}

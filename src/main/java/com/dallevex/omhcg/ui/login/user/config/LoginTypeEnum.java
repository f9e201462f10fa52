/*
 * Login channels, each carrying a numeric type and a lowercase name. The static getName(int) maps
 * a type number back to its name by scanning all constants.
 */
package com.dallevex.omhcg.ui.login.user.config;

public enum LoginTypeEnum {
    PHONE(1, "phone"),
    FACEBOOK(2, "facebook"),
    GOOGLE(3, "google"),
    TWITTER(4, "twitter"),
    INS(5, "instagram"),
    VK(6, "vk"),
    GUEST(7, "guest"),
    HUAWEI(8, "huawei")
    ;

    /**
     * Public and mutable on shared constants, so setType or setName changes the value for every
     * user of that constant in the process.
     */
    public int type;
    public String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    LoginTypeEnum(int type, String name) {
        this.type = type;
        this.name = name;
    }

    /**
     * Returns the first constant with a matching type, for example 5 gives "instagram". A number
     * with no match, such as 9, gives null.
     */
    public static String getName(int type) {
        for (LoginTypeEnum c : LoginTypeEnum.values()) {
            if (c.getType() == type) {
                return c.getName();
            }
        }
        return null;
    }
}

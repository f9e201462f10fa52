/*
 * Groups int codes for privilege kinds, such as avatar widget, medal and entry effect, as static
 * constants. It is not a Java enum and holds no state. The codes run 1 to 3 and then 9 to 16.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class PrivilegeTypeEnum implements Serializable {

    /**
     * 头像挂件
     */
    public static final int _AVATAR_WIDGET = 1;

    /**
     * 勋章
     */
    public static final int _MEDAL = 2;

    /**
     * 进场特效
     */
    public static final int _ENTRY_EFFECT = 3;

    /**
     * Spelling of the constant name is kept as is, since callers refer to it by this name.
     */
    public static final int _FANS_DEDAL = 9;

    public static final int _NAME_PLATE = 10;

    public static final int _BARRAGE = 11;

    public static final int _CHAT_BUBBLE = 12;

    public static final int _PERSONAL_BRAND = 13;

    public static final int _BACK_PIC = 14;

    public static final int _AVATAR_WIDGET_ACT = 15;

    /**
     * 徽章
     */
    public static final int _BADGE = 16;
}

/*
 * Holds the int constant for the user mark type, and defines _MASTER, equal to 1, as its only
 * value.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 用户角标类型
 */
public final class UserMarkTypeEnum implements Serializable {
    public static final int _MASTER = 1;
}

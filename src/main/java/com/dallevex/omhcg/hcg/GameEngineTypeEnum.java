/*
 * Integer codes 1 to 5 naming engine kinds, in order _LUA, _H5, _LAYA, _COCOS and _EGRET.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class GameEngineTypeEnum implements Serializable {

    public static final int _LUA = 1;

    public static final int _H5 = 2;

    public static final int _LAYA = 3;

    public static final int _COCOS = 4;

    public static final int _EGRET = 5;
}

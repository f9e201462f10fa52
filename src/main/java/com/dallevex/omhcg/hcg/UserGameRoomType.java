/*
 * Integer codes for room type, numbered 0 to 2: _FOUR_P, _TWO_VS_TWO and _ONE_VS_OEN.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 房间类型
 */

public final class UserGameRoomType implements Serializable {

    public static final int _FOUR_P = 0;
    public static final int _TWO_VS_TWO = 1;
    public static final int _ONE_VS_OEN = 2;

}

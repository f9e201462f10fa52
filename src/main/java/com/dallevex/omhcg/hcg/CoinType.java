/*
 * Holds fixed int codes for currency kinds, such as gold at 1, candy at 2 and diamond at 7; the
 * values run from 1 to 11 but skip 9, so they do not form a dense range.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 功能: 货币类型定义
 */
public final class CoinType implements Serializable {

    /** 
     * 金币
     */ 
    public static final int _GOLD = 1;

    /** 
     * 糖果
     */ 
    public static final int _CANDY = 2;

    /** 
     *UNO点券
     */ 
    public static final int _UNO = 3;

    /** 
     *UNO彩蛋
     */ 
    public static final int _UNO_EGG = 4;

    public static final int _BRANCH = 5;

    /** 
     *锤子
     */ 
    public static final int _MALLET = 6;

    /** 
     *钻石
     */
    public static final int _DIAMOND = 7;

    public static final int _DOMINO_CUP = 8;

    /** 
     * 平分券
     */
    public static final int _DIVIDE = 10;
    
    public static final int _DOMINO_EXP = 11;
}

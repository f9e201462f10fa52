/*
 * Enum-style table of twenty system message kinds, each pairing a fixed int code with its name.
 * Building each constant stores it in a shared array, and the two convert methods scan that array
 * by name or by code. Lookups are linear over all twenty slots. A miss returns null, failing the
 * assert first only when assertions are enabled.
 */
package com.duowan.Nimo;

public final class ESysMsgType
{
    // enum definition
    public static final int _kChangePswd = 1;
    public static final int _kBindPhone = 2;
    public static final int _kPlatForbid = 3;
    public static final int _kRoomForbid = 4;
    public static final int _kLiveForbid = 5;
    /**
     * Codes jump from 5 to 7; no constant has code 6, so convert(6) returns null.
     */
    public static final int _kGM = 7;
    public static final int _kGoldGrant = 8;
    public static final int _kGoldDeduct = 9;
    public static final int _kDiamondGrant = 10;
    public static final int _kDiamondDeduct = 11;
    public static final int _kGemGrant = 12;
    public static final int _kGemDeduct = 13;
    public static final int _kCommissionChg = 14;
    public static final int _kResetName = 15;
    public static final int _kResetIcon = 16;
    public static final int _kResetLiveNotice = 17;
    public static final int _kResetRoomName = 18;
    public static final int _kGemToCommission = 19;
    public static final int _kCoAnchorCommissionChg = 20;
    public static final int _kCoCommissionChg = 21;
    /**
     * The length must equal the number of constants below. A larger array leaves null slots that
     * make convert throw NullPointerException when it reaches them. A smaller one makes a
     * constructor throw ArrayIndexOutOfBoundsException at class load. It is declared first because
     * static initialisers run in source order.
     */
    private static ESysMsgType[] __members = new ESysMsgType[20];
    /**
     * Slot indexes run 0 to 19 in declaration order and are independent of the code; kGM sits in
     * slot 5 but has code 7.
     */
    public static final ESysMsgType kChangePswd = new ESysMsgType(0, _kChangePswd, "kChangePswd");
    public static final ESysMsgType kBindPhone = new ESysMsgType(1, _kBindPhone, "kBindPhone");
    public static final ESysMsgType kPlatForbid = new ESysMsgType(2, _kPlatForbid, "kPlatForbid");
    public static final ESysMsgType kRoomForbid = new ESysMsgType(3, _kRoomForbid, "kRoomForbid");
    public static final ESysMsgType kLiveForbid = new ESysMsgType(4, _kLiveForbid, "kLiveForbid");
    public static final ESysMsgType kGM = new ESysMsgType(5, _kGM, "kGM");
    public static final ESysMsgType kGoldGrant = new ESysMsgType(6, _kGoldGrant, "kGoldGrant");
    public static final ESysMsgType kGoldDeduct = new ESysMsgType(7, _kGoldDeduct, "kGoldDeduct");
    public static final ESysMsgType kDiamondGrant = new ESysMsgType(8, _kDiamondGrant, "kDiamondGrant");
    public static final ESysMsgType kDiamondDeduct = new ESysMsgType(9, _kDiamondDeduct, "kDiamondDeduct");
    public static final ESysMsgType kGemGrant = new ESysMsgType(10, _kGemGrant, "kGemGrant");
    public static final ESysMsgType kGemDeduct = new ESysMsgType(11, _kGemDeduct, "kGemDeduct");
    public static final ESysMsgType kCommissionChg = new ESysMsgType(12, _kCommissionChg, "kCommissionChg");
    public static final ESysMsgType kResetName = new ESysMsgType(13, _kResetName, "kResetName");
    public static final ESysMsgType kResetIcon = new ESysMsgType(14, _kResetIcon, "kResetIcon");
    public static final ESysMsgType kResetLiveNotice = new ESysMsgType(15, _kResetLiveNotice, "kResetLiveNotice");
    public static final ESysMsgType kResetRoomName = new ESysMsgType(16, _kResetRoomName, "kResetRoomName");
    public static final ESysMsgType kGemToCommission = new ESysMsgType(17, _kGemToCommission, "kGemToCommission");
    public static final ESysMsgType kCoAnchorCommissionChg = new ESysMsgType(18, _kCoAnchorCommissionChg, "kCoAnchorCommissionChg");
    public static final ESysMsgType kCoCommissionChg = new ESysMsgType(19, _kCoCommissionChg, "kCoCommissionChg");

    // getValue
    public int value()
    {
        return __value;
    }

    // convert to string
    public String toString()
    {
        return __name;
    }

    // get value by input name
    public static ESysMsgType convert(String __name)
    {
        // Case-sensitive exact match against the stored name: "kGM" finds kGM but "kgm" finds
        // nothing. A null argument never equals a name, so it also ends in null.
        for(int i = 0; i < __members.length; ++i)
        {
            if(__members[i].toString().equals(__name))
            {
                return __members[i];
            }
        }
        assert false;
        return null;
    }

    // get enum value by input value
    public static ESysMsgType convert(int __value)
    {
        // The scan stops at the first slot whose code equals the argument. Codes are unique here,
        // so slot order does not change the result.
        for(int i = 0; i < __members.length; ++i)
        {
            if(__members[i].value() == __value)
            {
                return __members[i];
            }
        }
        assert false;
        return null;
    }

    // private constructor
    private ESysMsgType (int index, int __value, String __name)
    {
        this.__name = __name;
        this.__value = __value;
        __members[index] = this;
    }

    private int __value;
    private String __name = new String();
}

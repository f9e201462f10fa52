/*
 * Maps the service's numeric response codes to named singleton instances, so a raw int from a
 * reply can be turned into an object with a readable name and back again. The int constants sit in
 * hundreds bands: general 0–7, auth 101–105, presenter 201–203, message 301–302, prop list
 * 400–402, pay 500–523, room user 600–609, match round 700–701 and resend 800. Each instance's
 * private constructor stores itself in the static instances array at the slot it is given.
 * fromCode and fromName scan that array linearly, so every slot has to be filled before either
 * lookup runs.
 */
package com.duowan.Nimo;

public final class NimoRspCode
{
    /**
     * Each of the 58 int values in this class is distinct and belongs to exactly one instance
     * below, so fromCode can stop at the first match.
     */
    public final static int CODE_OK = 0;    /// OK
    public final static int CODE_FAILED = 1;///< 泛错误
    public final static int CODE_NOTFOUND = 2;///< 未找到对应数据
    public final static int CODE_UNKNOWN = 3;
    public final static int CODE_DB_FAILED = 4;///< 数据库操作失败
    public final static int CODE_REDIS_FAILED = 5;///< redis操作失败
    public final static int CODE_PARAMETER_ERR = 6;///< 请求参数错误
    public final static int CODE_OVERFREQUENCY = 7;///< 超频请求
//authintication
    public final static int CODE_AUTH_ERR = 101;///< 泛鉴权错误
    public final static int CODE_INVALID_USER = 102;///< 无效用户
    public final static int CODE_UDBTOKEN_ERR = 103;///< UDBToken不对
    public final static int CODE_UDBTOKEN_EXPIRED = 104;///< UDBToken过期
    public final static int CODE_AUTH_UDBBANED = 105;///< UDBBAN
//presenter action of room
    public final static int CODE_PRESENTER_AUTH_ERR = 201;///< 主播身份错误
    public final static int CODE_MASTEROFFLINE = 202;///< master 不在线
    public final static int CODE_AUTH_FORBID = 203;///< 用户forbid
//message
    public final static int CODE_MESSAGE_BAN = 301;///< 被禁言
    public final static int CODE_MESSAGE_BLAKLIST = 302;///<被拉黑

//props list
    public final static int CODE_PROP_LIST_OK = 400;
    public final static int CODE_PROP_LIST_EXIST = 401;
    public final static int CODE_PROP_LIST_NOTEXIST = 402;


//PayRespCode
    public final static int CODE_PAYRESPCODE_OK = 500;
    public final static int CODE_PAYRESPCODE_CONFIRM = 501;
    public final static int CODE_PAYRESPCODE_FAIL = 502;
    public final static int CODE_PAYRESPCODE_NOTENOUGHMONEY = 503;///< 余额不足
    public final static int CODE_PAYRESPCODE_CLOSE = 504;///< 支付关闭中
    public final static int CODE_PAYRESPCODE_PAYINFORETURN = 505;
    public final static int CODE_PAYRESPCODE_INVAILDTYPE = 506; ///< 类型无效
    public final static int CODE_PAYRESPCODE_OVERLIMIT = 507;
    public final static int CODE_PAYRESPCODE_UDB = 508;
    public final static int CODE_PAYRESPCODE_ANTIBRUSH = 509;///< 刷单
    public final static int CODE_PAYRESPCODE_PARAM = 510;///< 参数问题
    public final static int CODE_PAYRESPCODE_ACCOUNTDJ = 511;///< 账户冻结
    public final static int CODE_PAYRESPCODE_OVERFREQUENCY = 512;///< 支付频率过高
    public final static int CODE_PAYRESPCODE_OVERTOTALLIMIT = 513; ///< 总额度超限
    public final static int CODE_PAYRESPCODE_ORDEREXIST = 514;///< 订单已经存在
    public final static int CODE_PAYRESPCODE_INBACKLIST = 515;
    public final static int CODE_PAYRESPCODE_MYSQL = 516; ///< mysql 问题
    public final static int CODE_PAYRESPCODE_REDIS = 517; ///< redis 问题
    public final static int CODE_PAYRESPCODE_UNKNOWN = 518;
    public final static int CODE_PAYRESPCODE_SYSTEM_BUSY = 519; ///< 系统繁忙
    public final static int CODE_PAYRESPCODE_GENORDERFAIL = 520;
    public final static int CODE_PAYRESPCODE_PROPSTATUS = 521;

    public final static int CODE_PAYRESPCODE_PAYHTTPTIMEOUT = 522;// pay 服务器http超时
    public final static int CODE_PAYRESPCODE_PRESENTERWRONG = 523;



    //user action of room.
    public final static int CODE_USER_NOTROOMER = 600;///< 非rooms user
    public final static int CODE_USER_BOXTASK_STATE = 601;///< 状态不对
    public final static int CODE_USER_BOXTASK_BOXNOTEXIST = 602;///< 宝箱不存在
    public final static int CODE_USER_BOXTASK_TIME = 603;
    public final static int CODE_USER_BOXTASK_STAT = 604;///< 统计问题
    public final static int CODE_USER_BOXTASK_GENORDERFAIL = 605;///< 生成订单异常
    public final static int CODE_USER_BOXTASK_JSERVER_TIMEOUT = 606;///< 处理超时
    public final static int CODE_USER_BOXTASK_GETCOINFAIL = 607;///< 获取币面额逻辑异常
    public final static int CODE_USER_BOXTASK_GETCOINF_JSERVERFAIL = 608;///< 获取币额度时, 计算逻辑异常
    public final static int CODE_USER_BOXTASK_EXCEED_MAXNUM = 609;///< 宝箱领取次数达到上限


    /**
     * 700, 701 and 800 each form a group of one value, but each still needs its own instance slot:
     * 55, 56 and 57.
     */
    public final static int CODE_NO_MATCHROUND = 700;

    public final static int CODE_MATCHROUND_ERROR = 701;

    ///< 消息是重发的
    public final static int CODE_MSG_RESENT = 800;

    // must be initialized before the instances below, whose constructors register into it
    private static NimoRspCode[] instances = new NimoRspCode[58];

    /**
     * The first argument is the slot in instances, not the wire code. Slots run from 0 to 57 in
     * declaration order, while the codes are the sparse values above; for example, AUTH_ERR sits
     * in slot 8 with code 101.
     */
    public static final NimoRspCode OK = new NimoRspCode(0, CODE_OK, "kMRC_OK");
    public static final NimoRspCode FAILED = new NimoRspCode(1, CODE_FAILED, "kMRC_FAILED");
    public static final NimoRspCode NOTFOUND = new NimoRspCode(2, CODE_NOTFOUND, "kMRC_NOTFOUND");
    public static final NimoRspCode UNKNOWN = new NimoRspCode(3, CODE_UNKNOWN, "kMRC_UNKNOWN");
    public static final NimoRspCode DB_FAILED = new NimoRspCode(4, CODE_DB_FAILED, "kMRC_DB_FAILED");
    public static final NimoRspCode REDIS_FAILED = new NimoRspCode(5, CODE_REDIS_FAILED, "kMRC_REDIS_FAILED");
    public static final NimoRspCode PARAMETER_ERR = new NimoRspCode(6, CODE_PARAMETER_ERR, "kMRC_PARAMETER_ERR");
    public static final NimoRspCode OVERFREQUENCY = new NimoRspCode(7, CODE_OVERFREQUENCY, "kMRC_OVERFREQUENCY");
    public static final NimoRspCode AUTH_ERR = new NimoRspCode(8, CODE_AUTH_ERR, "kMRC_AUTH_ERR");
    public static final NimoRspCode INVALID_USER = new NimoRspCode(9, CODE_INVALID_USER, "kMRC_INVALID_USER");
    public static final NimoRspCode UDBTOKEN_ERR = new NimoRspCode(10, CODE_UDBTOKEN_ERR, "kMRC_UDBTOKEN_ERR");
    public static final NimoRspCode UDBTOKEN_EXPIRED = new NimoRspCode(11, CODE_UDBTOKEN_EXPIRED, "kMRC_UDBTOKEN_EXPIRED");
    public static final NimoRspCode AUTH_UDBBANED = new NimoRspCode(12, CODE_AUTH_UDBBANED, "kMRC_AUTH_UDBBANED");
    public static final NimoRspCode PRESENTER_AUTH_ERR = new NimoRspCode(13, CODE_PRESENTER_AUTH_ERR, "kMRC_PRESENTER_AUTH_ERR");
    public static final NimoRspCode MASTEROFFLINE = new NimoRspCode(14, CODE_MASTEROFFLINE, "kMRC_MASTEROFFLINE");
    public static final NimoRspCode AUTH_FORBID = new NimoRspCode(15, CODE_AUTH_FORBID, "kMRC_AUTH_FORBID");
    public static final NimoRspCode MESSAGE_BAN = new NimoRspCode(16, CODE_MESSAGE_BAN, "kMRC_MESSAGE_BAN");
    /**
     * The name string keeps the spelling BLAKLIST while the field is MESSAGE_BLACKLIST, so
     * fromName matches only "kMRC_MESSAGE_BLAKLIST" for this entry.
     */
    public static final NimoRspCode MESSAGE_BLACKLIST = new NimoRspCode(17, CODE_MESSAGE_BLAKLIST, "kMRC_MESSAGE_BLAKLIST");
    public static final NimoRspCode PROP_LIST_OK = new NimoRspCode(18, CODE_PROP_LIST_OK, "kMRC_PROP_LIST_OK");
    public static final NimoRspCode PROP_LIST_EXIST = new NimoRspCode(19, CODE_PROP_LIST_EXIST, "kMRC_PROP_LIST_EXIST");
    public static final NimoRspCode PROP_LIST_NOTEXIST = new NimoRspCode(20, CODE_PROP_LIST_NOTEXIST, "kMRC_PROP_LIST_NOTEXIST");
    public static final NimoRspCode PAYRESPCODE_OK = new NimoRspCode(21, CODE_PAYRESPCODE_OK, "kMRC_PAYRESPCODE_OK");
    public static final NimoRspCode PAYRESPCODE_CONFIRM = new NimoRspCode(22, CODE_PAYRESPCODE_CONFIRM, "kMRC_PAYRESPCODE_CONFIRM");
    public static final NimoRspCode PAYRESPCODE_FAIL = new NimoRspCode(23, CODE_PAYRESPCODE_FAIL, "kMRC_PAYRESPCODE_FAIL");
    public static final NimoRspCode PAYRESPCODE_NOTENOUGHMONEY = new NimoRspCode(24, CODE_PAYRESPCODE_NOTENOUGHMONEY, "kMRC_PAYRESPCODE_NOTENOUGHMONEY");
    public static final NimoRspCode PAYRESPCODE_CLOSE = new NimoRspCode(25, CODE_PAYRESPCODE_CLOSE, "kMRC_PAYRESPCODE_CLOSE");
    public static final NimoRspCode PAYRESPCODE_PAYINFORETURN = new NimoRspCode(26, CODE_PAYRESPCODE_PAYINFORETURN, "kMRC_PAYRESPCODE_PAYINFORETURN");
    public static final NimoRspCode PAYRESPCODE_INVAILDTYPE = new NimoRspCode(27, CODE_PAYRESPCODE_INVAILDTYPE, "kMRC_PAYRESPCODE_INVAILDTYPE");
    public static final NimoRspCode PAYRESPCODE_OVERLIMIT = new NimoRspCode(28, CODE_PAYRESPCODE_OVERLIMIT, "kMRC_PAYRESPCODE_OVERLIMIT");
    public static final NimoRspCode PAYRESPCODE_UDB = new NimoRspCode(29, CODE_PAYRESPCODE_UDB, "kMRC_PAYRESPCODE_UDB");
    public static final NimoRspCode PAYRESPCODE_ANTIBRUSH = new NimoRspCode(30, CODE_PAYRESPCODE_ANTIBRUSH, "kMRC_PAYRESPCODE_ANTIBRUSH");
    public static final NimoRspCode PAYRESPCODE_PARAM = new NimoRspCode(31, CODE_PAYRESPCODE_PARAM, "kMRC_PAYRESPCODE_PARAM");
    public static final NimoRspCode PAYRESPCODE_ACCOUNTDJ = new NimoRspCode(32, CODE_PAYRESPCODE_ACCOUNTDJ, "kMRC_PAYRESPCODE_ACCOUNTDJ");
    public static final NimoRspCode PAYRESPCODE_OVERFREQUENCY = new NimoRspCode(33, CODE_PAYRESPCODE_OVERFREQUENCY, "kMRC_PAYRESPCODE_OVERFREQUENCY");
    public static final NimoRspCode PAYRESPCODE_OVERTOTALLIMIT = new NimoRspCode(34, CODE_PAYRESPCODE_OVERTOTALLIMIT, "kMRC_PAYRESPCODE_OVERTOTALLIMIT");
    public static final NimoRspCode PAYRESPCODE_ORDEREXIST = new NimoRspCode(35, CODE_PAYRESPCODE_ORDEREXIST, "kMRC_PAYRESPCODE_ORDEREXIST");
    public static final NimoRspCode PAYRESPCODE_INBACKLIST = new NimoRspCode(36, CODE_PAYRESPCODE_INBACKLIST, "kMRC_PAYRESPCODE_INBACKLIST");
    public static final NimoRspCode PAYRESPCODE_MYSQL = new NimoRspCode(37, CODE_PAYRESPCODE_MYSQL, "kMRC_PAYRESPCODE_MYSQL");
    public static final NimoRspCode PAYRESPCODE_REDIS = new NimoRspCode(38, CODE_PAYRESPCODE_REDIS, "kMRC_PAYRESPCODE_REDIS");
    public static final NimoRspCode PAYRESPCODE_UNKNOWN = new NimoRspCode(39, CODE_PAYRESPCODE_UNKNOWN, "kMRC_PAYRESPCODE_UNKNOWN");
    public static final NimoRspCode PAYRESPCODE_SYSTEM_BUSY = new NimoRspCode(40, CODE_PAYRESPCODE_SYSTEM_BUSY, "kMRC_PAYRESPCODE_SYSTEM_BUSY");
    public static final NimoRspCode PAYRESPCODE_GENORDERFAIL = new NimoRspCode(41, CODE_PAYRESPCODE_GENORDERFAIL, "kMRC_PAYRESPCODE_GENORDERFAIL");
    public static final NimoRspCode PAYRESPCODE_PROPSTATUS = new NimoRspCode(42, CODE_PAYRESPCODE_PROPSTATUS, "kMRC_PAYRESPCODE_PROPSTATUS");
    public static final NimoRspCode PAYRESPCODE_PAYHTTPTIMEOUT = new NimoRspCode(43, CODE_PAYRESPCODE_PAYHTTPTIMEOUT, "kMRC_PAYRESPCODE_PAYHTTPTIMEOUT");
    public static final NimoRspCode PAYRESPCODE_PRESENTERWRONG = new NimoRspCode(44, CODE_PAYRESPCODE_PRESENTERWRONG, "kMRC_PAYRESPCODE_PRESENTERWRONG");
    public static final NimoRspCode USER_NOTROOMER = new NimoRspCode(45, CODE_USER_NOTROOMER, "kMRC_USER_NOTROOMER");
    public static final NimoRspCode USER_BOXTASK_STATE = new NimoRspCode(46, CODE_USER_BOXTASK_STATE, "kMRC_USER_BOXTASK_STATE");
    public static final NimoRspCode USER_BOXTASK_BOXNOTEXIST = new NimoRspCode(47, CODE_USER_BOXTASK_BOXNOTEXIST, "kMRC_USER_BOXTASK_BOXNOTEXIST");
    public static final NimoRspCode USER_BOXTASK_TIME = new NimoRspCode(48, CODE_USER_BOXTASK_TIME, "kMRC_USER_BOXTASK_TIME");
    public static final NimoRspCode USER_BOXTASK_STAT = new NimoRspCode(49, CODE_USER_BOXTASK_STAT, "kMRC_USER_BOXTASK_STAT");
    public static final NimoRspCode USER_BOXTASK_GENORDERFAIL = new NimoRspCode(50, CODE_USER_BOXTASK_GENORDERFAIL, "kMRC_USER_BOXTASK_GENORDERFAIL");
    public static final NimoRspCode USER_BOXTASK_JSERVER_TIMEOUT = new NimoRspCode(51, CODE_USER_BOXTASK_JSERVER_TIMEOUT, "kMRC_USER_BOXTASK_JSERVER_TIMEOUT");
    public static final NimoRspCode USER_BOXTASK_GETCOINFAIL = new NimoRspCode(52, CODE_USER_BOXTASK_GETCOINFAIL, "kMRC_USER_BOXTASK_GETCOINFAIL");
    public static final NimoRspCode USER_BOXTASK_GETCOINF_JSERVERFAIL = new NimoRspCode(53, CODE_USER_BOXTASK_GETCOINF_JSERVERFAIL, "kMRC_USER_BOXTASK_GETCOINF_JSERVERFAIL");
    public static final NimoRspCode USER_BOXTASK_EXCEED_MAXNUM = new NimoRspCode(54, CODE_USER_BOXTASK_EXCEED_MAXNUM, "kMRC_USER_BOXTASK_EXCEED_MAXNUM");
    public static final NimoRspCode NO_MATCHROUND = new NimoRspCode(55, CODE_NO_MATCHROUND, "kMRC_NO_MATCHROUND");
    public static final NimoRspCode MATCHROUND_ERROR = new NimoRspCode(56, CODE_MATCHROUND_ERROR, "kMRC_MATCHROUND_ERROR");
    /**
     * Slot 57 is the last index of the 58-element array. A new code needs the array length raised
     * and the next free slot; otherwise class initialization fails with an
     * ArrayIndexOutOfBoundsException from the constructor.
     */
    public static final NimoRspCode MSG_RESENT = new NimoRspCode(57, CODE_MSG_RESENT, "kMRC_MSG_RESENT");

    /**
     * The empty-string default is always overwritten, because every declaration above passes a
     * name to the constructor.
     */
    private String name = new String();
    private int code;

    /**
     * Registration is a side effect of construction. Two declarations sharing an index would leave
     * only the later one reachable by lookup, and an index nobody uses would leave a null slot.
     */
    private NimoRspCode(int index, int code, String name)
    {
        this.name = name;
        this.code = code;
        instances[index] = this;
    }

    public int getCode() {
        return code;
    }

    /**
     * Scans all 58 slots in order. For example, fromCode(503) walks slots 0 through 24 and returns
     * PAYRESPCODE_NOTENOUGHMONEY.
     */
    public static NimoRspCode fromCode(int code)
    {
        for (int i = 0; i < instances.length; i++) {
            // Depends on every slot being filled, because a null slot reached before the match
            // throws NullPointerException here.
            if (instances[i].getCode() == code) return instances[i];
        }

        // For a code with no instance, such as 9, assertions enabled with -ea raise
        // AssertionError. Without them the method returns null, so callers have to handle null.
        assert false;
        return null;
    }

    /**
     * Matches the kMRC_-prefixed string given to the constructor, case-sensitively through
     * String.equals, not the Java field name. fromName("kMRC_OK") returns OK, but fromName("OK")
     * matches nothing.
     */
    public static NimoRspCode fromName(String name)
    {
        for (int i = 0; i < instances.length; i++) {
            // A null argument never matches, because equals is called on the stored name with the
            // argument passed in.
            if (instances[i].toString().equals(name)) return instances[i];
        }

        // A miss behaves as in fromCode: AssertionError under -ea, and null otherwise.
        assert false;
        return null;
    }

    /**
     * Returns the same string fromName compares against, so fromName(x.toString()) gives back x
     * for every instance.
     */
    public String toString()
    {
        return this.name;
    }
}

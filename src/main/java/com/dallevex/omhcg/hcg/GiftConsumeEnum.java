/*
 * Defines integer result codes as constants. There is a pay response range from 500 to 526 and two
 * codes with the _kMRC_PAY_RISK_ prefix at 1200 and 1999. The class declares no instance state or
 * methods of its own.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class GiftConsumeEnum implements Serializable {

    // 充值成功
    public final static int _kMRC_PAYRESPCODE_OK = 500;
    /**
     * The codes are plain ints, so callers compare them by value. Each value in the 500 range is
     * distinct.
     */
    public final static int _kMRC_PAYRESPCODE_CONFIRM = 501;
    public final static int _kMRC_PAYRESPCODE_FAIL = 502;
    // 余额不足
    public final static int _kMRC_PAYRESPCODE_NOTENOUGHMONEY = 503;
    public final static int _kMRC_PAYRESPCODE_CLOSE = 504;
    // 充值中心返回错误
    public final static int _kMRC_PAYRESPCODE_PAYINFORETURN = 505;
    public final static int _kMRC_PAYRESPCODE_INVAILDTYPE = 506;
    // 超过限制
    public final static int _kMRC_PAYRESPCODE_OVERLIMIT = 507;
    public final static int _kMRC_PAYRESPCODE_UDB = 508;
    // 活动刷榜
    public final static int _kMRC_PAYRESPCODE_ANTIBRUSH = 509;
    // 参数错误
    public final static int _kMRC_PAYRESPCODE_PARAM = 510;
    public final static int _kMRC_PAYRESPCODE_ACCOUNTDJ = 511;
    public final static int _kMRC_PAYRESPCODE_OVERFREQUENCY = 512;
    public final static int _kMRC_PAYRESPCODE_OVERTOTALLIMIT = 513;
    // 订单存在
    public final static int _kMRC_PAYRESPCODE_ORDEREXIST = 514;
    // 黑名单禁止
    public final static int _kMRC_PAYRESPCODE_INBACKLIST = 515;
    // mysql 处理失败
    public final static int _kMRC_PAYRESPCODE_MYSQL = 516;
    // redis 服务处理失败
    public final static int _kMRC_PAYRESPCODE_REDIS = 517;
    // 未知错误
    public final static int _kMRC_PAYRESPCODE_UNKNOWN = 518;

    public final static int _kMRC_PAYRESPCODE_SYSTEM_BUSY = 519;

    public final static int _kMRC_PAYRESPCODE_GENORDERFAIL = 520;

    public final static int _kMRC_PAYRESPCODE_PROPSTATUS = 521;

    public final static int _kMRC_PAYRESPCODE_PAYHTTPTIMEOUT = 522;

    /**
     * This is declared before _kMRC_PAYRESPCODE_PRESENTERWRONG but is numbered one higher, 524
     * against 523. Declaration order is therefore not value order here.
     */
    public final static int _kMRC_PAYRESPCODE_ONCELIMIT = 524;

    public final static int _kMRC_PAYRESPCODE_PRESENTERWRONG = 523;

    public final static int _kMRC_PAYRESPCODE_INVALIDE_ANCHOR_TYPE = 525;

    public final static int _kMRC_PAYRESPCODE_VDIAMOND_FREEZE = 526;



    // 绑定手机号
    public final static int _kMRC_PAY_RISK_BIND_PHONE = 1200;

    /**
     * Both risk codes lie outside the 500 to 526 pay range, so a range check over the pay codes
     * does not include them.
     */
    public final static int _kMRC_PAY_RISK_DEVICE = 1999;

}

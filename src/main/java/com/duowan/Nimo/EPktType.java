/*
 * Maps fourteen packet-type codes to singleton constants and back through a static lookup array
 * filled by each constructor. The values are not contiguous: they run 100 to 109, then 201 and
 * 202, then 300 and 301, so a constant's code cannot be derived from its array position.
 */
package com.duowan.Nimo;

public final class EPktType
{
    public static final int LOGIN_REQ_CODE = 100;
    public static final int LOGIN_RSP_CODE = 101;
    public static final int LOGOUT_REQ_CODE = 102;
    public static final int LOGOUT_RSP_CODE = 103;
    public static final int SUB_REQ_CODE = 104;
    public static final int SUB_RSP_CODE = 105;
    public static final int UNSUB_REQ_CODE = 106;
    public static final int UNSUB_RSP_CODE = 107;
    public static final int HEART_BEAT_REQ_CODE = 108;
    public static final int HEART_BEAT_RSP_CODE = 109;
    public static final int UNBIND_GUID_REQ_CODE = 201;
    public static final int UNBIND_GUID_RSP_CODE = 202;
    public static final int UP_MSG_CODE = 300;
    public static final int DOWN_MSG_CODE = 301;
    /**
     * Length 14 matches the fourteen constants; it must be declared before them so the
     * constructors have an array to store into.
     */
    private static EPktType[] instances = new EPktType[14];

    public static final EPktType LOGIN_REQ = new EPktType(0, 100, "kTLoginReq");

    public static final EPktType LOGIN_RSP = new EPktType(1, 101, "kTLoginRsp");

    public static final EPktType LOGOUT_REQ = new EPktType(2, 102, "kTLogoutReq");

    public static final EPktType LOGOUT_RSP = new EPktType(3, 103, "kTLogoutRsp");

    public static final EPktType SUB_REQ = new EPktType(4, 104, "kTSubReq");

    public static final EPktType SUB_RSP = new EPktType(5, 105, "kTSubRsp");

    public static final EPktType UNSUB_REQ = new EPktType(6, 106, "kTUnsubReq");

    public static final EPktType UNSUB_RSP = new EPktType(7, 107, "kTUnsubRsp");

    public static final EPktType HEART_BEAT_REQ = new EPktType(8, 108, "kTHeartBeatReq");

    public static final EPktType HEART_BEAT_RSP = new EPktType(9, 109, "kTHeartBeatRsp");

    /**
     * The value jumps to 201 here while the index continues at 10.
     */
    public static final EPktType UNBIND_GUID_REQ = new EPktType(10, 201, "kTUnbindGuidReq");

    public static final EPktType UNBIND_GUID_RSP = new EPktType(11, 202, "kTUnbindGuidRsp");

    public static final EPktType UP_MSG = new EPktType(12, 300, "kTUpMsg");

    public static final EPktType DOWN_MSG = new EPktType(13, 301, "kTDownMsg");

    private String name = new String();
    private int value;

    private EPktType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        instances[index] = this;
    }

    /**
     * Linear scan over all fourteen slots: fromValue(201) returns UNBIND_GUID_REQ from slot 10,
     * and a value inside a gap, such as 110, matches nothing and returns null when assertions are
     * off.
     */
    public static EPktType fromValue(int value) {
        for (int i = 0; i < instances.length; ++i) {
            if (instances[i].getValue() == value) {
                return instances[i];
            }
        }
        assert (false);
        return null;
    }

    /**
     * Name lookup is exact and case-sensitive against the strings given to the constructors.
     */
    public static EPktType fromName(String name) {
        for (int i = 0; i < instances.length; ++i) {
            if (instances[i].toString().equals(name)) {
                return instances[i];
            }
        }
        assert (false);
        return null;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.name;
    }
}

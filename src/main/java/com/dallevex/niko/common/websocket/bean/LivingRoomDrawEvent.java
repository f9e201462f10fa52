/*
 * Carries one draw event for the living room: an operation type, for which three constants are
 * declared here, plus times and sharePeople kept as strings.
 */
package com.dallevex.niko.common.websocket.bean;

public class LivingRoomDrawEvent {

    public static final int OPERATION_TYPE_TEN_THOUSAND = 10002;
    public static final int OPERATION_TYPE_TEN_THOUSAND_TWO = 10003;
    public static final int OPERATION_TYPE_TEN_THOUSAND_THREE = 10004;
    public int operationType;
    public String times;
    public String sharePeople;

    @Override
    public String toString() {
        // The label reads iOperationType, although the field is named operationType.
        return "LivingRoomDrawEvent{" +
                "iOperationType=" + operationType +
                ", times='" + times + '\'' +
                ", sharePeople='" + sharePeople + '\'' +
                '}';
    }

}

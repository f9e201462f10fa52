/*
 * Reports a manage code from the MANAGE_ constants, a result code from RESULT_SUCCESS or
 * RESULT_FAILURE, and a UserDataRsp. The constructor sets only those three values.
 * serverResponseObject, errorType and errorMessage stay at their defaults (null, 0 and null) until
 * they are assigned directly. toString prints all six fields.
 */
package com.dallevex.niko.livingroom.event;

import com.dallevex.omhcg.hcg.UserDataRsp;

public class LivingRoomManageResultEvent {
    public static final int MANAGE_ADMIN = 1;
    public static final int MANAGE_MUTE = 2;
    public static final int MANAGE_KICK = 3;

    public static int RESULT_SUCCESS = 1;
    public static int RESULT_FAILURE = 2;

    public int manage;
    public int result;

    public Object serverResponseObject;
    public UserDataRsp user;
    public int errorType;
    public String errorMessage;

    public LivingRoomManageResultEvent(int manage, int result, UserDataRsp user) {
        this.manage = manage;
        this.result = result;
        this.user = user;
    }

    @Override
    public String toString() {
        return "LivingRoomManageResultEvent{" +
                "manage=" + manage +
                ", result=" + result +
                ", user=" + user +
                ", serverResponseObject=" + serverResponseObject +
                ", errorType=" + errorType +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}

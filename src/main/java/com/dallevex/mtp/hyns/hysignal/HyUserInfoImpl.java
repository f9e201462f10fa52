/*
 * Pushes user identity and session fields into Hal's static setters; the class holds no state, so
 * each value lives only in Hal and the last call wins.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.dallevex.hal.Hal;
import com.dallevex.hal.HalUserInfo;
import com.dallevex.mtp.hyns.api.NSUserInfoApi;

public class HyUserInfoImpl implements NSUserInfoApi {

    public HyUserInfoImpl() {
    }

    @Deprecated
    @Override
    public void updateUserInfo(NSUserInfo userInfo) {
        // userInfo must be non-null because its getters are read directly; only uid, guid, ua and
        // token are copied into the HalUserInfo.
        Hal.setUserInfo(new HalUserInfo.Builder().setUid(userInfo.getUid()).setGuid(userInfo.getGuid())
                .setUa(userInfo.getUa()).setToken(userInfo.getToken()).build());
    }

    @Override
    public void setOppositeId(long oppositeId) {
        Hal.setOppositeId(oppositeId);
    }

    @Override
    public void setOpen(boolean isOpen) {
        Hal.setOpen(isOpen);
    }

    @Override
    public void setCaller(String caller) {
        Hal.setCaller(caller);
    }

    @Override
    public void setSequence(int sequence) {
        Hal.setSequence(sequence);
    }

    @Override
    public void setType(String type) {
        Hal.setType(type);
    }
}

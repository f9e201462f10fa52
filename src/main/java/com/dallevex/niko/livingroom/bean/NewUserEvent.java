package com.dallevex.niko.livingroom.bean;

/**
 * Event carrying whether the user is new.
 */
public class NewUserEvent {
    public boolean newUser = false;

    public NewUserEvent(boolean isNewUser) {
        newUser = isNewUser;
    }
}

/*
 * Keeps the given ArrayList of McUser by reference without copying it, so later changes to that
 * list show through.
 */
package com.dallevex.niko.livingroom.event;

import com.dallevex.omhcg.hcg.McUser;

import java.util.ArrayList;

public class NikoMcUserWaitingListChangedEvent {

    public ArrayList<McUser> waitingUsers;

    public NikoMcUserWaitingListChangedEvent(ArrayList<McUser> waitingUsers) {
        this.waitingUsers = waitingUsers;
    }

}

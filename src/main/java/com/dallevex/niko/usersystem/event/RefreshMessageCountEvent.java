/*
 * Event carrying a single message count, set once by the constructor.
 */
package com.dallevex.niko.usersystem.event;

public class RefreshMessageCountEvent {
    public int count;

    public RefreshMessageCountEvent(int count) {
        this.count = count;
    }
}

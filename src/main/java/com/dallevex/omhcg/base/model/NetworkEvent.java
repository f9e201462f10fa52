/*
 * An immutable connectivity event; one int is copied into state, type and action.
 */
package com.dallevex.omhcg.base.model;

/**
 * Posted on the default EventBus when the connectivity state changes. The state is the value of
 * NetworkUtils.getNetworkState: 0 no network, 1 wifi, 2 2G, 3 3G, 4 4G, 5 other mobile. Callers
 * read it as state, type or action.
 */
public class NetworkEvent {
    public static final int STATE_NONE = 0;

    public final int state;
    public final int type;
    public final int action;

    public NetworkEvent(int state) {
        this.state = state;
        this.type = state;
        this.action = state;
    }

    public boolean isConnected() {
        // Every nonzero state, including 5 (other mobile), counts as connected.
        return state != STATE_NONE;
    }

    @Override
    public String toString() {
        return "NetworkEvent{state=" + state + "}";
    }
}

/*
 * Holds one punishment entry from a tunnelled packet and formats it for logs.
 */
package com.dallevex.niko.common.bean;

import java.io.Serializable;

/**
 * One punishment: what is done (penaltyInformationId: 1 account banned, 2 account warned, 9 stream
 * cut, ...), for which violation (a LivingPunishCodeEnum code) and its priority (smaller first).
 */
public class TransDownPacketRspContent implements Serializable {
    private static final long serialVersionUID = 1L;

    private int penaltyInformationId;
    /**
     * Kept as the raw string rather than an enum, so a code this client does not know still
     * parses.
     */
    private String violationType;
    /**
     * A boxed Integer, so it is null when the packet leaves it out; unboxing it for an int
     * comparison would then throw NullPointerException.
     */
    private Integer priority;

    public int getPenaltyInformationId() {
        return penaltyInformationId;
    }

    public void setPenaltyInformationId(int penaltyInformationId) {
        this.penaltyInformationId = penaltyInformationId;
    }

    public String getViolationType() {
        return violationType;
    }

    public void setViolationType(String violationType) {
        this.violationType = violationType;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    @Override
    public String toString() {
        // Meant for logs; a missing priority prints as null.
        return "TransDownPacketRspContent{penaltyInformationId=" + penaltyInformationId
                + ", violationType='" + violationType + "', priority=" + priority + '}';
    }
}

/*
 * Carries a list of punishment entries under the inherited protocol name; no order is imposed on
 * the list here, since each entry holds its own priority.
 */
package com.dallevex.niko.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 厅透传包json: the punishments decided for the host's room.
 */
public class TransDownPacketRsp extends BaseTransDownPacketRsp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null when the packet has no list. The getter hands out the stored reference, not a copy.
     */
    private List<TransDownPacketRspContent> transDownPacketRspContent;

    public List<TransDownPacketRspContent> getTransDownPacketRspContent() {
        return transDownPacketRspContent;
    }

    public void setTransDownPacketRspContent(List<TransDownPacketRspContent> transDownPacketRspContent) {
        this.transDownPacketRspContent = transDownPacketRspContent;
    }
}

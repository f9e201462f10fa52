/*
 * Adds only the fan's name to the inherited transType. It declares Serializable again, though the
 * base class already provides it.
 */
package com.dallevex.niko.common.bean;

import java.io.Serializable;

/**
 * 厅透传包json: a user followed the host; carries the new fan's name.
 */
public class TransDownAnchorPacketRsp extends BaseTransDownPacketRsp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String fanName;

    public String getFanName() {
        return fanName;
    }

    public void setFanName(String fanName) {
        this.fanName = fanName;
    }
}

/*
 * Holds no data; its serialVersionUID is fixed at 1, so the serialized form stays stable.
 */
package com.dallevex.niko.livingroom.bean;

import java.io.Serializable;

/**
 * Payload type of a living status event.
 */
public class LivingRoomBean implements Serializable {

    private static final long serialVersionUID = 1L;
}

/*
 * Declares no fields besides serialVersionUID, which is fixed at 1 so stored data keeps matching
 * the class.
 */
package com.dallevex.niko.livingroom.bean;

import java.io.Serializable;

/**
 * Treasure box state kept between rooms; LivingRoomUtil stores it as JSON in the preferences.
 */
public class LivingTreasureBean implements Serializable {

    private static final long serialVersionUID = 1L;
}

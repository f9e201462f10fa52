/*
 * Holds only the material id, set by the constructor; there is no no-argument constructor.
 */
package com.dallevex.niko.livingroom.bean;

/**
 * Posted once when the rooms of a material list have all been left.
 */
public class NikoMaterialExitRoomBean {

    public long materialId;

    public NikoMaterialExitRoomBean(long materialId) {
        this.materialId = materialId;
    }
}

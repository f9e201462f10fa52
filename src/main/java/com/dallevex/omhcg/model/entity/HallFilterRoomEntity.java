/*
 * Serializable filter entry: a name, an icon image, and int mode and sub-mode types.
 */
package com.dallevex.omhcg.model.entity;

import java.io.Serializable;

public class HallFilterRoomEntity implements Serializable{
    public String name;
    public String iconImage;
    public int subModeType;
    public int modeType;
}

/*
 * Serializable item with game labels, an int type, a CommonRecom and a GameModuleItem.
 */
package com.dallevex.omhcg.model.entity;

import com.dallevex.omhcg.hcg.CommonRecom;
import com.dallevex.omhcg.hcg.GameModuleItem;

import java.io.Serializable;

public class HallGameEntity implements Serializable{
    public String[] mGameLabel;
    public int type;
    public CommonRecom mRecom;
    public GameModuleItem moduleItem;

}

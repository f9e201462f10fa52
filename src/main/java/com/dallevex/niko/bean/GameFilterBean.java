/*
 * Serializable container holding a list of LiveRoomSubTab entries; the list may be null.
 */
package com.dallevex.niko.bean;

import com.dallevex.omhcg.hcg.LiveRoomSubTab;

import java.io.Serializable;
import java.util.ArrayList;

public class GameFilterBean implements Serializable {
    public ArrayList<LiveRoomSubTab> gameList;
}

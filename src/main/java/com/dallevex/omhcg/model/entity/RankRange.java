/*
 * Pairs rank scopes with int codes: Normal is 0 and FriendsRank is 1.
 */
package com.dallevex.omhcg.model.entity;

public enum RankRange {
    Normal(0),
    FriendsRank(1);

    private int value;
    RankRange(int val) {
        this.value = val;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Scans values() for a matching code and falls back to Normal, so find(5) returns Normal
     * rather than null.
     */
    public static RankRange find(int value) {
        for (int i =0; i<RankRange.values().length; i++) {
            if (RankRange.values()[i].getValue() == value) return RankRange.values()[i];
        }
        return RankRange.Normal;
    }
}

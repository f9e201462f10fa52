/*
 * Serializable bundle of competition award details for sharing: id, gold, award image, a validate
 * value, the game and a from string.
 */
package com.dallevex.omhcg.model.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Package: com.dallevex.omhcg.model.entity
 * FileName: CompetitionShareInfo
 */
@Keep
public class CompetitionShareInfo implements Serializable{
    public long id;
    public long gold;
    public String awardImage;
    public int validate;
    public int gameId;
    public String gameName;
    public String from;
}

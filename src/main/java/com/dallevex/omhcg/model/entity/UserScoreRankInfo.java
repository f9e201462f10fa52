/*
 * Public-field record of one user's ranking entry: identity, display data, rank, sex, score, and
 * layer level and star, both defaulting to 0.
 */
package com.dallevex.omhcg.model.entity;

public class UserScoreRankInfo {
    public long uid;
    public long udbid;
    public String nickName;
    public String avatarUrl;
    public String faceFrame;
    public int rank;
    public int sex;
    public long score;
    public int level = 0; //分层等级
    public int levelStar = 0; //分层星级
}

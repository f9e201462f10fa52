/*
 * Serializable holder of two lists, one of DiscoverUser entries and one of UserRecomUser entries.
 */
package com.dallevex.omhcg.model.entity;

import com.dallevex.omhcg.hcg.DiscoverUser;
import com.dallevex.omhcg.hcg.UserRecomUser;

import java.io.Serializable;
import java.util.List;

public class HallUserEntity implements Serializable{
    public List<DiscoverUser> discoverList;
    public List<UserRecomUser> firendRecomList;
}

/*
 * Serializable mark with an id, a parent id, an icon URL and two names, cname and ename.
 */
package com.dallevex.omhcg.model.entity;

import java.io.Serializable;

public class Mark implements Serializable{
    public int id;
    public int parentId;
    public String iconUrl;
    public String cname;
    public String ename;
}

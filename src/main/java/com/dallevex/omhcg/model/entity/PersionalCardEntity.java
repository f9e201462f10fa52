/*
 * Serializable holder for a card's background and text color strings plus two int ids, all set in
 * one constructor and left publicly mutable.
 */
package com.dallevex.omhcg.model.entity;

import java.io.Serializable;

public class PersionalCardEntity implements Serializable {
    public String bgColor;
    public String txtColor;
    public int strId;
    public int imgId;
    public PersionalCardEntity(String bgColor, String txtColor, int strId, int imgId) {
        this.bgColor = bgColor;
        this.strId = strId;
        this.imgId = imgId;
        this.txtColor = txtColor;
    }
}
